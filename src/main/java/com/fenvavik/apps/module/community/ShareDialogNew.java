/*
 * Builds a two-row bottom sheet in code whose "分享" row starts a Umeng ShareAction with the
 * caller's pictures and listener, and whose "取消" row only closes it. The constructor only stores
 * its arguments. The rows are created in onCreate, which Dialog runs on the first show(), and
 * share() reads the stored fields when the row is tapped.
 */
package com.fenvavik.apps.module.community;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.util.CommonUtil;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;

/**
 * Share sheet for pictures (a QR code, posters): "分享" hands the first picture to the share SDK,
 * "取消" closes the sheet. With isImage false the pictures' addresses are shared as text.
 */
public class ShareDialogNew extends Dialog {

    /**
     * Chooses the payload: true sends the first entry of mImages as a UMImage, false sends every
     * entry joined into one text.
     */
    private final boolean mIsImage;
    private final Activity mActivity;
    private final ArrayList<String> mImages;
    /**
     * Handed unchanged to ShareAction.setCallback, so the caller receives the share SDK's result
     * callbacks.
     */
    private final UMShareListener mListener;

    public ShareDialogNew(boolean isImage, Activity activity, ArrayList<String> images, UMShareListener listener) {
        super(activity, R.style.Theme_Light_Dialog);
        mIsImage = isImage;
        mActivity = activity;
        mImages = images;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        addItem(content, "分享").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet is dismissed before the share starts, so it is already closed when the
                // share UI opens.
                dismiss();
                share();
            }
        });
        addItem(content, "取消").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(content);
        // CommonUtil places the window at the bottom; setCanceledOnTouchOutside lets a tap outside
        // close the sheet like "取消".
        CommonUtil.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    private TextView addItem(LinearLayout content, String text) {
        TextView item = new TextView(getContext());
        // 15 dp on every side, converted to pixels, so each row's touch area is the text plus this
        // padding.
        int pad = ConvertUtil.dip2px(15);
        item.setPadding(pad, pad, pad, pad);
        item.setGravity(Gravity.CENTER);
        item.setText(text);
        content.addView(item);
        return item;
    }

    private void share() {
        ShareAction action = new ShareAction(mActivity).setCallback(mListener);
        if (mIsImage) {
            // Only index 0 is used in image mode; any further entries are ignored.
            action.withMedia(new UMImage(mActivity, mImages.get(0)));
        } else {
            // Text mode puts one entry per line, e.g. ["a", "b"] becomes "a\nb".
            action.withText(TextUtils.join("\n", mImages));
        }
        action.share();
    }
}
