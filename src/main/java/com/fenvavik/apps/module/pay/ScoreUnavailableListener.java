/*
 * Click listener that only shows an error toast saying score cannot be used on this order, using
 * the stored activity.
 */
package com.fenvavik.apps.module.pay;

import android.view.View;

import com.fenvavik.apps.shared.util.ToastUtil;

class ScoreUnavailableListener implements View.OnClickListener {
    final PayActivity activity;

    ScoreUnavailableListener(PayActivity activity) {this.activity = activity;}

    @Override
    public void onClick(View v) {
        ToastUtil.error(activity, "当前订单无法使用积分");
    }
}
