/*
 * Plain data for one comment: the author's name and avatar, the text, the date, a properties
 * string and the attached image urls.
 */
package com.fenvavik.apps.shared.bean;

import java.util.List;

/** One product comment. */
public class ProductComment {
    public String nickName;
    public String headImage;
    public String content;
    public String commentDate;
    public String properties;
    public List<String> images;
}
