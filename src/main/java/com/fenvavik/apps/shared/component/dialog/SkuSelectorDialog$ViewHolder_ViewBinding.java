/*
 * Binds the title text and flexbox tag container of one SKU property row into its ViewHolder, and
 * nulls both fields again on unbind. Both lookups are required, so the row layout must contain
 * titleTv and tagContainer, or binding throws.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.google.android.flexbox.FlexboxLayout;

public class SkuSelectorDialog$ViewHolder_ViewBinding<T extends SkuSelectorDialog.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SkuSelectorDialog$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.tagContainer = Utils.findRequiredViewAsType(source, R.id.tagContainer, "field 'tagContainer'", FlexboxLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call clears target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleTv = null;
    target.tagContainer = null;

    this.target = null;
  }
}
