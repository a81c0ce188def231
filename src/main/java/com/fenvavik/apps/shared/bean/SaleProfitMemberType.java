package com.fenvavik.apps.shared.bean;

/** A member type the sales reward can be filtered by; showLine is the popup's divider. */
public class SaleProfitMemberType {
    public int memberType;
    public String memberTypeStr;
    public boolean showLine;
}
