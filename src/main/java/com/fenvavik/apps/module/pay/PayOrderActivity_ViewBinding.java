/*
 * Connects PayOrderActivity's four view fields to its layout and makes the confirm button call
 * payOrder; unbind undoes each step.
 */
package com.fenvavik.apps.module.pay;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.PayTypeLayout;

public class PayOrderActivity_ViewBinding<T extends PayOrderActivity> implements Unbinder {
  protected T target;

  private View mConfirmBtnView;

  public PayOrderActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'mPriceTv'", TextView.class);
    target.mLayoutPayType = Utils.findRequiredViewAsType(source, R.id.layoutPayType, "field 'mLayoutPayType'", PayTypeLayout.class);
    // The button is first fetched as a plain View so one reference can fill the field and also
    // keep the listener that unbind later removes.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'mConfirmBtn' and method 'payOrder'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'mConfirmBtn'", TextView.class);
    mConfirmBtnView = view;
    // The debouncing listener ignores rapid repeat taps, so a burst of clicks does not start
    // several payments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    target.mTvPayTip = Utils.findRequiredViewAsType(source, R.id.tvPayTip, "field 'mTvPayTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPriceTv = null;
    target.mLayoutPayType = null;
    target.mConfirmBtn = null;
    target.mTvPayTip = null;

    mConfirmBtnView.setOnClickListener(null);
    mConfirmBtnView = null;

    this.target = null;
  }
}
