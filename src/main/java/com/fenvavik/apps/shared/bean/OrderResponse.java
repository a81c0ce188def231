package com.fenvavik.apps.shared.bean;

/** Reply of order creation; orderType 3 is a cloud order. */
public class OrderResponse {
    public String orderCode;
    public String shopOrderCode;
    public int orderType;
}
