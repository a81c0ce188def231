/*
 * Inflates the red-packet popup layout and fills its count line from a RedDialog model.
 * setCloseClickListener wires the close button to the caller's action.
 */
package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.RedDialog;

/**
 * Content of the red-packet popup: how many red packets are waiting, and a close button.
 */
public class RedDialogView extends FrameLayout {

    private TextView mTvNum;
    private View mCloseBtn;

    public RedDialogView(Context context) {
        super(context);
        inflate(context, R.layout.view_red_dialog, this);
        mTvNum = findViewById(R.id.tvNum);
        mCloseBtn = findViewById(R.id.closeBtn);
    }

    public void setCloseClickListener(OnClickListener listener) {
        mCloseBtn.setOnClickListener(listener);
    }

    public void setData(RedDialog model) {
        // redEnvelopeNum goes into the fixed sentence, so a count of 3 reads 您有3个红包待领取.
        mTvNum.setText(String.format("您有%d个红包待领取", model.redEnvelopeNum));
    }
}
