package com.fenvavik.apps.shared.util;

import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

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
}
