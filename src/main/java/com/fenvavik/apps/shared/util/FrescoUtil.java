/*
 * Loads image URLs into Fresco drawee views in one of two ways: the plain URL as given, or an
 * image request that carries a decode-size limit. The small and list-item helpers route into those
 * two paths, and no state is kept between calls.
 */
package com.fenvavik.apps.shared.util;

import android.net.Uri;

import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads image URLs into Fresco views.
 */
public class FrescoUtil {

    private static final int SMALL_SIZE = 200;

    public static void setImage(SimpleDraweeView view, String url) {
        view.setImageURI(url);
    }

    /** Decodes the image at most width x height pixels (0 = no limit in that direction). */
    public static void setImage(SimpleDraweeView view, String url, int width, int height) {
        // Because && binds tighter than ||, the plain load is used when the URL is null or when
        // neither side has a limit, so a null URL never reaches Uri.parse.
        if (url == null || width <= 0 && height <= 0) {
            setImage(view, url);
            return;
        }
        // A missing side copies the other one, so width 300 with height 0 asks for 300 x 300.
        int w = width > 0 ? width : height;
        int h = height > 0 ? height : width;
        // Handing over the view's current controller lets Fresco reuse it rather than build a new
        // one for every image.
        view.setController(Fresco.newDraweeControllerBuilder()
                .setOldController(view.getController())
                .setImageRequest(ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                        .setResizeOptions(new ResizeOptions(w, h))
                        .build())
                .build());
    }

    /** For avatars and thumbnails: decoded small. */
    public static void setImageSmall(SimpleDraweeView view, String url) {
        setImage(view, url, SMALL_SIZE, SMALL_SIZE);
    }

    public static void loadRvItemImg(BaseViewHolder helper, int viewId, String url) {
        setImage(helper.getView(viewId), url);
    }
}
