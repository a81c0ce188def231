/*
 * Builds a bottom-anchored sheet with three text rows: WeChat friends, moments and cancel. Each
 * row first closes the dialog. A share row then starts a Umeng ShareAction that sends the image
 * file to that platform, with the listener as callback. The cancel row calls the listener's
 * onCancel directly. Touching outside also closes the sheet, but the listener is not told.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.util.CommonUtil;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;

/**
 * Share sheet for an image file: WeChat friends or moments through the Umeng share SDK, which
 * reports the outcome to the listener; "取消" reports a cancel.
 */
public class ShareDialog extends Dialog {

    /** Share type of the coin-draw link (ShareUtils.showShareDialog). */
    public static final int SHARE_COIN = 1;

    private final Activity mActivity;
    private final File mFile;
    /**
     * Gets both the SDK's share outcome and the cancel row's onCancel(null), so it must not be
     * null.
     */
    private final UMShareListener mListener;

    public ShareDialog(Activity activity, File file, UMShareListener listener) {
        super(activity, R.style.Theme_Light_Dialog);
        mActivity = activity;
        mFile = file;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        addItem(content, "微信好友", SHARE_MEDIA.WEIXIN);
        addItem(content, "朋友圈", SHARE_MEDIA.WEIXIN_CIRCLE);
        addItem(content, "取消", null);
        setContentView(content);
        CommonUtil.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    /**
     * A null platform marks the cancel row. Rows are stacked top to bottom in the order addItem is
     * called.
     */
    private void addItem(LinearLayout content, String text, final SHARE_MEDIA platform) {
        TextView item = new TextView(getContext());
        int pad = ConvertUtil.dip2px(15);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (platform == null) {
                    mListener.onCancel(null);
                    return;
                }
                // The image is wrapped from the file only when the row is tapped, and the share is
                // started from the activity rather than from the dialog's context.
                new ShareAction(mActivity).setPlatform(platform).withMedia(new UMImage(mActivity, mFile))
                        .setCallback(mListener).share();
            }
        });
        content.addView(item);
    }
}
