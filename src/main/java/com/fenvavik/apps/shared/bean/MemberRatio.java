package com.fenvavik.apps.shared.bean;

/** A member level with the purchase amount (cents) it takes to join it. */
public class MemberRatio {
    public int memberType;
    public long joinPrice;
}
