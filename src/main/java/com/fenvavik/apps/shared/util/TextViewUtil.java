package com.fenvavik.apps.shared.util;

import android.graphics.Paint;
import android.widget.TextView;

/**
 * TextView helpers.
 */
public class TextViewUtil {

    /** Strikes the text through (e.g. the old price). */
    public static void addThroughLine(TextView textView) {
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
