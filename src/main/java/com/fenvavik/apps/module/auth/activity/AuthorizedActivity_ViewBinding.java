/*
 * Connects AuthorizedActivity to its layout for ButterKnife. It sets the certificate image view on
 * the activity and clears it again in unbind, which may run only once.
 */
package com.fenvavik.apps.module.auth.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

public class AuthorizedActivity_ViewBinding<T extends AuthorizedActivity> implements Unbinder {
  protected T target;

  public AuthorizedActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if ivAuthorized is missing or is not a SimpleDraweeView.
    target.mAuthorized = Utils.findRequiredViewAsType(source, R.id.ivAuthorized, "field 'mAuthorized'", SimpleDraweeView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAuthorized = null;

    this.target = null;
  }
}
