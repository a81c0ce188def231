package com.fenvavik.apps.shared.bean;

import java.util.ArrayList;

/** Pick-up vouchers usable for the order and how many. */
public class OrderVouchers {
    public ArrayList<PickUp> list;
    public TotalBeanEntity totalBean;

    public static class TotalBeanEntity {
        public long num;
    }
}
