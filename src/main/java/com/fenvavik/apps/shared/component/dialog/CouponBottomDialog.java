/*
 * A bottom sheet listing coupons, one row each with an amount, a title and a "领取" button that
 * claims that coupon through CouponService. setData replaces the stored list and redraws. The rows
 * can only be built after onCreate has made mListLayout, so render does nothing until then and
 * onCreate calls it once the sheet exists. The dialog can therefore get its data before or after
 * it is shown.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.Coupon;
import com.fenvavik.apps.shared.service.CouponService;
import com.fenvavik.apps.shared.util.CommonUtil;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet of a product's coupons; each row has a "领取" button that claims it.
 */
public class CouponBottomDialog extends Dialog {

    /**
     * Owns a copy of the coupons, so later changes to the caller's list do not reach the rows
     * until setData is called again.
     */
    private final List<Coupon> mCoupons = new ArrayList<>();
    private LinearLayout mListLayout;

    public CouponBottomDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScrollView scrollView = new ScrollView(getContext());
        mListLayout = new LinearLayout(getContext());
        mListLayout.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mListLayout);
        // CommonUtil fits the scroll view into a bottom sheet with the title "领取优惠券".
        CommonUtil.setBottomSheet(this, "领取优惠券", scrollView, false);
        render();
    }

    public void setData(List<Coupon> coupons) {
        mCoupons.clear();
        if (coupons != null) {
            mCoupons.addAll(coupons);
        }
        render();
    }

    private void render() {
        // Null until onCreate, which runs when the dialog is first shown; data set earlier is
        // drawn by the render call in onCreate.
        if (mListLayout == null) {
            return;
        }
        // Rows are rebuilt from scratch on every call, so repeated setData never leaves duplicate
        // rows.
        mListLayout.removeAllViews();
        int pad = ConvertUtil.dip2px(10);
        for (final Coupon coupon : mCoupons) {
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(0, pad, 0, pad);
            TextView info = new TextView(getContext());
            // The amount shown comes from coupon.cost through MoneyUtil, followed by two spaces
            // and the title.
            info.setText(String.format("%s  %s", MoneyUtil.centToYuan¥StrNoZero(coupon.cost), coupon.title));
            row.addView(info, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView receive = new TextView(getContext());
            receive.setText("领取");
            receive.setTextColor(getContext().getResources().getColor(R.color.red));
            receive.setPadding(pad, 0, 0, 0);
            receive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap claims by couponId; the sheet stays open and the row is not changed
                    // here.
                    CouponService.getCoupon(getContext(), coupon.couponId);
                }
            });
            row.addView(receive);
            mListLayout.addView(row);
        }
    }
}
