package com.fenvavik.apps.shared.bean;

/** Order created to upgrade the cloud stock of a sku to the new packing. */
public class UpdateSkuPack {
    public String orderCode;
    public int totalMoney;
}
