/*
 * Builds a fixed-height white horizontal bar by inflating cmp_header into itself. Its setters
 * change the title, the left view's click handling and the right view's text and click handling.
 */
package com.fenvavik.apps.shared.basic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;

/**
 * The title bar BaseActivity puts above each screen's content: a back arrow on the left, the title,
 * and an optional clickable text on the right.
 */
public class HeaderLayout extends LinearLayout {

    private TextView mLeft;
    private TextView mTitle;
    private TextView mRight;

    public HeaderLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.white));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                (int) (48 * getResources().getDisplayMetrics().density)));
        // With attachToRoot set to true, cmp_header's views become children of this layout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.cmp_header, this, true);
        mLeft = (TextView) findViewById(R.id.baseHeaderLeft);
        mTitle = (TextView) findViewById(R.id.baseHeaderTitle);
        mRight = (TextView) findViewById(R.id.baseHeaderRight);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setOnLeftClickListener(OnClickListener listener) {
        // This is the only place the left view is made visible, so without a left listener it
        // keeps the visibility cmp_header gives it.
        mLeft.setVisibility(VISIBLE);
        mLeft.setOnClickListener(listener);
    }

    public void setRightText(String text) {
        mRight.setText(text);
    }

    public void setOnRightClickListener(OnClickListener listener) {
        mRight.setOnClickListener(listener);
    }
}
