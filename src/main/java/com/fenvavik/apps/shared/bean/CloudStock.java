package com.fenvavik.apps.shared.bean;

/** The member's cloud stock of a sku. */
public class CloudStock {
    public int totalStock;
}
