package com.fenvavik.apps.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

/**
 * RegionAreaActivity binds no views of its own; the base list binding binds mRefreshLayout and
 * mRecyclerView. Its header's views are bound by RegionAreaActivity$ViewHolder_ViewBinding.
 */
public class RegionAreaActivity_ViewBinding<T extends RegionAreaActivity> extends BaseListActivity_ViewBinding<T> {

  @UiThread
  public RegionAreaActivity_ViewBinding(T target, View source) {
    super(target, source);
  }

  @Override
  @CallSuper
  public void unbind() {
    super.unbind();
  }
}
