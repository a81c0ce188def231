package com.fenvavik.apps.shared.bean;

/** The launch ad; nothing is shown when backUrl (the ad image) is empty. */
public class MainAdModel {
    public String backUrl;
}
