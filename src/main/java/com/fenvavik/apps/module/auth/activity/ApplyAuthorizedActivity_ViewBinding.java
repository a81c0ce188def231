/*
 * Connects ApplyAuthorizedActivity to its layout for ButterKnife. The constructor looks up the
 * four text fields by id, stores them on the activity and makes a tap on the apply button call
 * apply. unbind reverses each of these steps and may run only once.
 */
package com.fenvavik.apps.module.auth.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

public class ApplyAuthorizedActivity_ViewBinding<T extends ApplyAuthorizedActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener it set.
   */
  private View applyView;

  public ApplyAuthorizedActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or the view is not an EditText; the quoted text
    // names the field in that error.
    target.mEdCompany = Utils.findRequiredViewAsType(source, R.id.edCompany, "field 'mEdCompany'", EditText.class);
    target.mEdBusinessLicense = Utils.findRequiredViewAsType(source, R.id.edBusinessLicense, "field 'mEdBusinessLicense'", EditText.class);
    target.mEdLegalEntity = Utils.findRequiredViewAsType(source, R.id.edLegalEntity, "field 'mEdLegalEntity'", EditText.class);
    target.mEdWechat = Utils.findRequiredViewAsType(source, R.id.edWechat, "field 'mEdWechat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvApply, "method 'apply'");
    applyView = view;
    // The debouncing listener ignores further taps until the main thread re-enables clicks, so a
    // quick double tap calls apply once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind reaches this check after the first has set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEdCompany = null;
    target.mEdBusinessLicense = null;
    target.mEdLegalEntity = null;
    target.mEdWechat = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    applyView.setOnClickListener(null);
    applyView = null;

    this.target = null;
  }
}
