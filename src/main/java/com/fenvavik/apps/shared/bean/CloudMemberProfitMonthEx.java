package com.fenvavik.apps.shared.bean;

/** Month header sent beside the per-member reward list. */
public class CloudMemberProfitMonthEx {
    /** yyyyMM */
    public String month;
    public String statusStr;
    public long totalMoney;
}
