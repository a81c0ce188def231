// Stand-in for MagicViewPager's com.zhy.magicviewpager.transformer.ScaleInTransformer (not served here): the
// centred page is full size and pages shrink to 0.85 as they move one page away, scaling towards the centre page.
package com.zhy.magicviewpager.transformer;

import android.view.View;

public class ScaleInTransformer extends BasePageTransformer {
    private static final float DEFAULT_MIN_SCALE = 0.85f;
    private float mMinScale = DEFAULT_MIN_SCALE;

    @Override
    protected void pageTransform(View view, float position) {
        int width = view.getWidth();
        view.setPivotY(view.getHeight() / 2f);
        if (position < -1) {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(width);
        } else if (position <= 1) {
            float scale = mMinScale + (1 - mMinScale) * (1 - Math.abs(position));
            view.setScaleX(scale);
            view.setScaleY(scale);
            // a page left of centre scales towards its right edge, one right of centre towards its left edge
            view.setPivotX(position < 0 ? width * (0.5f - 0.5f * position) : width * 0.5f * (1 - position));
        } else {
            view.setScaleX(mMinScale);
            view.setScaleY(mMinScale);
            view.setPivotX(0);
        }
    }
}
