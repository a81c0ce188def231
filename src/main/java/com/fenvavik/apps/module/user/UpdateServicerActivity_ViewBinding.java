/*
 * Binds UpdateServicerActivity's six view fields to the views in its layout and wires the tvCommit
 * view to call the activity's commit. Each lookup goes through ButterKnife's required-view
 * helpers, which fail when the id is absent from the layout. unbind nulls the fields and detaches
 * the click listener, and may run only once.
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

public class UpdateServicerActivity_ViewBinding<T extends UpdateServicerActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can remove the click listener from this view.
   */
  private View commitBtnView;

  public UpdateServicerActivity_ViewBinding(final T target, View source) {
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
    // Debounced, so a quick second tap does not call commit again.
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
    // The first unbind clears target, so a second call fails here instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mEditName = null;
    target.mEditMarke = null;
    target.mEditCard = null;

    // Removes the listener so the view no longer calls into the activity after unbinding.
    commitBtnView.setOnClickListener(null);
    commitBtnView = null;

    this.target = null;
  }
}
