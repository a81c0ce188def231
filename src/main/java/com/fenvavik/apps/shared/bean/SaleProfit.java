package com.fenvavik.apps.shared.bean;

/** Sales reward summary; endDay is yyyyMMdd. */
public class SaleProfit {
    public long expectProfit;
    public long maxProfit;
    public int quantity;
    public String endDay;
}
