package com.fenvavik.apps.shared.bean;

/** Header figures sent beside a profit list. */
public class CommonExtra {
    public String month;
    public long profitSumMoney;
}
