package com.fenvavik.apps.shared.bean;

/** A cloud group buy just opened. */
public class CloudGroup {
    public String cGroupCode;
}
