package com.fenvavik.apps.shared.bean.body;

import com.fenvavik.apps.shared.bean.SkuAmount;

import java.util.List;

/** Body of the automatic coupon choice: the skus of the order. */
public class CalcOrderCouponListBody {
    public List<SkuAmount> products;
}
