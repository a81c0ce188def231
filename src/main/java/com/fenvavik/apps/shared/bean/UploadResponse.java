package com.fenvavik.apps.shared.bean;

/** Reply of an image upload: the stored image url. */
public class UploadResponse {
    public String url;
}
