package com.fenvavik.apps.shared.bean;

import java.io.Serializable;
import java.util.Date;

/** A coupon; cost is the discount in cents. */
public class Coupon implements Serializable {
    public String couponId;
    public String title;
    public long cost;
    public String productId;
    public String storeId;
    public Date limitStartDate;
}
