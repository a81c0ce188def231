package com.fenvavik.apps.shared.bean;

/** One cell of the body-fat report grid. */
public class FatReport {
    public String key;
    public String value;
    public String color;
    public String desc;
}
