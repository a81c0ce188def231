package com.fenvavik.apps.shared.bean;

/** The profit pools by level. */
public class ProfitPoolData {
    public ProfitPool V2;
    public ProfitPool V3;
    public ProfitPool V4;
    public ProfitPool V5;
    public ProfitPool V6;
    public ProfitPool V7;
}
