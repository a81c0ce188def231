package com.fenvavik.apps.shared.bean;

/** The reward from one member in a month. */
public class CloudMemberProfitMonth {
    public String month;
    public String otherMemberId;
    public String otherMemberNickName;
    public String otherMemberPhone;
    public String otherMemberHeadImage;
    public long money;
    public int status;
    public String statusStr;
}
