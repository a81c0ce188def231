/*
 * Binds the activity's magic indicator and view pager fields from the inflated view tree in the
 * constructor and clears them in unbind. The binding must be created before the fields are used,
 * and unbind may run only once.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class MyVipCloudOrderListActivity_ViewBinding<T extends MyVipCloudOrderListActivity> implements Unbinder {
  protected T target;

  public MyVipCloudOrderListActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mMagicIndicator = Utils.findRequiredViewAsType(source, R.id.magicIndicator, "field 'mMagicIndicator'", MagicIndicator.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMagicIndicator = null;
    target.mViewPager = null;

    this.target = null;
  }
}
