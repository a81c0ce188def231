// Stand-in for MagicViewPager's com.zhy.magicviewpager.transformer.AlphaPageTransformer (not served here):
// the centred page is opaque and pages fade to 0.5 alpha as they move one page away.
package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class AlphaPageTransformer extends BasePageTransformer {
    private static final float DEFAULT_MIN_ALPHA = 0.5f;
    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    public AlphaPageTransformer() {
    }

    public AlphaPageTransformer(ViewPager.PageTransformer pageTransformer) {
        mPageTransformer = pageTransformer;
    }

    @Override
    protected void pageTransform(View view, float position) {
        if (position < -1 || position > 1) {
            view.setAlpha(mMinAlpha);
        } else {
            view.setAlpha(mMinAlpha + (1 - mMinAlpha) * (1 - Math.abs(position)));
        }
    }
}
