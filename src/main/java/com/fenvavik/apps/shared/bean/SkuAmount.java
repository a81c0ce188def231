package com.fenvavik.apps.shared.bean;

import java.io.Serializable;

/** A sku and how many of it, as sent with orders and passed between screens. */
public class SkuAmount implements Serializable {
    public String skuId;
    public int amount;

    public SkuAmount(String skuId, int amount) {
        this.skuId = skuId;
        this.amount = amount;
    }
}
