/*
 * Binds the summary text views, the member-type label with its clickable layoutRight container,
 * the shading view and the Left button into CloudSaleListActivity. Clicks on layoutRight call
 * right() and clicks on Left call left(), each through a debouncing listener. Left is not stored
 * in any activity field; it is kept only here so its listener can later be removed. unbind() nulls
 * the seven activity fields and detaches both listeners.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class CloudSaleListActivity_ViewBinding<T extends CloudSaleListActivity> extends BaseListActivity_ViewBinding<T> {
    private View layoutRightView;
    private View leftView;

    public CloudSaleListActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        target.mTvExpectProfit = Utils.findRequiredViewAsType(source, R.id.tvExpectProfit, "field 'mTvExpectProfit'", TextView.class);
        target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'mTvQuantity'", TextView.class);
        target.mTvMaxProfit = Utils.findRequiredViewAsType(source, R.id.tvMaxProfit, "field 'mTvMaxProfit'", TextView.class);
        target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
        target.mRightTv = Utils.findRequiredViewAsType(source, R.id.RightTv, "field 'mRightTv'", TextView.class);
        // This one view serves as both the mLayoutRight field and the click target for right(), so
        // it is also kept in layoutRightView.
        view = Utils.findRequiredView(source, R.id.layoutRight, "field 'mLayoutRight' and method 'right'");
        target.mLayoutRight = Utils.castView(view, R.id.layoutRight, "field 'mLayoutRight'", LinearLayout.class);
        layoutRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.right();
            }
        });
        // initView hands this view to the popup manager through setYinYing as its shade.
        target.mViewYinying = Utils.findRequiredView(source, R.id.viewYinying, "field 'mViewYinying'");
        // Left has only a click binding and no field, so this view is kept solely in leftView.
        view = Utils.findRequiredView(source, R.id.Left, "method 'left'");
        leftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.left();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mTvExpectProfit = null;
        target.mTvQuantity = null;
        target.mTvMaxProfit = null;
        target.mTvDate = null;
        target.mRightTv = null;
        target.mLayoutRight = null;
        target.mViewYinying = null;

        // The anonymous listeners hold the target activity, so they are detached from the stored
        // views and those references dropped.
        layoutRightView.setOnClickListener(null);
        layoutRightView = null;

        leftView.setOnClickListener(null);
        leftView = null;
    }
}
