package com.fenvavik.apps.shared.component;

/** One row of the sales ranking. */
public class Ranking {
    public int indexNumber;
    public String nickName;
    public String phone;
    public String headImage;
    public long totalSumMoney;
}
