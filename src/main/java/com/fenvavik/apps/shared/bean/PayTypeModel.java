package com.fenvavik.apps.shared.bean;

/** One payment type (payConfig/getPayTypeList): its code and name. */
public class PayTypeModel {
    public int payType;
    public String name;
}
