package com.fenvavik.apps.shared.bean;

/** Number of unused gift packs. */
public class Unused {
    public int num;
}
