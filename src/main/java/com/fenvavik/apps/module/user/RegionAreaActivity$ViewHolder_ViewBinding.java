/*
 * Copies the four header TextViews out of the inflated header view into a
 * RegionAreaActivity.ViewHolder and later clears them again; the constructor must run first, and
 * unbind at most once.
 */
package com.fenvavik.apps.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

/**
 * Fills the four TextViews of the regional sales header (sale_money_list_header_layout). A missing
 * id or wrong view type fails at bind time.
 */
public class RegionAreaActivity$ViewHolder_ViewBinding<T extends RegionAreaActivity.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public RegionAreaActivity$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup checks both that the id exists under source and that the view is a TextView; the
    // quoted field name appears in the thrown error.
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'mTvTip'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvAddress = null;
    target.mTvTitle = null;
    target.mTvTip = null;
    target.mTvMoney = null;

    // Dropping target is what makes a repeated unbind hit the check above.
    this.target = null;
  }
}
