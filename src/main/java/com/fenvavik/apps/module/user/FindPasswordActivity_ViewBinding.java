/*
 * Wires the password-recovery screen's views into the fields of FindPasswordActivity, and sends
 * clicks on the captcha and submit buttons to the activity's getCaptcha and onRegister methods.
 * The constructor finds each required view in source and assigns it. It also keeps the two
 * clickable views so that unbind can detach their listeners later. unbind clears the fields,
 * removes the listeners and then drops target, so a second call throws.
 */
package com.fenvavik.apps.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.CaptchaBtn;

/**
 * FindPasswordActivity 的视图绑定类
 */
public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {

    protected T target;

    private View captchaBtnClickView;

    private View registerBtnClickView;

    /**
     * Each lookup throws an exception naming the field when the id is missing from source or the
     * view has the wrong type. DebouncingOnClickListener drops taps that arrive while another
     * click is still pending, so a quick double tap does not run the handler twice.
     */
    public FindPasswordActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // 绑定view
        target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phoneEt, "field 'mPhoneEt'", EditText.class);
        target.mCaptchaEt = Utils.findRequiredViewAsType(source, R.id.captchaEt, "field 'mCaptchaEt'", EditText.class);
        // The captcha view is looked up once and then cast, so one lookup serves both the field
        // and the click listener.
        View view = Utils.findRequiredView(source, R.id.captchaBtn, "field 'mCaptchaBtn' and method 'getCaptcha'");
        target.mCaptchaBtn = Utils.castView(view, R.id.captchaBtn, "field 'mCaptchaBtn'", CaptchaBtn.class);
        this.captchaBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.getCaptcha();
            }
        });
        target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'mPasswordEt'", EditText.class);
        target.mConfirmedEt = Utils.findRequiredViewAsType(source, R.id.confirmedEt, "field 'mConfirmedEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.registerBtn, "field 'mRegisterBtn' and method 'onRegister'");
        target.mRegisterBtn = Utils.castView(view, R.id.registerBtn, "field 'mRegisterBtn'", TextView.class);
        this.registerBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRegister();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind has already run on this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mPhoneEt = null;
        target.mCaptchaEt = null;
        target.mCaptchaBtn = null;
        target.mPasswordEt = null;
        target.mConfirmedEt = null;
        target.mRegisterBtn = null;

        // Each anonymous listener captures the final target. Removing the listeners stops a view
        // that outlives the activity from keeping the activity reachable.
        this.captchaBtnClickView.setOnClickListener(null);
        this.captchaBtnClickView = null;
        this.registerBtnClickView.setOnClickListener(null);
        this.registerBtnClickView = null;

        this.target = null;
    }
}
