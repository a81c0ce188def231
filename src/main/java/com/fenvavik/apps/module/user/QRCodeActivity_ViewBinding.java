/*
 * Connects QRCodeActivity to its layout. The constructor finds the required ivQrCode view, stores
 * it as the activity's mQrCodeIv and makes a click on it call preview. unbind reverses both steps
 * and may run only once.
 */
package com.fenvavik.apps.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

public class QRCodeActivity_ViewBinding<T extends QRCodeActivity> implements Unbinder {
  protected T target;

  private View ivQrCodeView;

  @UiThread
  public QRCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mQrCodeIv = Utils.castView(view = Utils.findRequiredView(source, R.id.ivQrCode, "field 'mQrCodeIv' and method 'preview'"), R.id.ivQrCode, "field 'mQrCodeIv'", ImageView.class);
    // Kept so that unbind can detach the click listener from this same view.
    ivQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.preview();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mQrCodeIv = null;

    ivQrCodeView.setOnClickListener(null);
    ivQrCodeView = null;

    this.target = null;
  }
}
