package com.fenvavik.apps.shared.bean;

/** A voucher sent with the pick-up list. */
public class Vouchers {
    public String goodsId;

    public Vouchers(String goodsId) {
        this.goodsId = goodsId;
    }
}
