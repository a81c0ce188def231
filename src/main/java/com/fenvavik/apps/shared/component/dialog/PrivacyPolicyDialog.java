package com.fenvavik.apps.shared.component.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.util.UiUtils;

/**
 * The privacy policy gate shown at first launch (type 1). It cannot be dismissed without an
 * answer: agreeing remembers it, so it is not asked again; disagreeing closes the screen.
 */
public class PrivacyPolicyDialog extends Dialog {

    private final Activity mActivity;

    public PrivacyPolicyDialog(Activity activity, int type) {
        super(activity, R.style.Theme_Light_Dialog);
        mActivity = activity;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy_policy);
        findViewById(R.id.confirmBtn).setOnClickListener(v -> {
            UiUtils.agreePrivacyPolicy();
            dismiss();
        });
        findViewById(R.id.cancelBtn).setOnClickListener(v -> {
            dismiss();
            mActivity.finish();
        });
    }
}
