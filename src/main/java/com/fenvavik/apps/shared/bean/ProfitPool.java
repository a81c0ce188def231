package com.fenvavik.apps.shared.bean;

/** One profit-sharing pool; resStatus and resType are drawables the list picks for status and type. */
public class ProfitPool {
    public int type;
    public String typeStr;
    public int status;
    public int resStatus;
    public int resType;
}
