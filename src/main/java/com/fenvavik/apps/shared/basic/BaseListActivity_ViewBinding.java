/*
 * Binds BaseListActivity's two list views from a source view and releases them again. The
 * constructor fills mRefreshLayout and mRecyclerView on the target, and unbind nulls both and
 * drops the target, so a second unbind on the same binding throws.
 */
package com.fenvavik.apps.shared.basic;

import android.support.annotation.CallSuper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

public class BaseListActivity_ViewBinding<T extends BaseListActivity> implements Unbinder {
  protected T target;

  public BaseListActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails when the id is absent from the source view or the view found there has
    // another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}
