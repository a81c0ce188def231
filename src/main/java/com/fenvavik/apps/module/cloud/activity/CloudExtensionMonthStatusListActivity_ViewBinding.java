/*
 * Binds the tvTitle, tvStatusStr and tvMoney views of CloudExtensionMonthStatusListActivity after
 * the base list bindings, with each lookup failing if its id is missing, and sets those fields
 * back to null in unbind() once the base unbind has run.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class CloudExtensionMonthStatusListActivity_ViewBinding<T extends CloudExtensionMonthStatusListActivity> extends BaseListActivity_ViewBinding<T> {
  public CloudExtensionMonthStatusListActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvStatusStr = Utils.findRequiredViewAsType(source, R.id.tvStatusStr, "field 'mTvStatusStr'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", TextView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local so the clearing below does not depend on this.target after super.unbind().
    T target = this.target;
    super.unbind();

    target.mTvTitle = null;
    target.mTvStatusStr = null;
    target.mTvMoney = null;
  }
}
