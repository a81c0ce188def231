// Stand-in for the androidx.core members that the served flexbox 3.0.0 (com.google.android.flexbox) calls. The
// androidx.core AAR itself cannot be added beside support 28 here (aapt: its enum attrs clash with support-compat's).
package androidx.core.widget;

import android.graphics.drawable.Drawable;
import android.widget.CompoundButton;

public final class CompoundButtonCompat {
    public static Drawable getButtonDrawable(CompoundButton button) {
        return button.getButtonDrawable();
    }
}
