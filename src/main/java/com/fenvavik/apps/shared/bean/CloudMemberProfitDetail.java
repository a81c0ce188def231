package com.fenvavik.apps.shared.bean;

/** One order behind a promotion reward. */
public class CloudMemberProfitDetail {
    public String orderMemberNickName;
    public String orderMemberPhone;
    public String typeStr;
    public int quantity;
    public String orderCode;
    public String createDate;
    public int money;
}
