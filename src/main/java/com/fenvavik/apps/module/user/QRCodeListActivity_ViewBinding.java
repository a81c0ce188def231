/*
 * Connects QRCodeListActivity to its layout. It assigns four required views to the activity's
 * fields and routes clicks on tvCode, tvSave and tvShare to copy, save and share. The three
 * clicked views are kept in fields so that unbind can remove their listeners after clearing the
 * activity's references. A second unbind throws.
 */
package com.fenvavik.apps.module.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

public class QRCodeListActivity_ViewBinding<T extends QRCodeListActivity> implements Unbinder {
  protected T target;

  private View tvCodeClickView;

  private View tvSaveView;

  private View tvShareView;

  @UiThread
  public QRCodeListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A required-view lookup fails when the id is missing from the layout or has another type, so
    // the layout must contain each of these ids.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    // tvCode is both a bound field and a click source, so the found view goes into the shared
    // local view and is also saved as tvCodeClickView.
    target.mTvCode = Utils.castView(view = Utils.findRequiredView(source, R.id.tvCode, "field 'mTvCode' and method 'copy'"), R.id.tvCode, "field 'mTvCode'", TextView.class);
    tvCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copy();
      }
    });
    // tvSave and tvShare are not stored on the activity; they are looked up only to receive the
    // debounced clicks.
    view = Utils.findRequiredView(source, R.id.tvSave, "method 'save'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'share'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvCode = null;

    tvCodeClickView.setOnClickListener(null);
    tvCodeClickView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    this.target = null;
  }
}
