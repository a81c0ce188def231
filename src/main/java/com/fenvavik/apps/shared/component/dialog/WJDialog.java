/*
 * Inflates its layout in the constructor, so every setter works whether it is called before or
 * after show(). Both buttons start with a listener that only dismisses the dialog.
 * setOnConfirmListener swaps out the confirm button's listener, while the cancel button always
 * just closes the dialog.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fenvavik.apps.R;

/**
 * The app's confirm dialog: an optional title, a message, a cancel button that closes it and a
 * confirm button. Its texts may be set before or after show().
 */
public class WJDialog extends Dialog {

    private final TextView mTitleTv;
    private final TextView mContentTv;
    private final TextView mCancelBtn;
    private final TextView mConfirmBtn;

    public WJDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.cmp_wj_dialog, null);
        setContentView(view);
        mTitleTv = (TextView) view.findViewById(R.id.wjDialogTitle);
        mContentTv = (TextView) view.findViewById(R.id.wjDialogContent);
        mCancelBtn = (TextView) view.findViewById(R.id.wjDialogCancel);
        mConfirmBtn = (TextView) view.findViewById(R.id.wjDialogConfirm);
        // One shared listener for both buttons; it only closes the dialog.
        View.OnClickListener dismiss = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        mCancelBtn.setOnClickListener(dismiss);
        mConfirmBtn.setOnClickListener(dismiss);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence). A String argument picks this version, which writes
     * the custom title view and makes it visible.
     */
    public void setTitle(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
    }

    public void setContentText(String text) {
        mContentTv.setText(text);
    }

    public void setCancelText(String text) {
        mCancelBtn.setText(text);
    }

    public void setConfirmText(String text) {
        mConfirmBtn.setText(text);
    }

    /** colorRes is a color resource id, e.g. R.color.red. */
    public void setConfirmTextColor(int colorRes) {
        // Takes a resource id, not a color value; it is resolved to a color through the context's
        // resources.
        mConfirmBtn.setTextColor(getContext().getResources().getColor(colorRes));
    }

    public void hideCancelBtn() {
        mCancelBtn.setVisibility(View.GONE);
    }

    /**
     * Replaces the default dismiss listener, so the confirm button no longer closes the dialog
     * unless the given listener calls dismiss() itself.
     */
    public void setOnConfirmListener(View.OnClickListener listener) {
        mConfirmBtn.setOnClickListener(listener);
    }
}
