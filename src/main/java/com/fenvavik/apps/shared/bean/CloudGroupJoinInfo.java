package com.fenvavik.apps.shared.bean;

/** One buyer in a cloud group; an empty memberId is a free slot. */
public class CloudGroupJoinInfo {
    public String memberId;
    public String headImage;
    public int payNum;
}
