package com.fenvavik.apps.module.user.model;

/** One shortcut in the Me page grid: icon drawable, title (also the click key) and badge text. */
public class MeLinkModel {
    public int icon;
    public String title;
    public String badge = "";

    public MeLinkModel(int icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public MeLinkModel(int icon, String title, String badge) {
        this(icon, title);
        this.badge = badge;
    }
}
