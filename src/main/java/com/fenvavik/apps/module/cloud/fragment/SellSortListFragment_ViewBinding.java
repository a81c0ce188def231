/*
 * Looks up the no-data layout in the inflated view after the base binding has run, and sets the
 * field back to null on unbind.
 */
package com.fenvavik.apps.module.cloud.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListFragment_ViewBinding;

public class SellSortListFragment_ViewBinding<T extends SellSortListFragment> extends BaseListFragment_ViewBinding<T> {
  public SellSortListFragment_ViewBinding(T target, View source) {
    super(target, source);

    // Fails with the field name in the message if the id is missing or the view is not a
    // LinearLayout.
    target.mLayoutNodata = Utils.findRequiredViewAsType(source, R.id.layoutNodata, "field 'mLayoutNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    super.unbind();

    target.mLayoutNodata = null;
  }
}
