package com.fenvavik.apps.shared.bean;

import java.io.Serializable;

/** A gift that comes with a sku. */
public class Presents implements Serializable {
    public String skuName;
    public int quantity;
}
