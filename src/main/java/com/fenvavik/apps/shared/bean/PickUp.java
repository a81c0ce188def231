package com.fenvavik.apps.shared.bean;

/** One pick-up voucher. */
public class PickUp {
    public String goodsId;
}
