/*
 * Ties an OrderDetailActivity's widget fields to the views of an inflated layout and sends taps on
 * 25 of those views to the activity's handler methods. The constructor finds each view by resource
 * id under the given root, casts it and writes it into the matching field of the target. For each
 * clickable view it also keeps its own reference and attaches a DebouncingOnClickListener that
 * forwards to a handler. unbind() undoes this: it nulls the target's fields, detaches every stored
 * listener, drops its own references and clears target, so the constructor must run first and
 * unbind only once.
 */
package com.fenvavik.apps.module.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

/**
 * Generic over T so the same binding can fill the fields of OrderDetailActivity or of any subclass
 * passed in as target. Implementing Unbinder lets the owner release all bindings with one unbind()
 * call when the views are no longer used.
 */
public class OrderDetailActivity_ViewBinding<T extends OrderDetailActivity> implements Unbinder {
  /**
   * Activity whose fields are written by the constructor. unbind() sets it back to null, and that
   * null is the marker that makes a second unbind() throw.
   */
  protected T target;

  /**
   * Each of these 25 fields keeps one clickable view so unbind() can remove its listener after the
   * matching target field has already been nulled. Without them the views could no longer be
   * reached at that point, and each listener would keep referencing the activity.
   */
  private View itemShitView;
  private View tvAgressRefundGoodsView;
  private View tvAgressRefundMoneyView;
  private View tvReceiveRefundGoddsView;
  private View itemCancelRefundMoneyView;
  private View itemCancelRefundGoodsView;
  private View itemCheckGroupBuyView;
  private View itemGoGroupBuyView;
  private View tvOrderExpressCodeView;
  private View tvCSView;
  private View orderCodeTvView;
  private View addRefundGoodExpressBtnView;
  private View itemCancelBtnView;
  private View itemPayBtnView;
  private View itemApplyRefundMoneyBtnView;
  private View itemApplyRefundGoodsBtnView;
  private View itemViewExpressBtnView;
  private View orderFinishBtnView;
  private View tvCancelYunCangView;
  private View itemViewExpressBtnYunCangView;
  private View itemPayBtnYunCangView;
  private View itemViewCheckPayInfoYunCangView;
  private View orderFinishBtnYunCangView;
  private View orderAcceptMoneyView;
  private View orderPayFreightView;

  /**
   * source is the root view that every id is looked up under. Each lookup is the required kind, so
   * a missing id or a view of the wrong class ends binding with an exception whose message uses
   * the quoted description string, e.g. "field 'mTvScore'". The quoted field and method names
   * appear only in those messages; the assignments and calls themselves decide what is bound.
   */
  public OrderDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Views that need no click handling are found and cast in a single call and stored straight
    // into the activity's field.
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    target.mLayoutScore = Utils.findRequiredViewAsType(source, R.id.layoutScore, "field 'mLayoutScore'", LinearLayout.class);
    target.mTvRatio = Utils.findRequiredViewAsType(source, R.id.tvRatio, "field 'mTvRatio'", TextView.class);
    target.mTvRatioPrice = Utils.findRequiredViewAsType(source, R.id.tvRatioPrice, "field 'mTvRatioPrice'", TextView.class);
    target.mLayoutRatio = Utils.findRequiredViewAsType(source, R.id.layoutRatio, "field 'mLayoutRatio'", LinearLayout.class);
    // Scratch variable reused for every clickable view: the view is first found untyped, then cast
    // for the field, kept in a private field for unbind(), and finally given its listener.
    View view;
    // The description names the method 'onViewClicked', but the listener below calls the
    // no-argument overload. The two cancel-refund views further down call the overload that takes
    // a View.
    view = Utils.findRequiredView(source, R.id.itemShit, "field 'mItemShit' and method 'onViewClicked'");
    target.mItemShit = Utils.castView(view, R.id.itemShit, "field 'mItemShit'", TextView.class);
    itemShitView = view;
    // DebouncingOnClickListener passes a click on to doClick only while its shared enabled flag is
    // set. It clears the flag on each accepted click and posts a reset, so a burst of taps across
    // any of these views in the same moment reaches a handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view p0 is ignored because this handler takes no arguments.
        target.onViewClicked();
      }
    });
    // From here on every clickable view follows the same four steps as itemShit; only the id, the
    // field and the handler change.
    view = Utils.findRequiredView(source, R.id.tvAgressRefundGoods, "field 'mTvAgressRefundGoods' and method 'onMTvAgressRefundGoodsClicked'");
    target.mTvAgressRefundGoods = Utils.castView(view, R.id.tvAgressRefundGoods, "field 'mTvAgressRefundGoods'", TextView.class);
    tvAgressRefundGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAgressRefundGoodsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAgressRefundMoney, "field 'mTvAgressRefundMoney' and method 'onMTvAgressRefundMoneyClicked'");
    target.mTvAgressRefundMoney = Utils.castView(view, R.id.tvAgressRefundMoney, "field 'mTvAgressRefundMoney'", TextView.class);
    tvAgressRefundMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvAgressRefundMoneyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvReceiveRefundGodds, "field 'mTvReceiveRefundGodds' and method 'onMTvReceiveRefundGoddsClicked'");
    target.mTvReceiveRefundGodds = Utils.castView(view, R.id.tvReceiveRefundGodds, "field 'mTvReceiveRefundGodds'", TextView.class);
    tvReceiveRefundGoddsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMTvReceiveRefundGoddsClicked();
      }
    });
    // mLayoutConpon is only displayed, so it gets the single find-and-cast call with no listener.
    target.mLayoutConpon = Utils.findRequiredViewAsType(source, R.id.layoutConpon, "field 'mLayoutConpon'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.itemCancelRefundMoney, "field 'mItemCancelRefundMoney' and method 'onViewClicked'");
    target.mItemCancelRefundMoney = Utils.castView(view, R.id.itemCancelRefundMoney, "field 'mItemCancelRefundMoney'", TextView.class);
    itemCancelRefundMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on, so the single View-taking onViewClicked receives which of
        // itemCancelRefundMoney and itemCancelRefundGoods fired. The same handler is attached
        // again just below.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemCancelRefundGoods, "field 'mItemCancelRefundGoods' and method 'onViewClicked'");
    target.mItemCancelRefundGoods = Utils.castView(view, R.id.itemCancelRefundGoods, "field 'mItemCancelRefundGoods'", TextView.class);
    itemCancelRefundGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemCheckGroupBuy and itemGoGroupBuy are two separate views, but both forward to the same
    // itemGoGroupBuy() handler. A tap on either one has the same effect.
    view = Utils.findRequiredView(source, R.id.itemCheckGroupBuy, "field 'mItemCheckGroupBuy' and method 'itemGoGroupBuy'");
    target.mItemCheckGroupBuy = Utils.castView(view, R.id.itemCheckGroupBuy, "field 'mItemCheckGroupBuy'", TextView.class);
    itemCheckGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemGoGroupBuy();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemGoGroupBuy, "field 'mItemGoGroupBuy' and method 'itemGoGroupBuy'");
    target.mItemGoGroupBuy = Utils.castView(view, R.id.itemGoGroupBuy, "field 'mItemGoGroupBuy'", TextView.class);
    itemGoGroupBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.itemGoGroupBuy();
      }
    });
    // Money and seller section views are only displayed. They are two RecyclerView and freight
    // TextView pairs, numbered 1 and 2, plus the seller's received amount and the buyer's paid
    // amount.
    target.mLayoutMoney = Utils.findRequiredViewAsType(source, R.id.layoutMoney, "field 'mLayoutMoney'", LinearLayout.class);
    target.mTvSellerBuyerPayMoney = Utils.findRequiredViewAsType(source, R.id.tvSellerBuyerPayMoney, "field 'mTvSellerBuyerPayMoney'", TextView.class);
    target.mRvSellerProduct1 = Utils.findRequiredViewAsType(source, R.id.rvSellerProduct1, "field 'mRvSellerProduct1'", RecyclerView.class);
    target.mTvSellerFeight1 = Utils.findRequiredViewAsType(source, R.id.tvSellerFeight1, "field 'mTvSellerFeight1'", TextView.class);
    target.mTvSellerRecevieMoney = Utils.findRequiredViewAsType(source, R.id.tvSellerRecevieMoney, "field 'mTvSellerRecevieMoney'", TextView.class);
    target.mRvSellerProduct2 = Utils.findRequiredViewAsType(source, R.id.rvSellerProduct2, "field 'mRvSellerProduct2'", RecyclerView.class);
    target.mTvSellerFeight2 = Utils.findRequiredViewAsType(source, R.id.tvSellerFeight2, "field 'mTvSellerFeight2'", TextView.class);
    target.mLayoutSeller = Utils.findRequiredViewAsType(source, R.id.layoutSeller, "field 'mLayoutSeller'", LinearLayout.class);
    target.mTvMoneyTag = Utils.findRequiredViewAsType(source, R.id.tvMoneyTag, "field 'mTvMoneyTag'", TextView.class);
    // Tapping the express code text calls viewExpressCloud(), the same handler bound later to
    // itemViewExpressBtnYunCang. It is not viewExpress(), which itemViewExpressBtn uses.
    view = Utils.findRequiredView(source, R.id.tvOrderExpressCode, "field 'mTvOrderExpressCode' and method 'viewExpressCloud'");
    target.mTvOrderExpressCode = Utils.castView(view, R.id.tvOrderExpressCode, "field 'mTvOrderExpressCode'", TextView.class);
    tvOrderExpressCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewExpressCloud();
      }
    });
    target.mLayoutOrderExpressCode = Utils.findRequiredViewAsType(source, R.id.layoutOrderExpressCode, "field 'mLayoutOrderExpressCode'", LinearLayout.class);
    // tvCS is both stored as a field and wired to onGoCS(), so the activity can change its text or
    // visibility and also respond to taps.
    view = Utils.findRequiredView(source, R.id.tvCS, "field 'mTvCS' and method 'onGoCS'");
    target.mTvCS = Utils.castView(view, R.id.tvCS, "field 'mTvCS'", TextView.class);
    tvCSView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoCS();
      }
    });
    target.mTvPeach = Utils.findRequiredViewAsType(source, R.id.tvPeach, "field 'mTvPeach'", TextView.class);
    target.mStatusTv = Utils.findRequiredViewAsType(source, R.id.statusTv, "field 'mStatusTv'", TextView.class);
    target.mRefundGoodTipsTv = Utils.findRequiredViewAsType(source, R.id.refundGoodTipsTv, "field 'mRefundGoodTipsTv'", TextView.class);
    // The order code TextView doubles as a button: a tap calls copyOrderCode().
    view = Utils.findRequiredView(source, R.id.orderCodeTv, "field 'mOrderCodeTv' and method 'copyOrderCode'");
    target.mOrderCodeTv = Utils.castView(view, R.id.orderCodeTv, "field 'mOrderCodeTv'", TextView.class);
    orderCodeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.copyOrderCode();
      }
    });
    // The layout id is addRefundGoodExpressBtn but the field is mAddRefundGoodInfoBtn. Renaming
    // either one means keeping the id, the cast and the description string in step. The cast to
    // TextView accepts a Button, since Button extends TextView.
    view = Utils.findRequiredView(source, R.id.addRefundGoodExpressBtn, "field 'mAddRefundGoodInfoBtn' and method 'addRefundGoodExpress'");
    target.mAddRefundGoodInfoBtn = Utils.castView(view, R.id.addRefundGoodExpressBtn, "field 'mAddRefundGoodInfoBtn'", TextView.class);
    addRefundGoodExpressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addRefundGoodExpress();
      }
    });
    // Refund detail block: label/value TextView pairs grouped under LinearLayouts, plus an image
    // RecyclerView, all display-only. The mixed field prefixes have no effect on binding.
    target.mRefundLayout = Utils.findRequiredViewAsType(source, R.id.refundLayout, "field 'mRefundLayout'", LinearLayout.class);
    target.mRefundReasonLabelTv = Utils.findRequiredViewAsType(source, R.id.refundReasonLabelTv, "field 'mRefundReasonLabelTv'", TextView.class);
    target.refundReasonValueTv = Utils.findRequiredViewAsType(source, R.id.refundReasonValueTv, "field 'refundReasonValueTv'", TextView.class);
    target.refundApplyMoneyLabelTv = Utils.findRequiredViewAsType(source, R.id.refundApplyMoneyLabelTv, "field 'refundApplyMoneyLabelTv'", TextView.class);
    target.refundApplyMoneyValueTv = Utils.findRequiredViewAsType(source, R.id.refundApplyMoneyValueTv, "field 'refundApplyMoneyValueTv'", TextView.class);
    target.mRefundMoneyLayout = Utils.findRequiredViewAsType(source, R.id.refundMoneyLayout, "field 'mRefundMoneyLayout'", LinearLayout.class);
    target.refundMoneyLabelTv = Utils.findRequiredViewAsType(source, R.id.refundMoneyLabelTv, "field 'refundMoneyLabelTv'", TextView.class);
    target.refundMoneyValueTv = Utils.findRequiredViewAsType(source, R.id.refundMoneyValueTv, "field 'refundMoneyValueTv'", TextView.class);
    target.refundRemarkLayout = Utils.findRequiredViewAsType(source, R.id.refundRemarkLayout, "field 'refundRemarkLayout'", LinearLayout.class);
    target.refundRemarkLabelTv = Utils.findRequiredViewAsType(source, R.id.refundRemarkLabelTv, "field 'refundRemarkLabelTv'", TextView.class);
    target.refundRemarkValueTv = Utils.findRequiredViewAsType(source, R.id.refundRemarkValueTv, "field 'refundRemarkValueTv'", TextView.class);
    target.mImageRecyclerView = Utils.findRequiredViewAsType(source, R.id.imageRecyclerView, "field 'mImageRecyclerView'", RecyclerView.class);
    target.refundExpressCompanyLayout = Utils.findRequiredViewAsType(source, R.id.refundExpressCompanyLayout, "field 'refundExpressCompanyLayout'", LinearLayout.class);
    target.refundExpressCompanyValueTv = Utils.findRequiredViewAsType(source, R.id.refundExpressCompanyValueTv, "field 'refundExpressCompanyValueTv'", TextView.class);
    target.refundExpressCodeLayout = Utils.findRequiredViewAsType(source, R.id.refundExpressCodeLayout, "field 'refundExpressCodeLayout'", LinearLayout.class);
    target.refundExpressCodeValueTv = Utils.findRequiredViewAsType(source, R.id.refundExpressCodeValueTv, "field 'refundExpressCodeValueTv'", TextView.class);
    // Buyer contact, address, store, product list, remarks, date, payment method and price
    // breakdown views. These are read-only targets for the activity to fill.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'mPhoneTv'", TextView.class);
    target.mContactsTv = Utils.findRequiredViewAsType(source, R.id.contactsTv, "field 'mContactsTv'", TextView.class);
    target.mAddressDetailTv = Utils.findRequiredViewAsType(source, R.id.addressDetailTv, "field 'mAddressDetailTv'", TextView.class);
    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.storeNameTv, "field 'mStoreNameTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mBuyerRemarkLayout = Utils.findRequiredViewAsType(source, R.id.buyerRemarkLayout, "field 'mBuyerRemarkLayout'", LinearLayout.class);
    target.mBuyerRemarkTv = Utils.findRequiredViewAsType(source, R.id.buyerRemarkTv, "field 'mBuyerRemarkTv'", TextView.class);
    target.mSellerRemarkLayout = Utils.findRequiredViewAsType(source, R.id.sellerRemarkLayout, "field 'mSellerRemarkLayout'", LinearLayout.class);
    target.mSellerRemarkTv = Utils.findRequiredViewAsType(source, R.id.sellerRemarkTv, "field 'mSellerRemarkTv'", TextView.class);
    target.mCreateDateTv = Utils.findRequiredViewAsType(source, R.id.createDateTv, "field 'mCreateDateTv'", TextView.class);
    target.mPayWayTv = Utils.findRequiredViewAsType(source, R.id.payWayTv, "field 'mPayWayTv'", TextView.class);
    target.mProductTotalTv = Utils.findRequiredViewAsType(source, R.id.productTotalTv, "field 'mProductTotalTv'", TextView.class);
    target.mFreightTv = Utils.findRequiredViewAsType(source, R.id.freightTv, "field 'mFreightTv'", TextView.class);
    target.mCouponTv = Utils.findRequiredViewAsType(source, R.id.couponTv, "field 'mCouponTv'", TextView.class);
    target.mPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.payMoneyTv, "field 'mPayMoneyTv'", TextView.class);
    // mOrderBottomLayout is bound first, then the clickable views placed in the normal order
    // bottom bar. Each has its own handler: cancelOrder, payOrder, applyRefundMoney,
    // applyRefundGoods, viewExpress and finishOrder.
    target.mOrderBottomLayout = Utils.findRequiredViewAsType(source, R.id.orderBottomLayout, "field 'mOrderBottomLayout'", LinearLayout.class);
    // Id itemCancelBtn, field mCancelBtn and handler cancelOrder() differ in name. The id must
    // match the layout, and the field name must match the activity.
    view = Utils.findRequiredView(source, R.id.itemCancelBtn, "field 'mCancelBtn' and method 'cancelOrder'");
    target.mCancelBtn = Utils.castView(view, R.id.itemCancelBtn, "field 'mCancelBtn'", TextView.class);
    itemCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemPayBtn, "field 'mPayBtn' and method 'payOrder'");
    target.mPayBtn = Utils.castView(view, R.id.itemPayBtn, "field 'mPayBtn'", TextView.class);
    itemPayBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOrder();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemApplyRefundMoneyBtn, "field 'mApplyRefundMoneyBtn' and method 'applyRefundMoney'");
    target.mApplyRefundMoneyBtn = Utils.castView(view, R.id.itemApplyRefundMoneyBtn, "field 'mApplyRefundMoneyBtn'", TextView.class);
    itemApplyRefundMoneyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyRefundMoney();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemApplyRefundGoodsBtn, "field 'mApplyRefundGoodsBtn' and method 'applyRefundGoods'");
    target.mApplyRefundGoodsBtn = Utils.castView(view, R.id.itemApplyRefundGoodsBtn, "field 'mApplyRefundGoodsBtn'", TextView.class);
    itemApplyRefundGoodsBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyRefundGoods();
      }
    });
    // Uses viewExpress(), which is distinct from the viewExpressCloud() handler wired to
    // tvOrderExpressCode and the YunCang express button.
    view = Utils.findRequiredView(source, R.id.itemViewExpressBtn, "field 'mViewExpressBtn' and method 'viewExpress'");
    target.mViewExpressBtn = Utils.castView(view, R.id.itemViewExpressBtn, "field 'mViewExpressBtn'", TextView.class);
    itemViewExpressBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewExpress();
      }
    });
    view = Utils.findRequiredView(source, R.id.orderFinishBtn, "field 'mOrderFinishBtn' and method 'finishOrder'");
    target.mOrderFinishBtn = Utils.castView(view, R.id.orderFinishBtn, "field 'mOrderFinishBtn'", TextView.class);
    orderFinishBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishOrder();
      }
    });
    // Pick-up views are display-only and sit outside the two bottom bars.
    target.mLayoutPickUp = Utils.findRequiredViewAsType(source, R.id.layoutPickUp, "field 'mLayoutPickUp'", LinearLayout.class);
    target.mTvPickUp = Utils.findRequiredViewAsType(source, R.id.tvPickUp, "field 'mTvPickUp'", TextView.class);
    // A second bottom bar with its own action views. Its handlers are cancelYunCang,
    // viewExpressCloud, uploadPayInfo, checkPayInfo and orderFinishBtnYunCang, all separate from
    // the normal bar's handlers except for the shared express handler.
    target.mOrderBottomLayoutYunCang = Utils.findRequiredViewAsType(source, R.id.orderBottomLayoutYunCang, "field 'mOrderBottomLayoutYunCang'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvCancelYunCang, "field 'mTvCancelYunCang' and method 'cancelYunCang'");
    target.mTvCancelYunCang = Utils.castView(view, R.id.tvCancelYunCang, "field 'mTvCancelYunCang'", TextView.class);
    tvCancelYunCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelYunCang();
      }
    });
    view = Utils.findRequiredView(source, R.id.itemViewExpressBtnYunCang, "field 'mViewExpressBtnYunCang' and method 'viewExpressCloud'");
    target.mViewExpressBtnYunCang = Utils.castView(view, R.id.itemViewExpressBtnYunCang, "field 'mViewExpressBtnYunCang'", TextView.class);
    itemViewExpressBtnYunCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewExpressCloud();
      }
    });
    // The view is named as a pay button, but its tap calls uploadPayInfo(), not payOrder().
    view = Utils.findRequiredView(source, R.id.itemPayBtnYunCang, "field 'mItemPayBtnYunCang' and method 'uploadPayInfo'");
    target.mItemPayBtnYunCang = Utils.castView(view, R.id.itemPayBtnYunCang, "field 'mItemPayBtnYunCang'", TextView.class);
    itemPayBtnYunCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.uploadPayInfo();
      }
    });
    // The field is spelled mViewCheckPayInfoYunCan while the id ends in YunCang. The description
    // string follows the field spelling.
    view = Utils.findRequiredView(source, R.id.itemViewCheckPayInfoYunCang, "field 'mViewCheckPayInfoYunCan' and method 'checkPayInfo'");
    target.mViewCheckPayInfoYunCan = Utils.castView(view, R.id.itemViewCheckPayInfoYunCang, "field 'mViewCheckPayInfoYunCan'", TextView.class);
    itemViewCheckPayInfoYunCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkPayInfo();
      }
    });
    // The handler shares its name with the field's suffix, orderFinishBtnYunCang(), rather than
    // finishOrder(), which is used by the normal bar.
    view = Utils.findRequiredView(source, R.id.orderFinishBtnYunCang, "field 'mOrderFinishBtnYunCang' and method 'orderFinishBtnYunCang'");
    target.mOrderFinishBtnYunCang = Utils.castView(view, R.id.orderFinishBtnYunCang, "field 'mOrderFinishBtnYunCang'", TextView.class);
    orderFinishBtnYunCangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderFinishBtnYunCang();
      }
    });
    target.mLayoutPayType = Utils.findRequiredViewAsType(source, R.id.layoutPayType, "field 'mLayoutPayType'", LinearLayout.class);
    // Id orderAcceptMoney is stored in field mOrderGetMoney and calls acceptMoney(). These three
    // names must be kept matched by hand.
    view = Utils.findRequiredView(source, R.id.orderAcceptMoney, "field 'mOrderGetMoney' and method 'acceptMoney'");
    target.mOrderGetMoney = Utils.castView(view, R.id.orderAcceptMoney, "field 'mOrderGetMoney'", TextView.class);
    orderAcceptMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.acceptMoney();
      }
    });
    // Last clickable view: orderPayFreight forwards to payFreight(), giving the 25th stored view
    // and listener.
    view = Utils.findRequiredView(source, R.id.orderPayFreight, "field 'mOrderPayFreight' and method 'payFreight'");
    target.mOrderPayFreight = Utils.castView(view, R.id.orderPayFreight, "field 'mOrderPayFreight'", TextView.class);
    orderPayFreightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payFreight();
      }
    });
    // This is the only lookup cast to RelativeLayout, so the address container in the layout must
    // be a RelativeLayout or a subclass of it, or binding fails here.
    target.mLayoutAddress = Utils.findRequiredViewAsType(source, R.id.layoutAddress, "field 'mLayoutAddress'", RelativeLayout.class);
  }

  /**
   * Reverses the constructor: it nulls the target's fields, detaches the listeners and then clears
   * target. Calling it a second time throws instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Works on a local copy so the null check and the nulling that follows use one reference, even
    // though the field itself is cleared at the end.
    T target = this.target;
    // target is null only after a completed unbind(), so this turns a repeated call into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned is set to null, including the 25 clickable ones. After
    // unbind(), activity code that reads these fields sees null rather than views from the
    // released layout.
    target.mTvScore = null;
    target.mLayoutScore = null;
    target.mTvRatio = null;
    target.mTvRatioPrice = null;
    target.mLayoutRatio = null;
    target.mItemShit = null;
    target.mTvAgressRefundGoods = null;
    target.mTvAgressRefundMoney = null;
    target.mTvReceiveRefundGodds = null;
    target.mLayoutConpon = null;
    target.mItemCancelRefundMoney = null;
    target.mItemCancelRefundGoods = null;
    target.mItemCheckGroupBuy = null;
    target.mItemGoGroupBuy = null;
    target.mLayoutMoney = null;
    target.mTvSellerBuyerPayMoney = null;
    target.mRvSellerProduct1 = null;
    target.mTvSellerFeight1 = null;
    target.mTvSellerRecevieMoney = null;
    target.mRvSellerProduct2 = null;
    target.mTvSellerFeight2 = null;
    target.mLayoutSeller = null;
    target.mTvMoneyTag = null;
    target.mTvOrderExpressCode = null;
    target.mLayoutOrderExpressCode = null;
    target.mTvCS = null;
    target.mTvPeach = null;
    target.mStatusTv = null;
    target.mRefundGoodTipsTv = null;
    target.mOrderCodeTv = null;
    target.mAddRefundGoodInfoBtn = null;
    target.mRefundLayout = null;
    target.mRefundReasonLabelTv = null;
    target.refundReasonValueTv = null;
    target.refundApplyMoneyLabelTv = null;
    target.refundApplyMoneyValueTv = null;
    target.mRefundMoneyLayout = null;
    target.refundMoneyLabelTv = null;
    target.refundMoneyValueTv = null;
    target.refundRemarkLayout = null;
    target.refundRemarkLabelTv = null;
    target.refundRemarkValueTv = null;
    target.mImageRecyclerView = null;
    target.refundExpressCompanyLayout = null;
    target.refundExpressCompanyValueTv = null;
    target.refundExpressCodeLayout = null;
    target.refundExpressCodeValueTv = null;
    target.mPhoneTv = null;
    target.mContactsTv = null;
    target.mAddressDetailTv = null;
    target.mStoreNameTv = null;
    target.mRecyclerView = null;
    target.mBuyerRemarkLayout = null;
    target.mBuyerRemarkTv = null;
    target.mSellerRemarkLayout = null;
    target.mSellerRemarkTv = null;
    target.mCreateDateTv = null;
    target.mPayWayTv = null;
    target.mProductTotalTv = null;
    target.mFreightTv = null;
    target.mCouponTv = null;
    target.mPayMoneyTv = null;
    target.mOrderBottomLayout = null;
    target.mCancelBtn = null;
    target.mPayBtn = null;
    target.mApplyRefundMoneyBtn = null;
    target.mApplyRefundGoodsBtn = null;
    target.mViewExpressBtn = null;
    target.mOrderFinishBtn = null;
    target.mLayoutPickUp = null;
    target.mTvPickUp = null;
    target.mOrderBottomLayoutYunCang = null;
    target.mTvCancelYunCang = null;
    target.mViewExpressBtnYunCang = null;
    target.mItemPayBtnYunCang = null;
    target.mViewCheckPayInfoYunCan = null;
    target.mOrderFinishBtnYunCang = null;
    target.mLayoutPayType = null;
    target.mOrderGetMoney = null;
    target.mOrderPayFreight = null;
    target.mLayoutAddress = null;

    // Each listener's anonymous class refers to the target activity. Setting the listener to null
    // breaks the view-to-activity link and stops later taps from reaching handlers whose fields
    // are now null. This uses the private view fields because the target's copies were nulled
    // above.
    itemShitView.setOnClickListener(null);
    itemShitView = null;
    tvAgressRefundGoodsView.setOnClickListener(null);
    tvAgressRefundGoodsView = null;
    tvAgressRefundMoneyView.setOnClickListener(null);
    tvAgressRefundMoneyView = null;
    tvReceiveRefundGoddsView.setOnClickListener(null);
    tvReceiveRefundGoddsView = null;
    itemCancelRefundMoneyView.setOnClickListener(null);
    itemCancelRefundMoneyView = null;
    itemCancelRefundGoodsView.setOnClickListener(null);
    itemCancelRefundGoodsView = null;
    itemCheckGroupBuyView.setOnClickListener(null);
    itemCheckGroupBuyView = null;
    itemGoGroupBuyView.setOnClickListener(null);
    itemGoGroupBuyView = null;
    tvOrderExpressCodeView.setOnClickListener(null);
    tvOrderExpressCodeView = null;
    tvCSView.setOnClickListener(null);
    tvCSView = null;
    orderCodeTvView.setOnClickListener(null);
    orderCodeTvView = null;
    addRefundGoodExpressBtnView.setOnClickListener(null);
    addRefundGoodExpressBtnView = null;
    itemCancelBtnView.setOnClickListener(null);
    itemCancelBtnView = null;
    itemPayBtnView.setOnClickListener(null);
    itemPayBtnView = null;
    itemApplyRefundMoneyBtnView.setOnClickListener(null);
    itemApplyRefundMoneyBtnView = null;
    itemApplyRefundGoodsBtnView.setOnClickListener(null);
    itemApplyRefundGoodsBtnView = null;
    itemViewExpressBtnView.setOnClickListener(null);
    itemViewExpressBtnView = null;
    orderFinishBtnView.setOnClickListener(null);
    orderFinishBtnView = null;
    tvCancelYunCangView.setOnClickListener(null);
    tvCancelYunCangView = null;
    itemViewExpressBtnYunCangView.setOnClickListener(null);
    itemViewExpressBtnYunCangView = null;
    itemPayBtnYunCangView.setOnClickListener(null);
    itemPayBtnYunCangView = null;
    itemViewCheckPayInfoYunCangView.setOnClickListener(null);
    itemViewCheckPayInfoYunCangView = null;
    orderFinishBtnYunCangView.setOnClickListener(null);
    orderFinishBtnYunCangView = null;
    orderAcceptMoneyView.setOnClickListener(null);
    orderAcceptMoneyView = null;
    orderPayFreightView.setOnClickListener(null);
    orderPayFreightView = null;

    // Cleared last, after both loops have finished, so a later unbind() hits the check above
    // instead of dereferencing views already set to null.
    this.target = null;
  }
}
