/*
 * Connects PrizeActivity's view fields to views found inside the given source view. The
 * constructor looks up each id, casts it and stores it on the target, then wires tvReceive's click
 * to the target's receive method through a debouncing listener. unbind reverses this: it clears
 * every field and the click listener so that this binding no longer holds the views.
 */
package com.fenvavik.apps.module.coin.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

/**
 * Binds PrizeActivity's views and the tvReceive button, which calls receive. A missing id throws
 * when binding.
 */
public class PrizeActivity_ViewBinding<T extends PrizeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  private View receiveView;

  public PrizeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'mIvBanner'", SimpleDraweeView.class);
    target.mTvActivityTypeStr = Utils.findRequiredViewAsType(source, R.id.tvActivityTypeStr, "field 'mTvActivityTypeStr'", TextView.class);
    target.mTvLuckDate = Utils.findRequiredViewAsType(source, R.id.tvLuckDate, "field 'mTvLuckDate'", TextView.class);
    target.mTvReceiveStatus = Utils.findRequiredViewAsType(source, R.id.tvReceiveStatus, "field 'mTvReceiveStatus'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvReceive, "field 'mTvReceive' and method 'receive'");
    target.mTvReceive = Utils.castView(view, R.id.tvReceive, "field 'mTvReceive'", TextView.class);
    receiveView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself, so a quick
    // double tap calls receive only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.receive();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // References are cleared once; unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBanner = null;
    target.mTvActivityTypeStr = null;
    target.mTvLuckDate = null;
    target.mTvReceiveStatus = null;
    target.mTvAddress = null;
    target.mTvTitle = null;
    target.mTvReceive = null;

    // Removing the listener drops its captured reference to the target, which clearing the fields
    // alone would not do.
    receiveView.setOnClickListener(null);
    receiveView = null;

    // Cleared last; this is the value that the check at the top of unbind tests.
    this.target = null;
  }
}
