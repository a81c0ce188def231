package com.fenvavik.apps.shared.bean;

import java.io.Serializable;

/** A sku and the property value ids it is made of. */
public class SkuPvIds implements Serializable {
    public String skuId;
    public String pvIds;
}
