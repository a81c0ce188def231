/*
 * Binds BodyFatLoadingActivity's three view fields from its layout by id and clears them again on
 * unbind, in the ButterKnife binder form.
 */
package com.fenvavik.apps.module.weigh.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

public class BodyFatLoadingActivity_ViewBinding<T extends BodyFatLoadingActivity> implements Unbinder {
  protected T target;

  public BodyFatLoadingActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the field
    // name goes into the message.
    target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.layoutData, "field 'mLayoutData'", LinearLayout.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'mTvWeight'", TextView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'mIvLoading'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutData = null;
    target.mTvWeight = null;
    target.mIvLoading = null;

    this.target = null;
  }
}
