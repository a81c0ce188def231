package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.ToastUtil;

/**
 * The "get captcha" button: start() disables it and counts down 60 seconds on its text, then it
 * shows its own text again and can be tapped once more.
 */
public class CaptchaBtn extends TextView {

    private static final int SECONDS = 60;

    private CharSequence mText;
    private CountDownTimer mTimer;

    public CaptchaBtn(Context context) {
        super(context);
    }

    public CaptchaBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sends the SMS captcha to the phone (user/sendCheckNumber); the button counts down once it is sent.
     */
    public void send(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.error(getContext(), "请输入手机号码");
            return;
        }
        APIManager.startRequest(ServiceManager.getInstance().createService(IUserService.class).sendCheckNumber(phone),
                new BaseRequestListener<Object>(getContext()) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.success(getContext(), "验证码已发送");
                        start();
                    }
                });
    }

    public void start() {
        mText = getText();
        setEnabled(false);
        mTimer = new CountDownTimer(SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                setText(String.format("%ds后重新获取", (millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onFinish() {
                setText(mText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
