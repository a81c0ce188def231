// Stand-in for the androidx.core members that the served flexbox 3.0.0 (com.google.android.flexbox) calls. The
// androidx.core AAR itself cannot be added beside support 28 here (aapt: its enum attrs clash with support-compat's).
package androidx.core.view;

import android.view.View;

public class ViewCompat {
    public static int getLayoutDirection(View view) {
        return view.getLayoutDirection();
    }
}
