/*
 * Inflates the ad popup layout into itself and keeps its image and close button. setData loads the
 * model's backUrl into the SimpleDraweeView through FrescoUtil.
 */
package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.MainAdModel;
import com.fenvavik.apps.shared.util.FrescoUtil;

/**
 * Content of the main ad popup: the ad image (backUrl) and a close button.
 */
public class MainAdView extends FrameLayout {

    private SimpleDraweeView mIvImage;
    private View mCloseBtn;

    public MainAdView(Context context) {
        super(context);
        inflate(context, R.layout.view_main_ad, this);
        mIvImage = findViewById(R.id.ivImage);
        mCloseBtn = findViewById(R.id.closeBtn);
    }

    /**
     * The view dismisses nothing by itself; tapping close does nothing until a listener is set
     * here.
     */
    public void setCloseClickListener(OnClickListener listener) {
        mCloseBtn.setOnClickListener(listener);
    }

    public void setData(MainAdModel model) {
        FrescoUtil.setImage(mIvImage, model.backUrl);
    }
}
