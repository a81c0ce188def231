package com.fenvavik.apps.shared.bean;

/** One purchase of a referred member. */
public class SaleLog {
    public int quantity;
    public String orderCode;
    public String createDate;
    public String typeStr;
}
