package com.fenvavik.apps.shared.bean;

/** Contribution analysis of one month (memberContribution/getAnalysis). */
public class ContributionAnalysis {
}
