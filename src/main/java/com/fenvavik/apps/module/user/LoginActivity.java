/*
 * Logs in with two requests in sequence: login with phone, password and device type, then
 * getUserInfo once login succeeds. finish is reached only from the second reply, after the user is
 * stored in the session and loginSuccess is posted. Opening FindPasswordActivity leaves this page
 * underneath it.
 */
package com.fenvavik.apps.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import com.blankj.utilcode.util.StringUtils;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.UserToken;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录: logs in with phone and password, loads the user into the session, tells the app
 * (loginSuccess) and closes. A forgotten password is reset on FindPasswordActivity.
 */
public class LoginActivity extends BaseActivity {

    /** deviceType sent with login: this app is the Android client. */
    private static final int DEVICE_TYPE_ANDROID = 1;

    private EditText mPhoneEt;
    private EditText mPasswordEt;
    private IUserService mUserService = ServiceManager.getInstance().createService(IUserService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("登录");
        setLeftBlack();
        mPhoneEt = findViewById(R.id.phoneEt);
        mPasswordEt = findViewById(R.id.passwordEt);
        findViewById(R.id.submitBtn).setOnClickListener(v -> login());
        findViewById(R.id.tvFindPassword).setOnClickListener(v -> startActivity(new Intent(this, FindPasswordActivity.class)));
    }

    private void login() {
        // The phone is trimmed but the password is not, so spaces typed in the password are sent
        // as part of it.
        String phone = mPhoneEt.getText().toString().trim();
        String password = mPasswordEt.getText().toString();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.error(this, "请输入手机号");
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtil.error(this, "请输入密码");
            return;
        }
        APIManager.startRequest(mUserService.login(phone, password, DEVICE_TYPE_ANDROID), new BaseRequestListener<UserToken>(this) {
            @Override
            public void onSuccess(UserToken token) {
                // The token is not read here. Its arrival only starts the user request.
                loadUser();
            }
        });
    }

    private void loadUser() {
        APIManager.startRequest(mUserService.getUserInfo(), new BaseRequestListener<User>(this) {
            @Override
            public void onSuccess(User user) {
                // The session is set before the event is posted, so a loginSuccess handler that
                // reads the session finds the new user.
                SessionUtil.getInstance().setLoginUser(user);
                EventBus.getDefault().post(new EventMessage(Event.loginSuccess));
                finish();
            }
        });
    }
}
