package com.fenvavik.apps.shared.util;

import android.content.Context;

import java.util.List;

/**
 * String and list helpers.
 */
public class StringUtil {

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Copies the text to the clipboard and says so. */
    public static void clipData(Context context, String text) {
        UiUtils.copyContent(context, text, "复制成功");
    }
}
