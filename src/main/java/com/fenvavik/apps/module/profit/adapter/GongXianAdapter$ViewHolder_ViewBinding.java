/*
 * Looks up the six views of one contribution row in the constructor and assigns them to the
 * holder's fields: four TextViews, the avatar SimpleDraweeView and the arrow ImageView. unbind
 * sets each field back to null and drops the target.
 */
package com.fenvavik.apps.module.profit.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

/**
 * Binds one contribution row of GongXianAdapter. A missing id or wrong view type fails at bind
 * time.
 */
public class GongXianAdapter$ViewHolder_ViewBinding<T extends GongXianAdapter.ViewHolder> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  public GongXianAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.position, "field 'mTvPosition'", TextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mTvName'", TextView.class);
    // The id merchant feeds the mTvVipType field, and salesAmount feeds mTvMoney; the id names and
    // field names differ.
    target.mTvVipType = Utils.findRequiredViewAsType(source, R.id.merchant, "field 'mTvVipType'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.salesAmount, "field 'mTvMoney'", TextView.class);
    // The avatar must be a SimpleDraweeView, not just any ImageView, or the lookup fails.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mIvArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'mIvArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPosition = null;
    target.mTvName = null;
    target.mTvVipType = null;
    target.mTvMoney = null;
    target.mIvAvatar = null;
    target.mIvArrow = null;

    // Clearing the target marks the binding as released.
    this.target = null;
  }
}
