/*
 * Connects PayActivity's layout to the activity. The constructor looks each id up in the source
 * view, stores the result in a field of the target, and gives ten of the views a debounced click
 * listener that calls back into the target. Those ten views are also kept here so that unbind can
 * take the listeners off again. unbind must run once after the views are no longer needed; it
 * clears the target's fields first, then the listeners, and finally its own target reference.
 */
package com.fenvavik.apps.module.pay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.PayTypeLayout;
import com.suke.widget.SwitchButton;

/**
 * Binds the views of PayActivity (its @BindView fields and the address, remark, freight, coupon,
 * total, list and confirm views it uses without the annotation) and routes the clicks to
 * selectSendType, selectAddress, selectCoupon, pickUpLayout, checkData and onCardViewClicked.
 */
public class PayActivity_ViewBinding<T extends PayActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled at the end of unbind; null here means the bindings were
   * already cleared.
   */
  protected T target;

  /**
   * Each of these holds a view that got a click listener, so unbind can clear that listener
   * without looking the view up again; they stay untyped because only setOnClickListener is called
   * on them.
   */
  private View tvSelectAddressView;
  private View tvSelectPickUpView;
  private View selectAddressTvView;
  private View layoutAddressView;
  private View confirmBtnView;
  private View layoutCouponView;
  private View ivIdCardCleanView;
  private View ivIdCardEditView;
  private View tvCardSaveView;
  private View layoutPickUpView;

  /**
   * Binding happens in one pass in the order below; an id missing from source, or a view of the
   * wrong class, makes a ButterKnife Utils call throw, leaving the fields set before it in place
   * and the rest unset.
   */
  public PayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the untyped lookup, then is cast for the field,
    // saved in the matching member and given its listener.
    View view;
    target.mFlSendType = Utils.findRequiredViewAsType(source, R.id.fl_sendType, "field 'mFlSendType'", FrameLayout.class);
    target.mTvshipTip = Utils.findRequiredViewAsType(source, R.id.tv_shipTip, "field 'mTvshipTip'", TextView.class);
    // Assigned straight from findRequiredView, which returns a plain View, so no class check is
    // made here.
    target.mViewTipLine = Utils.findRequiredView(source, R.id.view_tipLine, "field 'mViewTipLine'");
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'mLayoutAddress'", LinearLayout.class);
    // The description text is used only in the exception message when the id is missing or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.tvSelectAddress, "field 'mTvSelectAddress' and method 'selectSendType'");
    // castView throws with this description if the view found is not a TextView or a subclass of
    // it.
    target.mTvSelectAddress = Utils.castView(view, R.id.tvSelectAddress, "field 'mTvSelectAddress'", TextView.class);
    tvSelectAddressView = view;
    // ButterKnife's debouncing listener shares one enabled flag among all its instances, so a
    // second tap on any of these views before the main thread re-enables it is dropped; for
    // example, a double tap on the confirm button calls checkData once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on, so selectSendType can tell this view from tvSelectPickUp
        // below, which calls the same method.
        target.selectSendType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSelectPickUp, "field 'mTvSelectPickUp' and method 'selectSendType'");
    target.mTvSelectPickUp = Utils.castView(view, R.id.tvSelectPickUp, "field 'mTvSelectPickUp'", TextView.class);
    tvSelectPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSendType(p0);
      }
    });
    target.mTvSelectAddressUp = Utils.findRequiredViewAsType(source, R.id.tv_select_address_up, "field 'mTvSelectAddressUp'", TextView.class);
    target.mLayoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'mLayoutPay'", LinearLayout.class);
    // This view and layoutAddress below both call selectAddress with no argument, so a tap on
    // either has the same effect.
    view = Utils.findRequiredView(source, R.id.selectAddressTv, "field 'mSelectAddressTv' and method 'selectAddress'");
    target.mSelectAddressTv = Utils.castView(view, R.id.selectAddressTv, "field 'mSelectAddressTv'", TextView.class);
    selectAddressTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'mAddressInfoLayout' and method 'selectAddress'");
    target.mAddressInfoLayout = Utils.castView(view, R.id.layoutAddress, "field 'mAddressInfoLayout'", RelativeLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectAddress();
      }
    });
    target.mContactsTv = Utils.findRequiredViewAsType(source, R.id.contactsTv, "field 'mContactsTv'", TextView.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'mPhoneTv'", TextView.class);
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.addressDetailTv, "field 'mDetailTv'", TextView.class);
    target.mRemarkEt = Utils.findRequiredViewAsType(source, R.id.remarkEt, "field 'mRemarkEt'", EditText.class);
    target.mFreightTv = Utils.findRequiredViewAsType(source, R.id.freightTv, "field 'mFreightTv'", TextView.class);
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'mCouponTv'", TextView.class);
    target.mTotalTv = Utils.findRequiredViewAsType(source, R.id.totalTv, "field 'mTotalTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // Cast to TextView, so the confirm view in the layout may be a TextView or any subclass such
    // as Button.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'mConfirmBtn' and method 'checkData'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkData();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_coupon, "field 'mCouponLayout' and method 'selectCoupon'");
    target.mCouponLayout = Utils.castView(view, R.id.layout_coupon, "field 'mCouponLayout'", LinearLayout.class);
    layoutCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCoupon();
      }
    });
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layout_score, "field 'mLayoutScore'", LinearLayout.class);
    target.mTvScoreMoney = Utils.findRequiredViewAsType(source, R.id.tv_scoreMoney, "field 'mTvScoreMoney'", TextView.class);
    target.mAddressArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_address_arrow, "field 'mAddressArrowIv'", ImageView.class);
    target.mTvRatioPrice = Utils.findRequiredViewAsType(source, R.id.tv_ratioPrice, "field 'mTvRatioPrice'", TextView.class);
    target.mLayoutRatio = Utils.findRequiredViewAsType(source, R.id.layout_ratio, "field 'mLayoutRatio'", LinearLayout.class);
    target.mTvScoreTips = Utils.findRequiredViewAsType(source, R.id.tv_scoreTips, "field 'mTvScoreTips'", TextView.class);
    // SwitchButton comes from a third-party library; the cast checks only that the layout's view
    // is that class or a subclass.
    target.mSwitchScore = Utils.findRequiredViewAsType(source, R.id.switch_score, "field 'mSwitchScore'", SwitchButton.class);
    target.mLayoutScoreClick = Utils.findRequiredViewAsType(source, R.id.layout_scoreClick, "field 'mLayoutScoreClick'", LinearLayout.class);
    target.mTvPeach = Utils.findRequiredViewAsType(source, R.id.tv_peach, "field 'mTvPeach'", TextView.class);
    target.mLayoutVipUpdate = Utils.findRequiredViewAsType(source, R.id.layout_vipUpdate, "field 'mLayoutVipUpdate'", LinearLayout.class);
    target.mIvVipUpdate = Utils.findRequiredViewAsType(source, R.id.iv_vipUpdate, "field 'mIvVipUpdate'", ImageView.class);
    target.mTvVipUpdate = Utils.findRequiredViewAsType(source, R.id.tv_vipUpdate, "field 'mTvVipUpdate'", TextView.class);
    target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'mEtIdCard'", EditText.class);
    // ivIdCardClean, ivIdCardEdit and tvCardSave all call onCardViewClicked with the tapped view,
    // so that method can branch on the view or its id.
    view = Utils.findRequiredView(source, R.id.ivIdCardClean, "field 'mIvIdCardClean' and method 'onCardViewClicked'");
    target.mIvIdCardClean = Utils.castView(view, R.id.ivIdCardClean, "field 'mIvIdCardClean'", ImageView.class);
    ivIdCardCleanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
    target.mLayoutIdCardEdit = Utils.findRequiredViewAsType(source, R.id.layout_idCardEdit, "field 'mLayoutIdCardEdit'", LinearLayout.class);
    target.mTvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_idCard, "field 'mTvIdCard'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivIdCardEdit, "field 'mIvIdCardEdit' and method 'onCardViewClicked'");
    target.mIvIdCardEdit = Utils.castView(view, R.id.ivIdCardEdit, "field 'mIvIdCardEdit'", ImageView.class);
    ivIdCardEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
    target.mPbIdCart = Utils.findRequiredViewAsType(source, R.id.pb_idCart, "field 'mPbIdCart'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.tvCardSave, "field 'mTvCardSave' and method 'onCardViewClicked'");
    target.mTvCardSave = Utils.castView(view, R.id.tvCardSave, "field 'mTvCardSave'", TextView.class);
    tvCardSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCardViewClicked(p0);
      }
    });
    target.mLayoutIdCardRead = Utils.findRequiredViewAsType(source, R.id.layout_idCardRead, "field 'mLayoutIdCardRead'", LinearLayout.class);
    target.mLayoutIdCard = Utils.findRequiredViewAsType(source, R.id.layout_idCard, "field 'mLayoutIdCard'", FrameLayout.class);
    // The last listener set up; layoutPickUpView, like the other nine saved views, has its
    // listener cleared again in unbind.
    view = Utils.findRequiredView(source, R.id.layout_pickUp, "field 'mPickUpLayout' and method 'pickUpLayout'");
    target.mPickUpLayout = Utils.castView(view, R.id.layout_pickUp, "field 'mPickUpLayout'", LinearLayout.class);
    layoutPickUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.pickUpLayout();
      }
    });
    target.mTvPickUp = Utils.findRequiredViewAsType(source, R.id.tv_pickUp, "field 'mTvPickUp'", TextView.class);
    target.mLayoutYunCangBuy = Utils.findRequiredViewAsType(source, R.id.layout_yunCangBuy, "field 'mLayoutYunCangBuy'", LinearLayout.class);
    target.mLayoutStock = Utils.findRequiredViewAsType(source, R.id.layout_stock, "field 'mLayoutStock'", LinearLayout.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    // PayTypeLayout is the app's own component; like every other field here, it must be present in
    // the layout or construction fails.
    target.mLayoutPayType = Utils.findRequiredViewAsType(source, R.id.layout_payType, "field 'mLayoutPayType'", PayTypeLayout.class);
  }

  /**
   * Meant for a single call: a second call finds target null and throws. The saved views below are
   * used without null checks, so unbind expects the constructor to have completed.
   */
  @Override
  public void unbind() {
    // Read into a local so the field can be nulled at the end while the body still works on the
    // same activity.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields means the activity no longer holds the views after unbind,
    // so later code in PayActivity must not use them.
    target.mFlSendType = null;
    target.mTvshipTip = null;
    target.mViewTipLine = null;
    target.mLayoutAddress = null;
    target.mTvSelectAddress = null;
    target.mTvSelectPickUp = null;
    target.mTvSelectAddressUp = null;
    target.mLayoutPay = null;
    target.mSelectAddressTv = null;
    target.mAddressInfoLayout = null;
    target.mContactsTv = null;
    target.mPhoneTv = null;
    target.mDetailTv = null;
    target.mRemarkEt = null;
    target.mFreightTv = null;
    target.mCouponTv = null;
    target.mTotalTv = null;
    target.mRecyclerView = null;
    target.mConfirmBtn = null;
    target.mCouponLayout = null;
    target.mLayoutScore = null;
    target.mTvScoreMoney = null;
    target.mAddressArrowIv = null;
    target.mTvRatioPrice = null;
    target.mLayoutRatio = null;
    target.mTvScoreTips = null;
    target.mSwitchScore = null;
    target.mLayoutScoreClick = null;
    target.mTvPeach = null;
    target.mLayoutVipUpdate = null;
    target.mIvVipUpdate = null;
    target.mTvVipUpdate = null;
    target.mEtIdCard = null;
    target.mIvIdCardClean = null;
    target.mLayoutIdCardEdit = null;
    target.mTvIdCard = null;
    target.mIvIdCardEdit = null;
    target.mPbIdCart = null;
    target.mTvCardSave = null;
    target.mLayoutIdCardRead = null;
    target.mLayoutIdCard = null;
    target.mPickUpLayout = null;
    target.mTvPickUp = null;
    target.mLayoutYunCangBuy = null;
    target.mLayoutStock = null;
    target.mTvStock = null;
    target.mLayoutPayType = null;

    // Listeners are cleared before the references so the views no longer hold the anonymous
    // listeners, each of which keeps the target reachable through the captured final parameter.
    tvSelectAddressView.setOnClickListener(null);
    tvSelectAddressView = null;
    tvSelectPickUpView.setOnClickListener(null);
    tvSelectPickUpView = null;
    selectAddressTvView.setOnClickListener(null);
    selectAddressTvView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    layoutCouponView.setOnClickListener(null);
    layoutCouponView = null;
    ivIdCardCleanView.setOnClickListener(null);
    ivIdCardCleanView = null;
    ivIdCardEditView.setOnClickListener(null);
    ivIdCardEditView = null;
    tvCardSaveView.setOnClickListener(null);
    tvCardSaveView = null;
    layoutPickUpView.setOnClickListener(null);
    layoutPickUpView = null;

    // Cleared last; this is the marker that the check at the top of unbind uses to reject a repeat
    // call.
    this.target = null;
  }
}
