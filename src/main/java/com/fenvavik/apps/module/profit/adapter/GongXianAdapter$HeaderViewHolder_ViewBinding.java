/*
 * Looks up four TextViews in the header view in the constructor and assigns them to the holder's
 * fields. unbind sets those fields back to null and drops the target.
 */
package com.fenvavik.apps.module.profit.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

/**
 * Binds the header row's four texts of GongXianAdapter. A missing id or wrong view type fails at
 * bind time.
 */
public class GongXianAdapter$HeaderViewHolder_ViewBinding<T extends GongXianAdapter.HeaderViewHolder> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  public GongXianAdapter$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Maps leftProfit, totalProfit, title and tips to the four fields. The quoted field name goes
    // into the error message when a lookup fails.
    target.mLeftProfitTv = Utils.findRequiredViewAsType(source, R.id.leftProfit, "field 'mLeftProfitTv'", TextView.class);
    target.mTotalProfitTv = Utils.findRequiredViewAsType(source, R.id.totalProfit, "field 'mTotalProfitTv'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
    target.mTvTips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'mTvTips'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLeftProfitTv = null;
    target.mTotalProfitTv = null;
    target.mTvTitle = null;
    target.mTvTips = null;

    // Clearing the target marks the binding as released.
    this.target = null;
  }
}
