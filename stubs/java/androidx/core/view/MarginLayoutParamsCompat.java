// Stand-in for the androidx.core members that the served flexbox 3.0.0 (com.google.android.flexbox) calls. The
// androidx.core AAR itself cannot be added beside support 28 here (aapt: its enum attrs clash with support-compat's).
package androidx.core.view;

import android.view.ViewGroup;

public final class MarginLayoutParamsCompat {
    public static int getMarginStart(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginStart();
    }

    public static int getMarginEnd(ViewGroup.MarginLayoutParams lp) {
        return lp.getMarginEnd();
    }
}
