package com.fenvavik.apps.shared.bean;

/** One member rule text (memberRuleIntro/getRuleIntro). */
public class RuleIntro {
}
