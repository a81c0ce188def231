package com.fenvavik.apps.shared.bean;

/** One stock movement of a cloud sku. */
public class CloudSkuDetail {
    public int stock;
    public String infoCode;
    public String createDate;
    public String typeStr;
}
