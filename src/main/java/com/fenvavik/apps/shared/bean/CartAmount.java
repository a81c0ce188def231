package com.fenvavik.apps.shared.bean;

/** Number of items in the cart. */
public class CartAmount {
    public int amount;
}
