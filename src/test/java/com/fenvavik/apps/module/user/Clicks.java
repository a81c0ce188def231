package com.fenvavik.apps.module.user;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

/** Test helper: ButterKnife lets the next click through only after the main looper has run. */
final class Clicks {

    private Clicks() {
    }

    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
