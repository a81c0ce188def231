/*
 * Plain data for one category: id, title, intro text and icon url.
 */
package com.fenvavik.apps.shared.bean;

/** A study-centre category. */
public class SchoolCategory {
    public String id;
    public String title;
    public String intro;
    public String iconUrl;
}
