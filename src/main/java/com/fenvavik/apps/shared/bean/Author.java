package com.fenvavik.apps.shared.bean;

/** A community author the member has hidden. */
public class Author {
    public String authorId;
    /** shown by HideUserAdapter */
    public String nickName;
    public String headImage;
}
