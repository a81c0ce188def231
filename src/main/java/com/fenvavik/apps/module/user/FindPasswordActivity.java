/*
 * Resets a password using a phone, an SMS captcha and the new password typed twice. getCaptcha
 * asks CaptchaBtn to send to the typed phone. onRegister checks the fields in order, stopping at
 * the first problem, and sends phone, captcha and password in one putPassword map. The page closes
 * only after the server accepts the change.
 */
package com.fenvavik.apps.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.component.CaptchaBtn;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.ToastUtil;

import java.util.HashMap;

/**
 * 找回密码: phone, SMS captcha and the new password twice; user/putPassword sets it.
 */
public class FindPasswordActivity extends BaseActivity {

    EditText mPhoneEt;
    EditText mCaptchaEt;
    CaptchaBtn mCaptchaBtn;
    EditText mPasswordEt;
    EditText mConfirmedEt;
    TextView mRegisterBtn;

    private IUserService mUserService = ServiceManager.getInstance().createService(IUserService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_password);
        ButterKnife.bind(this);
        setTitle("找回密码");
        setLeftBlack();
    }

    /**
     * Sends the SMS captcha to the phone; the button counts down once it is sent.
     */
    protected void getCaptcha() {
        mCaptchaBtn.send(mPhoneEt.getText().toString());
    }

    protected void onRegister() {
        // No field is trimmed, so spaces count as content and become part of the password.
        String phone = mPhoneEt.getText().toString();
        String checkNumber = mCaptchaEt.getText().toString();
        String password = mPasswordEt.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.error(this, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(checkNumber)) {
            ToastUtil.error(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.error(this, "请输入新密码");
            return;
        }
        // This comparison runs only after the new password is known to be non-empty. It is exact,
        // so a trailing space in one field is enough to fail it.
        if (!password.equals(mConfirmedEt.getText().toString())) {
            ToastUtil.error(this, "两次输入的密码不一致");
            return;
        }
        // The map holds only these three keys; the confirmation is checked here and not sent.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("checkNumber", checkNumber);
        params.put("password", password);
        APIManager.startRequest(mUserService.putPassword(params), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.success(FindPasswordActivity.this, "修改成功");
                finish();
            }
        });
    }
}
