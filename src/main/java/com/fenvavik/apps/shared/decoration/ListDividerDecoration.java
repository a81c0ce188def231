/*
 * Reserves one pixel below each row in getItemOffsets and paints that strip in onDraw with the
 * background color. The strip is inset by the list's left and right padding.
 */
package com.fenvavik.apps.shared.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvavik.apps.R;

/**
 * A one-pixel divider line under every row of a vertical list.
 */
public class ListDividerDecoration extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    /**
     * Thickness in pixels, not dp. The offset and the drawn strip use the same value, so the line
     * fills the reserved gap exactly.
     */
    private final int mHeight = 1;

    public ListDividerDecoration(Context context) {
        mPaint.setColor(context.getResources().getColor(R.color.background));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, mHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The strip starts at the child's bottom, inside the gap reserved below it. It is
            // drawn for every attached child, including the last row.
            int top = child.getBottom();
            c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mHeight, mPaint);
        }
    }
}
