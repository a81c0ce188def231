package com.fenvavik.apps.shared.bean;

/** Contribution of one customer type (memberContribution/getTypeAnalysis). */
public class CustomerAnalysis {
}
