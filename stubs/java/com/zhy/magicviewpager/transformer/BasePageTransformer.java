// Stand-in for MagicViewPager's com.zhy.magicviewpager.transformer.BasePageTransformer (not served here): a
// ViewPager.PageTransformer that first runs the transformer it wraps (if any), then its own pageTransform.
package com.zhy.magicviewpager.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public abstract class BasePageTransformer implements ViewPager.PageTransformer {
    protected ViewPager.PageTransformer mPageTransformer;

    @Override
    public void transformPage(View view, float position) {
        if (mPageTransformer != null) {
            mPageTransformer.transformPage(view, position);
        }
        pageTransform(view, position);
    }

    protected abstract void pageTransform(View view, float position);
}
