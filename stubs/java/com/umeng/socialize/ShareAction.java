// Stand-in for the Umeng share SDK (com.umeng.socialize, not served here): new ShareAction(activity).setPlatform(..).withMedia(..).setCallback(l).share() hands the text, link or
// image to the system share sheet (the WeChat/QQ/Weibo clients the real SDK drives are not here) and reports back
// to the listener: onStart, then onResult once the sheet is opened, or onError when nothing can take the share.
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA mPlatform = SHARE_MEDIA.MORE;
    private String mText;
    private UMImage mImage;
    private UMWeb mWeb;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        mText = text;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        mImage = image;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    public void share() {
        if (mListener != null) {
            mListener.onStart(mPlatform);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        StringBuilder text = new StringBuilder();
        if (mWeb != null) {
            append(text, mWeb.getTitle());
            append(text, mWeb.getDescription());
            append(text, mWeb.toUrl());
        }
        append(text, mText);
        if (mImage != null && mImage.asFile() != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(mImage.asFile()));
        } else {
            if (mImage != null) {
                append(text, mImage.asUrl());
            }
            send.setType("text/plain");
        }
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        try {
            mActivity.startActivity(Intent.createChooser(send, null));
            if (mListener != null) {
                mListener.onResult(mPlatform);
            }
        } catch (ActivityNotFoundException | SecurityException e) {
            if (mListener != null) {
                mListener.onError(mPlatform, e);
            }
        }
    }

    private static void append(StringBuilder text, String part) {
        if (part != null && !part.isEmpty()) {
            if (text.length() > 0) {
                text.append('\n');
            }
            text.append(part);
        }
    }
}
