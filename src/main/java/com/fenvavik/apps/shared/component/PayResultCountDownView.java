/*
 * Shows a whole-second countdown as text such as "10s" and calls a listener when it reaches zero.
 * setCountdownTime sets the start count, and startCountDown posts the first tick one second later
 * on the main thread. Each tick decrements, redraws and posts itself again until the count is zero
 * or less.
 */
package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Counts down whole seconds on the pay result page ("10s", "9s" ...) and reports when it reaches
 * zero.
 */
public class PayResultCountDownView extends TextView {

    public interface OnCountDownFinishListener {
        void countDownFinished();
    }

    /**
     * Ticks run on the main looper, so setText and the listener are called on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int mSeconds;
    private OnCountDownFinishListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // The count drops before it is shown, so a start of 10 shows "9s" one second after
            // startCountDown.
            mSeconds--;
            setText(mSeconds + "s");
            // A start of 0 still waits one tick, then shows "-1s" and reports at once.
            if (mSeconds <= 0) {
                if (mListener != null) {
                    mListener.countDownFinished();
                }
            } else {
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    public PayResultCountDownView(Context context) {
        this(context, null);
    }

    public PayResultCountDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setCountdownTime(int seconds) {
        mSeconds = seconds;
        setText(seconds + "s");
    }

    public void startCountDown() {
        // Removing a pending tick first keeps a repeated startCountDown from running two chains
        // that would each subtract a second.
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, 1000);
    }

    public void setListener(OnCountDownFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching cancels the pending tick but keeps mSeconds, so a later startCountDown
        // continues from the remaining count.
        mHandler.removeCallbacks(mTick);
    }
}
