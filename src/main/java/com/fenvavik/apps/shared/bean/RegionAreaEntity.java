package com.fenvavik.apps.shared.bean;

/** Sales of one region in a month. */
public class RegionAreaEntity {
    public String month;
    public String modId;
    public int type;
    /** area name and its sales (cents), shown by RegionAreaAdapter */
    public String name;
    public long totalMoney;
}
