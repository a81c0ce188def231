/*
 * Drives a self-rescheduling Runnable on a main-thread Handler. start cancels any pending tick,
 * stores the end date and ticks at once. Each tick reposts itself one second later until the time
 * is up, then calls the listener once. stop and detaching from the window remove the pending tick.
 */
package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Date;
import java.util.Locale;

/**
 * Shows the time left until a date as hh:mm:ss, ticking each second, and reports when it reaches
 * zero.
 */
public class CountDown extends TextView {

    public interface OnFinishListener {
        void onFinish();
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private Date mEnd;
    private OnFinishListener mListener;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            // Recomputed from the clock on every tick, so delays in postDelayed do not add up.
            long left = mEnd.getTime() - System.currentTimeMillis();
            if (left <= 0) {
                setText("00:00:00");
                if (mListener != null) {
                    mListener.onFinish();
                }
                return;
            }
            long s = left / 1000;
            // Example: 3,725,400 ms left gives s = 3725, shown as 01:02:05. Hours do not wrap, so
            // 100 hours shows 100:00:00.
            setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60));
            mHandler.postDelayed(this, 1000);
        }
    };

    public CountDown(Context context) {
        super(context);
    }

    public CountDown(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        mListener = listener;
    }

    public void start(Date end) {
        stop();
        mEnd = end;
        // A null date just stops the countdown and leaves the current text.
        if (end != null) {
            mTick.run();
        }
    }

    public void stop() {
        mHandler.removeCallbacks(mTick);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }
}
