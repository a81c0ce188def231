package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;

/**
 * A shortcut (its icon and label are the children in the layout) with a red count badge in its
 * top-right corner. A count of 0 or less hides the badge; above 99 it shows "99+".
 */
public class ItemWithIcon extends FrameLayout {

    private final TextView mBadge;

    public ItemWithIcon(Context context) {
        this(context, null);
    }

    public ItemWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBadge = new TextView(context);
        mBadge.setTextColor(Color.WHITE);
        mBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        mBadge.setBackgroundColor(getResources().getColor(R.color.red));
        mBadge.setGravity(Gravity.CENTER);
        mBadge.setVisibility(GONE);
        addView(mBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
    }

    public void setBadge(int count) {
        mBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        mBadge.setVisibility(count > 0 ? VISIBLE : GONE);
        mBadge.bringToFront();
    }
}
