/*
 * Holds at most one PopupWindow at a time. showWindow closes any open popup, builds a new
 * focusable wrap-content one on the background resource and drops it below the anchor. The
 * optional shade view is shown after the popup opens and hidden by the popup's dismiss listener;
 * tapping the shade dismisses the popup.
 */
package com.fenvavik.apps.shared.manager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A drop-down popup shown under an anchor view on the given background, with an optional shade
 * view (setYinYing) that is visible while the popup is.
 */
public class PopupWindowManage {

    private final Context mContext;
    private final int mBackgroundRes;
    private PopupWindow mPopupWindow;
    private View mYinYing;

    private PopupWindowManage(Context context, int backgroundRes) {
        mContext = context;
        mBackgroundRes = backgroundRes;
    }

    public static PopupWindowManage getInstance(Context context, int backgroundRes) {
        return new PopupWindowManage(context, backgroundRes);
    }

    /**
     * Must not be null, since it gets a click listener at once. Call this before showWindow so the
     * shade appears together with the popup.
     */
    public void setYinYing(View yinYing) {
        mYinYing = yinYing;
        mYinYing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showWindow(View anchor, View content) {
        // Dismissing the old popup fires its dismiss listener, which hides the shade before the
        // new popup shows it again.
        dismiss();
        mPopupWindow = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        Drawable background = ContextCompat.getDrawable(mContext, mBackgroundRes);
        // The background drawable, together with outside-touchable, lets a touch outside the popup
        // close it.
        mPopupWindow.setBackgroundDrawable(background);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mYinYing != null) {
                    mYinYing.setVisibility(View.GONE);
                }
            }
        });
        mPopupWindow.showAsDropDown(anchor);
        if (mYinYing != null) {
            mYinYing.setVisibility(View.VISIBLE);
        }
    }

    public boolean isShowing() {
        return mPopupWindow != null && mPopupWindow.isShowing();
    }

    public void dismiss() {
        if (isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
