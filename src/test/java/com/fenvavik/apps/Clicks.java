package com.fenvavik.apps;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** Test helper: a tap, followed by the main-looper work it posts (ButterKnife re-enables clicks there). */
public final class Clicks {

    private Clicks() {
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
