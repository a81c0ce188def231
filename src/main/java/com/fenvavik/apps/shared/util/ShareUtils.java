package com.fenvavik.apps.shared.util;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a link: opens the system share sheet with the title, description and URL.
 */
public class ShareUtils {

    /** type is the kind of share (e.g. ShareDialog.SHARE_COIN); the thumb is the link's picture. */
    public static void showShareDialog(Context context, String title, String desc, String thumb, String url, int type) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + url);
        context.startActivity(Intent.createChooser(intent, title));
    }
}
