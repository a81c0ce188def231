// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): an image to share, from a file or a url.
package com.umeng.socialize.media;

import android.content.Context;

import java.io.File;

public class UMImage {
    final File mFile;
    final String mUrl;

    public UMImage(Context context, File file) {
        mFile = file;
        mUrl = null;
    }

    public UMImage(Context context, String url) {
        mFile = null;
        mUrl = url;
    }

    public File asFile() {
        return mFile;
    }

    public String asUrl() {
        return mUrl;
    }
}
