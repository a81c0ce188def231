package com.fenvavik.apps.shared.util;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;

/**
 * Shared dialog set-up.
 */
public class CommonUtil {

    /** Makes a dialog window full width, placed by gravity (e.g. at the bottom). */
    public static void initDialogWindow(Window window, int gravity) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = gravity;
        window.setAttributes(params);
    }

    /**
     * Shows body in dialog as a full-width white bottom sheet under a centred title, closed by a tap
     * outside or, when withClose, by the "完成" row under it.
     */
    public static void setBottomSheet(final Dialog dialog, String title, View body, boolean withClose) {
        Context context = dialog.getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(context.getResources().getColor(R.color.white));
        int pad = ConvertUtil.dip2px(15);
        content.setPadding(pad, pad, pad, pad);
        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setText(title);
        content.addView(titleView);
        content.addView(body);
        if (withClose) {
            TextView close = new TextView(context);
            close.setGravity(Gravity.CENTER);
            close.setPadding(0, pad, 0, 0);
            close.setText("完成");
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            content.addView(close);
        }
        dialog.setContentView(content);
        initDialogWindow(dialog.getWindow(), Gravity.BOTTOM);
        dialog.setCanceledOnTouchOutside(true);
    }
}
