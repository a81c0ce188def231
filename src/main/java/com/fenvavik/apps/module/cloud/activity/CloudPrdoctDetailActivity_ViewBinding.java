/*
 * Binds the avatar, tagged title, property and stock type views of CloudPrdoctDetailActivity after
 * the base list bindings, failing if any id is missing from the layout, and nulls them again in
 * unbind().
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;
import com.fenvavik.apps.shared.component.TagTextView;

public class CloudPrdoctDetailActivity_ViewBinding<T extends CloudPrdoctDetailActivity> extends BaseListActivity_ViewBinding<T> {
  public CloudPrdoctDetailActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    // Cast to TagTextView so the activity can call setTags on the title; the layout view must be
    // of that type for the cast to succeed.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TagTextView.class);
    target.mTvProperty = Utils.findRequiredViewAsType(source, R.id.tvProperty, "field 'mTvProperty'", TextView.class);
    target.mTvStockType = Utils.findRequiredViewAsType(source, R.id.tvStockType, "field 'mTvStockType'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mIvAvatar = null;
    target.mTvTitle = null;
    target.mTvProperty = null;
    target.mTvStockType = null;
  }
}
