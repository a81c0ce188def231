package com.fenvavik.apps.shared.bean;

/** A referred member and how many boxes they bought. */
public class SaleReferrer {
    public String referrerMemberId;
    public String referrerNickName;
    public String referrerPhone;
    public String referrerHeadImage;
    public int quantity;
}
