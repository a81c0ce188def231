package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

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
