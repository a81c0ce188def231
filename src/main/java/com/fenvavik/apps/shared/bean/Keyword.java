package com.fenvavik.apps.shared.bean;

/** A hot search keyword. */
public class Keyword {
    public String name;
}
