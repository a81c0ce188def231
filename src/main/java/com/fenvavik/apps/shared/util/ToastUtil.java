/*
 * Shows plain toasts, one custom order toast, and a blocking progress dialog whose single instance
 * is kept in a static field; showLoading and hideLoading are meant to bracket a request. The
 * overloads without a context use the application object. The order toast builds its own view and
 * loads the avatar through FrescoUtil.
 */
package com.fenvavik.apps.shared.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.MyApplication;
import com.fenvavik.apps.shared.bean.PopupOrderList;

/**
 * Short messages for the user, and the one loading dialog shown while a request runs.
 */
public class ToastUtil {

    /**
     * Holds at most one loading dialog at a time, and is null when none is shown.
     */
    private static ProgressDialog sLoading;

    public static void error(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void error(String message) {
        error(MyApplication.getInstance(), message);
    }

    public static void success(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void success(String message) {
        success(MyApplication.getInstance(), message);
    }

    public static void showLoading(Context context) {
        // Closing any earlier dialog first keeps a second showLoading from leaving the first on
        // screen with no reference left to dismiss it.
        hideLoading();
        sLoading = new ProgressDialog(context);
        // Not cancelable, so the back key cannot close it; only hideLoading does.
        sLoading.setCancelable(false);
        sLoading.show();
    }

    public static void hideLoading() {
        if (sLoading != null && sLoading.isShowing()) {
            sLoading.dismiss();
        }
        // Cleared even when the dialog had already gone, so the next call starts from an empty
        // slot.
        sLoading = null;
    }

    /** A small toast at the top-left telling who just ordered: their avatar, name and the order text. */
    public static void showOrderToast(Context context, PopupOrderList.DatasEntity entity) {
        // All sizes derive from 24 dp. At density 2 that is 48 px, which gives a 48 px avatar, 12
        // px padding (24 px on the right) and an offset of 24 px right and 192 px down from the
        // top-left.
        int size = ConvertUtil.dip2px(24);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(0x99000000);
        layout.setPadding(size / 4, size / 4, size / 2, size / 4);
        SimpleDraweeView avatar = new SimpleDraweeView(context);
        FrescoUtil.setImageSmall(avatar, entity.headImage);
        layout.addView(avatar, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setPadding(size / 4, 0, 0, 0);
        text.setText(entity.nickName + " " + entity.content);
        layout.addView(text);
        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.LEFT, size / 2, size * 4);
        toast.show();
    }
}
