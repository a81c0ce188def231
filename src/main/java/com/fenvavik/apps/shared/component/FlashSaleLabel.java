/*
 * Shows a flash sale's price, market price, a status word and a CountDown that counts toward the
 * start before the sale and toward the end during it. setData stores both dates and calls
 * showStatus, which takes its text from getStatusStr and restarts or stops the countdown. When the
 * CountDown finishes, its listener calls showStatus again, so a finished start countdown becomes
 * an end countdown. Once the end has passed, the outer listener is called.
 */
package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Date;

/**
 * Flash-sale bar on the product page: sale price, market price, and a countdown to the start
 * (before the sale) or to the end (during it).
 */
public class FlashSaleLabel extends LinearLayout {

    private final TextView mPriceTv;
    private final TextView mMarketPriceTv;
    private final TextView mStatusTv;
    private final CountDown mCountDown;
    private Date mStart;
    private Date mEnd;
    private CountDown.OnFinishListener mListener;

    public FlashSaleLabel(Context context) {
        this(context, null);
    }

    public FlashSaleLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Padding is 10dp turned into pixels through the screen density, so density 3 gives 30px;
        // the cast drops any fraction.
        int pad = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        mPriceTv = new TextView(context);
        mPriceTv.setTextSize(20);
        mPriceTv.setTextColor(Color.WHITE);
        mMarketPriceTv = new TextView(context);
        mMarketPriceTv.setPadding(pad, 0, 0, 0);
        mStatusTv = new TextView(context);
        mStatusTv.setPadding(pad, 0, pad, 0);
        mCountDown = new CountDown(context);
        // Width 0 with weight 1 lets the market price take all spare width, which pushes the
        // status text and the countdown to the right edge.
        LayoutParams weight = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
        addView(mPriceTv);
        addView(mMarketPriceTv, weight);
        addView(mStatusTv);
        addView(mCountDown);
        mCountDown.setOnFinishListener(new CountDown.OnFinishListener() {
            @Override
            public void onFinish() {
                // The start countdown rolls over into the end countdown; only the end is reported.
                if (isSale()) {
                    // Still inside the sale window, so showStatus now restarts the countdown
                    // against mEnd instead of mStart.
                    showStatus();
                } else if (mListener != null) {
                    showStatus();
                    mListener.onFinish();
                }
            }
        });
    }

    /**
     * Either date may be null; with no start and no end the status reads "已结束" and the countdown
     * is stopped and cleared.
     */
    public void setData(String price, Date start, Date end, String marketPrice) {
        mStart = start;
        mEnd = end;
        mPriceTv.setText(price);
        mMarketPriceTv.setText(marketPrice);
        showStatus();
    }

    public void setOnFinishListener(CountDown.OnFinishListener listener) {
        mListener = listener;
    }

    /**
     * True while now lies between the start and the end.
     */
    public boolean isSale() {
        long now = System.currentTimeMillis();
        // Start is inclusive and end exclusive: with start 10:00 and end 12:00, a call at exactly
        // 12:00 returns false, and getStatusStr then gives "已结束".
        return mStart != null && mEnd != null && now >= mStart.getTime() && now < mEnd.getTime();
    }

    /**
     * "即将开始" before the sale, "已结束" after it, "距结束" during it.
     */
    public String getStatusStr() {
        if (isSale()) {
            return "距结束";
        }
        if (mStart != null && System.currentTimeMillis() < mStart.getTime()) {
            return "即将开始";
        }
        return "已结束";
    }

    private void showStatus() {
        mStatusTv.setText(getStatusStr());
        if (isSale()) {
            mCountDown.start(mEnd);
        } else if (mStart != null && System.currentTimeMillis() < mStart.getTime()) {
            mCountDown.start(mStart);
        } else {
            mCountDown.stop();
            mCountDown.setText("");
        }
    }
}
