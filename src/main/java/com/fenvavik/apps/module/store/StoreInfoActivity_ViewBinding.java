/*
 * Binds the views of a store-info screen into fields of a StoreInfoActivity, attaches two click
 * handlers, and undoes both on unbind. The constructor looks up each view by id under the given
 * source view and assigns it to a field on the target. The two clickable views are also kept in
 * this object so that unbind can detach their listeners. unbind may be called only once.
 */
package com.fenvavik.apps.module.store;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

public class StoreInfoActivity_ViewBinding<T extends StoreInfoActivity> implements Unbinder {
  /**
   * Set until unbind runs; a null here marks the bindings as cleared, which is what the guard in
   * unbind checks.
   */
  protected T target;

  /**
   * This object's own reference to the express-setting row, kept so unbind can remove its listener
   * after the target's field has already been nulled.
   */
  private View layoutExpressSettingView;

  private View tvSubmitView;

  /**
   * Each lookup throws IllegalStateException if the id is missing from source or the view is not
   * of the stated class, and the quoted description names the field in that error.
   */
  public StoreInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mAvatarLayout = Utils.findRequiredViewAsType(source, R.id.avatarLayout, "field 'mAvatarLayout'", LinearLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'mTvAddress'", TextView.class);
    target.mTvContacts = Utils.findRequiredViewAsType(source, R.id.tvContacts, "field 'mTvContacts'", TextView.class);
    target.mTvContactsPhone = Utils.findRequiredViewAsType(source, R.id.tvContactsPhone, "field 'mTvContactsPhone'", TextView.class);
    target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tvExpress, "field 'mTvExpress'", TextView.class);
    target.mTvShipAddress = Utils.findRequiredViewAsType(source, R.id.tvShipAddress, "field 'mTvShipAddress'", TextView.class);
    target.mTvExpressScoreSetting = Utils.findRequiredViewAsType(source, R.id.tvExpressScoreSetting, "field 'mTvExpressScoreSetting'", TextView.class);
    target.mIvQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'mIvQrCode'", SimpleDraweeView.class);
    target.mTvShipType = Utils.findRequiredViewAsType(source, R.id.tvShipType, "field 'mTvShipType'", TextView.class);
    // The view is looked up without a type first, so the same View instance serves both the typed
    // field and the click listener.
    view = Utils.findRequiredView(source, R.id.layoutExpressSetting, "field 'mLayoutExpressSetting' and method 'onExpressSetting'");
    target.mLayoutExpressSetting = Utils.castView(view, R.id.layoutExpressSetting, "field 'mLayoutExpressSetting'", LinearLayout.class);
    layoutExpressSettingView = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap calls onExpressSetting once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onExpressSetting();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'mTvSubmit' and method 'onSubmit'");
    target.mTvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'mTvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSubmit();
      }
    });
    target.mLayoutShipType = Utils.findRequiredViewAsType(source, R.id.layoutShipType, "field 'mLayoutShipType'", LinearLayout.class);
  }

  /**
   * Throws on a second call, nulls every view field on the target, then removes both listeners
   * before dropping its own references.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mAvatarLayout = null;
    target.mTvName = null;
    target.mTvAddress = null;
    target.mTvContacts = null;
    target.mTvContactsPhone = null;
    target.mTvExpress = null;
    target.mTvShipAddress = null;
    target.mTvExpressScoreSetting = null;
    target.mIvQrCode = null;
    target.mTvShipType = null;
    target.mLayoutExpressSetting = null;
    target.mTvSubmit = null;
    target.mLayoutShipType = null;

    // Each listener captures target, so leaving it attached would keep the activity reachable from
    // the view.
    layoutExpressSettingView.setOnClickListener(null);
    layoutExpressSettingView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;

    this.target = null;
  }
}
