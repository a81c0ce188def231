/*
 * Connects UpdateStoreActivity's six view fields to its layout and makes a click on tvCommit call
 * the activity's commit. Lookups use ButterKnife's required-view helpers, which fail if an id is
 * missing. unbind nulls every field and detaches the listener, and it can succeed only once per
 * binding.
 */
package com.fenvavik.apps.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

public class UpdateStoreActivity_ViewBinding<T extends UpdateStoreActivity> implements Unbinder {
  protected T target;

  /**
   * Stored only so unbind can clear this view's click listener.
   */
  private View commitBtnView;

  public UpdateStoreActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'mEditName'", EditText.class);
    target.mEditMarke = Utils.findRequiredViewAsType(source, R.id.editMarke, "field 'mEditMarke'", EditText.class);
    target.mEditCard = Utils.findRequiredViewAsType(source, R.id.editCard, "field 'mEditCard'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tvCommit, "method 'commit'");
    commitBtnView = view;
    // Debounced, so repeated fast taps do not start several submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commit();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a repeated call is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mEditName = null;
    target.mEditMarke = null;
    target.mEditCard = null;

    // Detaching the listener stops the view from holding and calling the activity.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    this.target = null;
  }
}
