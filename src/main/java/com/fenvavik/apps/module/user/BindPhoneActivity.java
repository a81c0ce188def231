/*
 * Collects a phone, a captcha and a password, checks that each is filled in, and sends all three
 * in one firstBindPhone request. On success the typed phone is written into the session user, a
 * MsgStatus event is posted and the page closes.
 */
package com.fenvavik.apps.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.auth.event.MsgStatus;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.BindPhoneMsgModel;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.component.CaptchaBtn;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机: a member without a phone sets the account (phone, SMS captcha, password) through
 * user/firstBindPhone. The session user then has the phone, and the Me page reloads the user
 * (MsgStatus 16), so it stops asking.
 */
public class BindPhoneActivity extends BaseActivity {

    private EditText mPhoneEt;
    private EditText mCaptchaEt;
    private CaptchaBtn mCaptchaBtn;
    private EditText mPasswordEt;
    private IUserService mUserService = ServiceManager.getInstance().createService(IUserService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        setLeftBlack();
        setTitle("绑定手机");
        mPhoneEt = findViewById(R.id.phoneEt);
        mCaptchaEt = findViewById(R.id.captchaEt);
        mCaptchaBtn = findViewById(R.id.captchaBtn);
        mPasswordEt = findViewById(R.id.passwordEt);
        // The captcha goes to whatever phone is in the field when the button is tapped, read as is
        // without trimming.
        mCaptchaBtn.setOnClickListener(v -> mCaptchaBtn.send(mPhoneEt.getText().toString()));
        findViewById(R.id.submitBtn).setOnClickListener(v -> bindPhone());
    }

    private void bindPhone() {
        final String phone = mPhoneEt.getText().toString();
        String checkNumber = mCaptchaEt.getText().toString();
        String password = mPasswordEt.getText().toString();
        // The checks run in field order and stop at the first empty field, so one message shows at
        // a time. Whitespace-only text passes, because TextUtils.isEmpty only tests for null or
        // zero length.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.error(this, "请输入手机号码");
            return;
        }
        if (TextUtils.isEmpty(checkNumber)) {
            ToastUtil.error(this, "请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.error(this, "请输入密码");
            return;
        }
        APIManager.startRequest(mUserService.firstBindPhone(phone, checkNumber, password), new BaseRequestListener<BindPhoneMsgModel>(this) {
            @Override
            public void onSuccess(BindPhoneMsgModel result) {
                // The reply body is not read. The typed phone is copied onto the session user,
                // which is saved before the event is posted, so a handler that reads the session
                // already sees the phone.
                User user = SessionUtil.getInstance().getLoginUser();
                user.phone = phone;
                SessionUtil.getInstance().setLoginUser(user);
                EventBus.getDefault().post(new MsgStatus(16));
                ToastUtil.success(BindPhoneActivity.this, "设置成功");
                finish();
            }
        });
    }
}
