package com.fenvavik.apps.shared.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fenvavik.apps.R;

/**
 * Opens customer service. The chat SDK is not part of this build, so the shop server's
 * customer-service page ("cs" under api_base_url) is opened instead, with an optional first message.
 */
public class CSUtils {

    public static void start(Context context) {
        start(context, null);
    }

    public static void start(Context context, String message) {
        Uri.Builder uri = Uri.parse(context.getString(R.string.api_base_url) + "cs").buildUpon();
        if (message != null) {
            uri.appendQueryParameter("msg", message);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
