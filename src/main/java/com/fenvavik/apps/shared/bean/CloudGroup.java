package com.fenvavik.apps.shared.bean;

/** A cloud group buy: the one just opened, or a row of 我的拼团. */
public class CloudGroup {
    public String cGroupCode;
}
