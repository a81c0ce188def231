/*
 * Attaches the views of a CloudExtensionDetailListActivity layout to its fields after the base
 * list bindings, and wires the tvReceive view to the activity's complete() method. The constructor
 * looks up each view by id in the source and casts it, while unbind() releases those same fields
 * and the click listener, so the two must be kept in step whenever a view is added or removed.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class CloudExtensionDetailListActivity_ViewBinding<T extends CloudExtensionDetailListActivity> extends BaseListActivity_ViewBinding<T> {
  /**
   * Held only so unbind() can detach the click listener from the tvReceive view later.
   */
  private View mViewReceive;

  public CloudExtensionDetailListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // tvReceive is looked up once and serves both as the mTvReceive field and as the click target;
    // findRequiredView fails with the given description if the id is absent from the layout.
    target.mTvReceive = Utils.castView(view = Utils.findRequiredView(source, R.id.tvReceive, "field 'mTvReceive' and method 'complete'"), R.id.tvReceive, "field 'mTvReceive'", TextView.class);
    mViewReceive = view;
    // DebouncingOnClickListener keeps a quick double tap from invoking complete() twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.complete();
      }
    });
    target.mTvReceiveTip = Utils.findRequiredViewAsType(source, R.id.tvReceiveTip, "field 'mTvReceiveTip'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mLayoutReceive = Utils.findRequiredViewAsType(source, R.id.layoutReceive, "field 'mLayoutReceive'", LinearLayout.class);
    target.mLayoutGrant = Utils.findRequiredViewAsType(source, R.id.layoutGrant, "field 'mLayoutGrant'", RelativeLayout.class);
    target.mTvTitleGrant = Utils.findRequiredViewAsType(source, R.id.tvTitleGrant, "field 'mTvTitleGrant'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", TextView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvGtantMoney = Utils.findRequiredViewAsType(source, R.id.tvGtantMoney, "field 'mTvGtantMoney'", TextView.class);
    target.mTvGrant = Utils.findRequiredViewAsType(source, R.id.tvGrant, "field 'mTvGrant'", TextView.class);
  }

  @Override
  public void unbind() {
    // target is read into a local before super.unbind() so the fields below can be cleared without
    // relying on this.target afterwards.
    T target = this.target;
    super.unbind();

    target.mTvReceive = null;
    target.mTvReceiveTip = null;
    target.mTvTitle = null;
    target.mLayoutReceive = null;
    target.mLayoutGrant = null;
    target.mTvTitleGrant = null;
    target.mTvMoney = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvGtantMoney = null;
    target.mTvGrant = null;

    mViewReceive.setOnClickListener(null);
    mViewReceive = null;
  }
}
