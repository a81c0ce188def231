/*
 * Binds the tvMoney and tvClear views of CloudExtensionMonthListActivity on top of the base list
 * bindings, failing if either id is missing from the layout, and clears both fields again in
 * unbind() after the base class unbinds.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class CloudExtensionMonthListActivity_ViewBinding<T extends CloudExtensionMonthListActivity> extends BaseListActivity_ViewBinding<T> {
  public CloudExtensionMonthListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", TextView.class);
    target.mTvClear = Utils.findRequiredViewAsType(source, R.id.tvClear, "field 'mTvClear'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mTvMoney = null;
    target.mTvClear = null;
  }
}
