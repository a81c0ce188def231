/*
 * Connects PayResultActivity's seven view fields to its layout and gives three of them click
 * handlers. The order link calls the no-argument onViewClicked, while both finish buttons call
 * onViewClicked(View), which closes the screen for either id. unbind reverses each step in turn
 * and refuses to run a second time.
 */
package com.fenvavik.apps.module.pay.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.PayResultCountDownView;

public class PayResultActivity_ViewBinding<T extends PayResultActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept here so unbind can detach their listeners after the target's
   * fields have been cleared.
   */
  private View mTvOrderView;
  private View mTvFinishRedView;
  private View mTvFinishView;

  public PayResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'mIvLogo'", ImageView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tvTips, "field 'mTvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvOrder, "field 'mTvOrder' and method 'onViewClicked'");
    target.mTvOrder = Utils.castView(view, R.id.tvOrder, "field 'mTvOrder'", TextView.class);
    mTvOrderView = view;
    // The debouncing listener drops rapid repeat taps, so one burst opens the order list only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mPayDownView = Utils.findRequiredViewAsType(source, R.id.payDownView, "field 'mPayDownView'", PayResultCountDownView.class);
    view = Utils.findRequiredView(source, R.id.tvFinishRed, "field 'mTvFinishRed' and method 'onViewClicked'");
    target.mTvFinishRed = Utils.castView(view, R.id.tvFinishRed, "field 'mTvFinishRed'", TextView.class);
    mTvFinishRedView = view;
    // Both finish buttons pass the tapped view, and the target switches on its id to decide what
    // to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFinish, "field 'mTvFinish' and method 'onViewClicked'");
    target.mTvFinish = Utils.castView(view, R.id.tvFinish, "field 'mTvFinish'", TextView.class);
    mTvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mIvLogo = null;
    target.mTvTips = null;
    target.mTvOrder = null;
    target.mPayDownView = null;
    target.mTvFinishRed = null;
    target.mTvFinish = null;

    // Listeners are removed so the views no longer hold handlers that refer back to the activity.
    mTvOrderView.setOnClickListener(null);
    mTvOrderView = null;
    mTvFinishRedView.setOnClickListener(null);
    mTvFinishRedView = null;
    mTvFinishView.setOnClickListener(null);
    mTvFinishView = null;

    this.target = null;
  }
}
