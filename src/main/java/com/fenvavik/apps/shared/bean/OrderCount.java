package com.fenvavik.apps.shared.bean;

/** Order badges of the Me page. */
public class OrderCount {
    public int waitPay;
    public int waitShip;
    public int hasShip;
    public int waitComment;
    public int afterSales;
}
