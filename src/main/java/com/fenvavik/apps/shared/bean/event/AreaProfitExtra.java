package com.fenvavik.apps.shared.bean.event;

/** A regional reward row (region total, or one order of it). */
public class AreaProfitExtra {
    public String relationName;
    public long profitMoney;
    public String orderCode;
    public String createDate;
    public String typeStr;
    public int money;
}
