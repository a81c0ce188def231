/*
 * Connects the scale screen's layout to its fields. The constructor looks up each view by id in
 * source and assigns it to the activity, and it attaches click listeners that call rightIv for
 * headerRight and back for headerLeft. unbind undoes this by nulling the fields and removing the
 * listeners.
 */
package com.fenvavik.apps.module.weigh.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

public class BodyFatScaleActivity_ViewBinding<T extends BodyFatScaleActivity> implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind finds it null and throws IllegalStateException.
   */
  protected T target;

  /**
   * Both header views are kept so unbind can remove their click listeners.
   */
  private View headerRightView;

  private View headerLeftView;

  @UiThread
  public BodyFatScaleActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing, and the quoted text names the field or
    // method in that error.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mViewYinying = Utils.findRequiredView(source, R.id.viewYinying, "field 'mViewYinying'");
    target.mVpop = Utils.findRequiredView(source, R.id.vPop, "field 'mVpop'");
    View view;
    // headerRight is looked up once, then used both as the mHeaderRight field and as the rightIv
    // click target.
    view = Utils.findRequiredView(source, R.id.headerRight, "field 'mHeaderRight' and method 'rightIv'");
    target.mHeaderRight = Utils.castView(view, R.id.headerRight, "field 'mHeaderRight'", ImageView.class);
    headerRightView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rightIv();
      }
    });
    target.mLayoutShowWeight = Utils.findRequiredViewAsType(source, R.id.layoutShowWeight, "field 'mLayoutShowWeight'", RelativeLayout.class);
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layoutUserInfo, "field 'mLayoutUserInfo'", ScrollView.class);
    target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.layoutData, "field 'mLayoutData'", LinearLayout.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'mTvWeight'", TextView.class);
    target.mIvLoading = Utils.findRequiredViewAsType(source, R.id.ivLoading, "field 'mIvLoading'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.headerLeft, "method 'back'");
    headerLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mViewYinying = null;
    target.mVpop = null;
    target.mHeaderRight = null;
    target.mLayoutShowWeight = null;
    target.mLayoutUserInfo = null;
    target.mLayoutData = null;
    target.mTvWeight = null;
    target.mIvLoading = null;

    headerRightView.setOnClickListener(null);
    headerRightView = null;
    headerLeftView.setOnClickListener(null);
    headerLeftView = null;

    this.target = null;
  }
}
