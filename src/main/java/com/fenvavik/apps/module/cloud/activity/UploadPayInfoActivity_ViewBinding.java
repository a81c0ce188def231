/*
 * Finds the recycler view, submit button and tip text in the inflated layout and assigns them to
 * the activity's fields. It also makes a click on the submit button call submitBtn. unbind
 * reverses all of this and may run only once.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

public class UploadPayInfoActivity_ViewBinding<T extends UploadPayInfoActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener after the mSumbit field has been cleared.
   */
  private View submitBtnView;

  public UploadPayInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    View view;
    // The submit view is looked up once and used for both the mSumbit field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.submitBtn, "field 'mSumbit' and method 'submitBtn'");
    target.mSumbit = Utils.castView(view, R.id.submitBtn, "field 'mSumbit'", TextView.class);
    submitBtnView = view;
    // The debouncing listener ignores very fast repeat taps, which limits duplicate submit
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submitBtn();
      }
    });
    target.mTvTip = Utils.findRequiredViewAsType(source, R.id.tvTip, "field 'mTvTip'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSumbit = null;
    target.mTvTip = null;

    // Removes the listener so the view no longer holds a reference that calls into the target.
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;

    this.target = null;
  }
}
