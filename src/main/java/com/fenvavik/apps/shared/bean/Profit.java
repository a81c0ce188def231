package com.fenvavik.apps.shared.bean;

/** One contribution-profit row. */
public class Profit {
    public String nickName;
    public String headImage;
    /** in cents */
    public long money;
}
