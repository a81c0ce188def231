package com.fenvavik.apps.module.community.publish;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.fenvavik.apps.R;

/**
 * Bottom sheet for publishing to the community. In link mode it offers a link post, otherwise a
 * photo or a video post; both offer the publish history. Each choice closes the sheet and is
 * handed to the callback.
 */
public class PublishDailog extends Dialog {

    private onClickCallBack mCallBack;
    private boolean mIsLinkModel;
    private View mTvPic;
    private View mTvVideo;
    private View mTvLink;

    public PublishDailog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_publish);
        getWindow().setGravity(Gravity.BOTTOM);
        mTvPic = findViewById(R.id.tvPic);
        mTvVideo = findViewById(R.id.tvVideo);
        mTvLink = findViewById(R.id.tvLink);
        mTvPic.setOnClickListener(v -> {
            dismiss();
            mCallBack.onTakePic(false);
        });
        mTvVideo.setOnClickListener(v -> {
            dismiss();
            mCallBack.onTakeVideo();
        });
        mTvLink.setOnClickListener(v -> {
            dismiss();
            mCallBack.onTakeLink();
        });
        findViewById(R.id.tvHistory).setOnClickListener(v -> {
            dismiss();
            mCallBack.onHistoryClick(mIsLinkModel);
        });
        findViewById(R.id.cancelBtn).setOnClickListener(v -> dismiss());
    }

    public void setOnClickCallBack(onClickCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * Called after show(), so the views exist.
     */
    public void setLinkModel(boolean isLinkModel) {
        mIsLinkModel = isLinkModel;
        mTvLink.setVisibility(isLinkModel ? View.VISIBLE : View.GONE);
        mTvPic.setVisibility(isLinkModel ? View.GONE : View.VISIBLE);
        mTvVideo.setVisibility(isLinkModel ? View.GONE : View.VISIBLE);
    }

    public interface onClickCallBack {
        void onTakePic(boolean isVideo);

        void onTakeVideo();

        void onHistoryClick(boolean isLinkModel);

        void onTakeLink();
    }
}
