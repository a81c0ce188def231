/*
 * Looks up the three header views in the inflated layout after the base binding has bound its own
 * views, and sets the fragment fields back to null on unbind.
 */
package com.fenvavik.apps.module.cloud.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListFragment_ViewBinding;

public class CloudExtensionMonthListFragment_ViewBinding<T extends CloudExtensionMonthListFragment> extends BaseListFragment_ViewBinding<T> {
  public CloudExtensionMonthListFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails with the field name in the message if the layout has no view with this id.
    target.mSpacer = Utils.findRequiredView(source, R.id.spacer, "field 'mSpacer'");
    target.mTvGrant = Utils.findRequiredViewAsType(source, R.id.tvGrant, "field 'mTvGrant'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the fields can still be cleared after the base unbind runs.
    T target = this.target;
    super.unbind();

    target.mSpacer = null;
    target.mTvGrant = null;
    target.mTvMoney = null;
  }
}
