/*
 * Feeds a ViewPager with pages created on demand: a VideoView at position 0 when the product has a
 * media URL, then one image page per SKU image. The constructor copies the images from
 * activity.getSkuInfo() once, so later changes to that list do not reach this adapter. mHasVideo
 * shifts every image position by one in both getCount and instantiateItem. Each page view is added
 * to the container and also returned as the page's key, which is why isViewFromObject compares
 * identity and destroyItem casts the key back to a View.
 */
package com.fenvavik.apps.module.product.adapter;

import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.util.FrescoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pages of the product detail: the product video first (when it has one), then the images
 * of the SKU on show, which the page counter counts.
 */
public class ProdutVideoViewPagerAdapter extends PagerAdapter {

    private final NewProductDetailActivity mActivity;
    private final Product mProduct;
    private final List<String> mImages = new ArrayList<>();
    private final boolean mHasVideo;

    public ProdutVideoViewPagerAdapter(NewProductDetailActivity activity, Product product) {
        mActivity = activity;
        mProduct = product;
        // A null or empty mediaUrl both count as no video.
        mHasVideo = !TextUtils.isEmpty(product.mediaUrl);
        if (activity.getSkuInfo().images != null) {
            mImages.addAll(activity.getSkuInfo().images);
        }
    }

    @Override
    public int getCount() {
        // Example: 3 images plus a video give 4 pages, and 3 images without one give 3.
        return mImages.size() + (mHasVideo ? 1 : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page;
        if (mHasVideo && position == 0) {
            // Plays only when the user starts it from the controls.
            VideoView videoView = new VideoView(mActivity);
            videoView.setMediaController(new MediaController(mActivity));
            videoView.setVideoPath(mProduct.mediaUrl);
            page = videoView;
        } else {
            SimpleDraweeView imageView = new SimpleDraweeView(mActivity);
            // With a video, position 1 maps to image 0. Without one, positions map straight to
            // image indexes.
            FrescoUtil.setImage(imageView, mImages.get(position - (mHasVideo ? 1 : 0)));
            page = imageView;
        }
        container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
