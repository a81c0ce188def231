/*
 * Binds UpgradePartnerActivity's thirteen view fields to its layout and wires three clicks:
 * cleanBtn calls cleanKeyword, tvSearch calls search, and tvUpgrade calls upgrade. A view that is
 * both a field and a click target is found once with findRequiredView, then cast to the field type
 * with castView, so one lookup serves both uses. Plain fields use findRequiredViewAsType. unbind
 * nulls every field and removes all three listeners, and may run only once.
 */
package com.fenvavik.apps.module.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

public class UpgradePartnerActivity_ViewBinding<T extends UpgradePartnerActivity> implements Unbinder {
  protected T target;

  /**
   * The three views with listeners are kept only so unbind can detach them.
   */
  private View cleanBtnView;

  private View searchBtnView;

  private View upgradeBtnView;

  public UpgradePartnerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keywordEt, "field 'mKeywordEt'", EditText.class);
    View view;
    // The description string is used in the error message if the view is missing, naming both the
    // field and the method that depend on it.
    view = Utils.findRequiredView(source, R.id.cleanBtn, "field 'mCleanBtn' and method 'cleanKeyword'");
    target.mCleanBtn = Utils.castView(view, R.id.cleanBtn, "field 'mCleanBtn'", ImageView.class);
    cleanBtnView = view;
    // Debounced clicks keep a fast double tap from calling the target method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanKeyword();
      }
    });
    // The search view both fills mTvSearch and triggers search.
    view = Utils.findRequiredView(source, R.id.tvSearch, "field 'mTvSearch' and method 'search'");
    target.mTvSearch = Utils.castView(view, R.id.tvSearch, "field 'mTvSearch'", TextView.class);
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'mTvPhone'", TextView.class);
    target.mLayoutUserInfo = Utils.findRequiredViewAsType(source, R.id.layoutUserInfo, "field 'mLayoutUserInfo'", RelativeLayout.class);
    // The upgrade view is both mTvUpgrade and the trigger for upgrade, which opens the confirm
    // dialog.
    view = Utils.findRequiredView(source, R.id.tvUpgrade, "field 'mTvUpgrade' and method 'upgrade'");
    target.mTvUpgrade = Utils.castView(view, R.id.tvUpgrade, "field 'mTvUpgrade'", TextView.class);
    upgradeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upgrade();
      }
    });
    // The remaining views are display only and get no listeners.
    target.mTvUpgraded = Utils.findRequiredViewAsType(source, R.id.tvUpgraded, "field 'mTvUpgraded'", TextView.class);
    target.noDataIcon = Utils.findRequiredViewAsType(source, R.id.noDataIcon, "field 'noDataIcon'", ImageView.class);
    target.noDataLabel = Utils.findRequiredViewAsType(source, R.id.noDataLabel, "field 'noDataLabel'", TextView.class);
    target.mLayoutNoData = Utils.findRequiredViewAsType(source, R.id.layoutNoData, "field 'mLayoutNoData'", LinearLayout.class);
    target.mTvUserNum = Utils.findRequiredViewAsType(source, R.id.tvUserNum, "field 'mTvUserNum'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind fails here, because target is cleared when the first one finishes.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mKeywordEt = null;
    target.mCleanBtn = null;
    target.mTvSearch = null;
    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvPhone = null;
    target.mLayoutUserInfo = null;
    target.mTvUpgrade = null;
    target.mTvUpgraded = null;
    target.noDataIcon = null;
    target.noDataLabel = null;
    target.mLayoutNoData = null;
    target.mTvUserNum = null;

    // Clearing the listeners stops the views from calling methods on an unbound activity.
    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    upgradeBtnView.setOnClickListener(null);
    upgradeBtnView = null;

    this.target = null;
  }
}
