/*
 * Connects ApplyAuthorizedFailureActivity to its layout for ButterKnife. The constructor sets the
 * reason text view on the activity and makes a tap on the commit button call commitAgain. unbind
 * clears the view reference and the click listener and may run only once.
 */
package com.fenvavik.apps.module.auth.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

public class ApplyAuthorizedFailureActivity_ViewBinding<T extends ApplyAuthorizedFailureActivity> implements Unbinder {
  protected T target;

  private View commitView;

  public ApplyAuthorizedFailureActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if tvReason is missing from the layout or is not a TextView.
    target.mTvReason = Utils.findRequiredViewAsType(source, R.id.tvReason, "field 'mTvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'commitAgain'");
    commitView = view;
    // Debounced, so a quick double tap starts the form only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitAgain();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvReason = null;

    commitView.setOnClickListener(null);
    commitView = null;

    this.target = null;
  }
}
