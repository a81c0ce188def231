/*
 * Binds the school fragment's bar padding view on top of the list-fragment bindings and clears
 * that field when unbound.
 */
package com.fenvavik.apps.module.school.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListFragment_ViewBinding;

public class SchoolFragment_ViewBinding<T extends SchoolFragment> extends BaseListFragment_ViewBinding<T> {
  public SchoolFragment_ViewBinding(T target, View source) {
    super(target, source);

    target.mBarPading = Utils.findRequiredView(source, R.id.barPading, "field 'mBarPading'");
  }

  @Override
  public void unbind() {
    // Captured before super.unbind() so the field can still be cleared afterwards.
    T target = this.target;

    super.unbind();

    target.mBarPading = null;
  }
}
