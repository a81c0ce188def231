/*
 * A horizontal quantity picker built from three TextViews: minus, value and plus. Button taps go
 * through change, which drops values outside [mMin, mMax], stores the rest, redraws and then tells
 * the listener. setValues sets the bounds and clamps the value without calling the listener.
 * render keeps each button enabled only while a step in its direction stays in range.
 */
package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.shared.contracts.OnValueChangeLister;

/**
 * Quantity picker: "-", the value, "+". The value stays between min and max.
 */
public class NumberField extends LinearLayout {

    private final TextView mMinusBtn;
    private final TextView mValueTv;
    private final TextView mPlusBtn;
    /**
     * Defaults give the range 1 to Integer.MAX_VALUE until setValues replaces them.
     */
    private int mValue = 1;
    private int mMin = 1;
    private int mMax = Integer.MAX_VALUE;
    private OnValueChangeLister mListener;

    public NumberField(Context context) {
        this(context, null);
    }

    public NumberField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int size = (int) (30 * getResources().getDisplayMetrics().density);
        mMinusBtn = cell(context, "-", size);
        // The value cell is 1.5 times a button's width, so at 30dp buttons it is 45dp wide.
        mValueTv = cell(context, "1", size * 3 / 2);
        mPlusBtn = cell(context, "+", size);
        mMinusBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(mValue - 1);
            }
        });
        mPlusBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(mValue + 1);
            }
        });
    }

    private TextView cell(Context context, String text, int width) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setGravity(Gravity.CENTER);
        addView(tv, new LayoutParams(width, LayoutParams.MATCH_PARENT));
        return tv;
    }

    public void setValues(int value, int min, int max) {
        mMin = min;
        mMax = max;
        // Clamps into range: value 5 with min 1 and max 3 becomes min(5, 3) = 3, then max(1, 3) =
        // 3. If min is above max, the result is min.
        mValue = Math.max(min, Math.min(value, max));
        render();
    }

    public void setOnChangeListener(OnValueChangeLister listener) {
        mListener = listener;
    }

    public int getValue() {
        return mValue;
    }

    private void change(int value) {
        // A step past a bound is ignored without redrawing or calling the listener.
        if (value < mMin || value > mMax) {
            return;
        }
        mValue = value;
        render();
        // Only taps reach the listener; values set through setValues are not reported.
        if (mListener != null) {
            mListener.changed(mValue);
        }
    }

    private void render() {
        mValueTv.setText(String.valueOf(mValue));
        mMinusBtn.setEnabled(mValue > mMin);
        mPlusBtn.setEnabled(mValue < mMax);
    }
}
