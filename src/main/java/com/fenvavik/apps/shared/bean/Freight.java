package com.fenvavik.apps.shared.bean;

/** Freight of an order, in cents. */
public class Freight {
    public long freight;
}
