/*
 * Shows one order and the actions that fit the viewer. loadOrder picks the cloud-order or
 * normal-order endpoint from the extras and stores the response in mOrder. setOrderView then fills
 * the fields, setRefundView fills the refund block, and setButtons turns on only the actions
 * allowed by role, order status and refund state. Every action goes through runAction, which on
 * success posts an orderRefresh EventMessage. This activity's own subscriber receives it and calls
 * loadOrder again, so the screen is always redrawn from the server rather than patched. The
 * EventBus subscription lasts from onCreate to onDestroy.
 */
package com.fenvavik.apps.module.order;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.activity.UploadPayInfoActivity;
import com.fenvavik.apps.module.groupBuy.GroupDetailActivity;
import com.fenvavik.apps.module.page.WebViewActivity;
import com.fenvavik.apps.module.pay.PayOrderActivity;
import com.fenvavik.apps.module.pay.adapter.PayAdapter;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CartStore;
import com.fenvavik.apps.shared.bean.Order;
import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.OrderService;
import com.fenvavik.apps.shared.service.contract.IOrderService;
import com.fenvavik.apps.shared.util.CSUtils;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Order detail for the buyer, the seller (mode 1) and cloud orders (orderType 3; yuncangType 1
 * buyer, 3 seller), with the actions the order's status allows. Extras: orderCode, mode,
 * orderType, yuncangType.
 */
public class OrderDetailActivity extends BaseActivity {

    /** Order status: 0 unpaid, 1 paid (to ship), 2 shipped, 3 finished, 4 closed. */
    static final int STATUS_UNPAID = 0;
    /**
     * Status 4 (closed) has no constant here. It still passes the ">= STATUS_SHIPPED" checks, but
     * no "==" check.
     */
    static final int STATUS_PAID = 1;
    static final int STATUS_SHIPPED = 2;
    static final int STATUS_FINISHED = 3;

    /** Refund type 1 money only, 2 goods; refund status 0 applied, 1 agreed, 2 goods sent back. */
    static final int REFUND_MONEY = 1;
    static final int REFUND_GOODS = 2;
    static final int REFUND_APPLIED = 0;
    static final int REFUND_AGREED = 1;
    static final int REFUND_GOODS_SENT = 2;

    /**
     * Every action button in this list also appears in setButtons' all array. A new action must be
     * added there too, or it keeps the visibility it had before a reload.
     */
    TextView mTvScore, mTvRatio, mTvRatioPrice, mItemShit, mTvAgressRefundGoods, mTvAgressRefundMoney,
            mTvReceiveRefundGodds, mItemCancelRefundMoney, mItemCancelRefundGoods, mItemCheckGroupBuy,
            mItemGoGroupBuy, mTvSellerBuyerPayMoney, mTvSellerFeight1, mTvSellerRecevieMoney, mTvSellerFeight2,
            mTvMoneyTag, mTvOrderExpressCode, mTvCS, mTvPeach, mStatusTv, mRefundGoodTipsTv, mOrderCodeTv,
            mAddRefundGoodInfoBtn, mRefundReasonLabelTv, refundReasonValueTv, refundApplyMoneyLabelTv,
            refundApplyMoneyValueTv, refundMoneyLabelTv, refundMoneyValueTv, refundRemarkLabelTv,
            refundRemarkValueTv, refundExpressCompanyValueTv, refundExpressCodeValueTv, mPhoneTv, mContactsTv,
            mAddressDetailTv, mStoreNameTv, mBuyerRemarkTv, mSellerRemarkTv, mCreateDateTv, mPayWayTv,
            mProductTotalTv, mFreightTv, mCouponTv, mPayMoneyTv, mCancelBtn, mPayBtn, mApplyRefundMoneyBtn,
            mApplyRefundGoodsBtn, mViewExpressBtn, mOrderFinishBtn, mTvPickUp, mTvCancelYunCang,
            mViewExpressBtnYunCang, mItemPayBtnYunCang, mViewCheckPayInfoYunCan, mOrderFinishBtnYunCang,
            mOrderGetMoney, mOrderPayFreight;
    /**
     * Most of these rows are switched by showText, which hides them when their value is empty.
     * Score, ratio, pick-up and seller rows are always hidden by setOrderView.
     */
    LinearLayout mLayoutScore, mLayoutRatio, mLayoutConpon, mLayoutMoney, mLayoutSeller, mLayoutOrderExpressCode,
            mRefundLayout, mRefundMoneyLayout, refundRemarkLayout, refundExpressCompanyLayout,
            refundExpressCodeLayout, mBuyerRemarkLayout, mSellerRemarkLayout, mOrderBottomLayout, mLayoutPickUp,
            mOrderBottomLayoutYunCang, mLayoutPayType;
    /**
     * mRecyclerView holds the products through mProductAdapter, and mImageRecyclerView holds the
     * refund images through mImageAdapter.
     */
    RecyclerView mRvSellerProduct1, mRvSellerProduct2, mImageRecyclerView, mRecyclerView;
    RelativeLayout mLayoutAddress;

    private IOrderService mOrderService;
    private PayAdapter mProductAdapter;
    /**
     * Backs mImageAdapter. It is refilled in place by setRefundView, so the adapter keeps reading
     * the same list object.
     */
    private final List<String> mRefundImages = new ArrayList<>();
    /**
     * null until the first load returns. Handlers that read mOrder.orderMain or mOrder.refund rely
     * on a load having finished, and the refund handlers also rely on a refund existing.
     */
    private Order mOrder;
    private String mOrderCode;
    /**
     * Only mode 1 means seller; a missing or other mode is treated as buyer.
     */
    private boolean mIsSeller;
    /**
     * Only 3 makes the order a cloud order, see isCloud.
     */
    private int mOrderType;
    /**
     * Only compared with YUN_CANG_SELLER; every other value is handled as the cloud buyer.
     */
    private int mYuncangType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        mOrderCode = getIntent().getStringExtra("orderCode");
        mIsSeller = getIntent().getIntExtra("mode", 0) == 1;
        mOrderType = getIntent().getIntExtra("orderType", 0);
        mYuncangType = getIntent().getIntExtra("yuncangType", 0);
        setTitle("订单详情");
        setLeftBlack();
        mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
        mProductAdapter = new PayAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setAdapter(mProductAdapter);
        mImageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mImageRecyclerView.setAdapter(mImageAdapter);
        // Registered before the first load starts, so a refresh or payment event posted while that
        // load runs is still received.
        EventBus.getDefault().register(this);
        loadOrder();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage message) {
        // Only these two events reload the screen. orderRefresh comes from runAction after every
        // successful action, and paySuccess is received the same way.
        if (message.getEvent() == Event.orderRefresh || message.getEvent() == Event.paySuccess) {
            loadOrder();
        }
    }

    private boolean isCloud() {
        return mOrderType == 3;
    }

    private void loadOrder() {
        // The path and role argument depend on the order kind. For example, orderType 3 with the
        // seller yuncangType requests ("cloudOrder/getOrderDetail", code, "seller"), while a
        // normal buyer order requests ("order/getOrderByOrderCode", code, "").
        Observable<RequestResult<Order>> call = isCloud()
                ? mOrderService.getOrderByCodeUrl("cloudOrder/getOrderDetail", mOrderCode, mYuncangType == NewProductDetailActivity.YUN_CANG_SELLER ? "seller" : "buyer")
                : mOrderService.getOrderByCodeUrl("order/getOrderByOrderCode", mOrderCode, mIsSeller ? "seller" : "");
        APIManager.startRequest(call, new BaseRequestListener<Order>(this) {
            @Override
            public void onSuccess(Order order) {
                // Each response replaces the whole order, and the three view passes below all read
                // from it.
                mOrder = order;
                setOrderView();
            }
        });
    }

    private void setOrderView() {
        Order.OrderMain main = mOrder.orderMain;
        mStatusTv.setText(main.statusStr);
        mOrderCodeTv.setText(String.format("订单编号：%s", main.orderCode));
        mContactsTv.setText(String.format("收货人：%s", main.contacts));
        mPhoneTv.setText(main.phone);
        mAddressDetailTv.setText(String.format("收货地址：%s", main.address));
        // The whole address block is hidden when the order has no recipient name.
        mLayoutAddress.setVisibility(TextUtils.isEmpty(main.contacts) ? View.GONE : View.VISIBLE);
        mStoreNameTv.setText(main.storeName);
        // Wraps the order's products in one CartStore so that PayAdapter, which takes a store
        // list, can show them. When products is null the store keeps its default product list.
        CartStore store = new CartStore();
        store.name = main.storeName;
        if (mOrder.products != null) {
            store.products = mOrder.products;
        }
        List<CartStore> stores = new ArrayList<>();
        stores.add(store);
        mProductAdapter.setItems(stores);
        showText(mBuyerRemarkLayout, mBuyerRemarkTv, main.buyerRemark);
        showText(mSellerRemarkLayout, mSellerRemarkTv, main.sellerRemark);
        showText(mLayoutOrderExpressCode, mTvOrderExpressCode, main.expressCode);
        showText(mLayoutPayType, mPayWayTv, main.payTypeStr);
        mCreateDateTv.setText(main.createDate);
        mProductTotalTv.setText(ConvertUtil.centToCurrency(this, main.productMoney));
        // A freight of 0 or less shows "包邮" instead of an amount.
        mFreightTv.setText(main.freight > 0 ? ConvertUtil.centToCurrency(this, main.freight) : "包邮");
        // The coupon text is set either way, but the row is only visible for a positive coupon
        // amount.
        mLayoutConpon.setVisibility(main.couponMoney > 0 ? View.VISIBLE : View.GONE);
        mCouponTv.setText("-" + ConvertUtil.centToCurrency(this, main.couponMoney));
        mPayMoneyTv.setText(ConvertUtil.centToCurrency(this, main.totalMoney));
        // The label depends only on the unpaid status; every other status, including closed, shows
        // "实付款".
        mTvMoneyTag.setText(main.status == STATUS_UNPAID ? "需付款" : "实付款");
        mLayoutScore.setVisibility(View.GONE);
        mLayoutRatio.setVisibility(View.GONE);
        mLayoutPickUp.setVisibility(View.GONE);
        mLayoutSeller.setVisibility(View.GONE);
        mTvPeach.setVisibility(View.GONE);
        setRefundView();
        setButtons();
    }

    /**
     * Empty or null text hides the row; the text is set anyway.
     */
    private void showText(View layout, TextView textView, String text) {
        layout.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
    }

    private void setRefundView() {
        Order.RefundEntity refund = mOrder.refund;
        mRefundLayout.setVisibility(refund == null ? View.GONE : View.VISIBLE);
        // The tip is hidden before the null check, so a reload whose order no longer has a refund
        // does not leave an old tip on screen.
        mRefundGoodTipsTv.setVisibility(View.GONE);
        if (refund == null) {
            return;
        }
        // Refund type 2 gets the return wording; every other type gets the refund wording.
        mRefundReasonLabelTv.setText(refund.refundType == REFUND_GOODS ? "退货原因" : "退款原因");
        refundReasonValueTv.setText(refund.reason);
        refundApplyMoneyLabelTv.setText("申请金额");
        refundApplyMoneyValueTv.setText(ConvertUtil.centToCurrency(this, refund.applyMoney));
        // The refunded-amount row appears only once refund.money is positive; the applied amount
        // is always shown.
        mRefundMoneyLayout.setVisibility(refund.money > 0 ? View.VISIBLE : View.GONE);
        refundMoneyLabelTv.setText("退款金额");
        refundMoneyValueTv.setText(ConvertUtil.centToCurrency(this, refund.money));
        refundRemarkLabelTv.setText("备注");
        showText(refundRemarkLayout, refundRemarkValueTv, refund.remark);
        showText(refundExpressCompanyLayout, refundExpressCompanyValueTv, refund.expressName);
        showText(refundExpressCodeLayout, refundExpressCodeValueTv, refund.expressCode);
        // Cleared before refilling. Null images leave the list empty, which hides the image strip.
        mRefundImages.clear();
        if (refund.images != null) {
            mRefundImages.addAll(refund.images);
        }
        mImageRecyclerView.setVisibility(mRefundImages.isEmpty() ? View.GONE : View.VISIBLE);
        mImageAdapter.notifyDataSetChanged();
        // A buyer-only prompt for an agreed goods return. setButtons pairs it with
        // mAddRefundGoodInfoBtn under the same condition.
        if (refund.refundType == REFUND_GOODS && refund.refundStatus == REFUND_AGREED && !mIsSeller) {
            mRefundGoodTipsTv.setVisibility(View.VISIBLE);
            mRefundGoodTipsTv.setText("卖家已同意退货，请寄回商品并填写退货物流");
        }
    }

    /**
     * Hides every action, then shows the ones the status, role and refund allow.
     */
    private void setButtons() {
        // Every view here must exist, because the loop calls setVisibility on each one without
        // checking.
        TextView[] all = {mItemShit, mTvAgressRefundGoods, mTvAgressRefundMoney, mTvReceiveRefundGodds,
                mItemCancelRefundMoney, mItemCancelRefundGoods, mItemCheckGroupBuy, mItemGoGroupBuy, mAddRefundGoodInfoBtn,
                mCancelBtn, mPayBtn, mApplyRefundMoneyBtn, mApplyRefundGoodsBtn, mViewExpressBtn, mOrderFinishBtn,
                mTvCancelYunCang, mViewExpressBtnYunCang, mItemPayBtnYunCang, mViewCheckPayInfoYunCan,
                mOrderFinishBtnYunCang, mOrderGetMoney, mOrderPayFreight};
        for (TextView tv : all) {
            tv.setVisibility(View.GONE);
        }
        // Example: a normal buyer with status 1 and no refund sees the remind-ship and
        // apply-refund buttons. With status 2 and no refund they see apply-return, view-express
        // and confirm-receipt. A cloud seller with status 0 sees check-payment and confirm-money.
        int status = mOrder.orderMain.status;
        Order.RefundEntity refund = mOrder.refund;
        if (isCloud()) {
            if (mYuncangType == NewProductDetailActivity.YUN_CANG_SELLER) {
                show(mViewCheckPayInfoYunCan, status == STATUS_UNPAID);
                show(mOrderGetMoney, status == STATUS_UNPAID);
                show(mOrderPayFreight, status == STATUS_PAID);
            } else {
                show(mTvCancelYunCang, status == STATUS_UNPAID);
                show(mItemPayBtnYunCang, status == STATUS_UNPAID);
                // A cloud buyer can view the payment proof from status 1 onward, and can only
                // cancel or pay while the order is unpaid.
                show(mViewCheckPayInfoYunCan, status > STATUS_UNPAID);
                show(mOrderFinishBtnYunCang, status == STATUS_SHIPPED);
            }
            // Both cloud roles get the cloud express button from shipped onward.
            show(mViewExpressBtnYunCang, status >= STATUS_SHIPPED);
        } else if (mIsSeller) {
            // The seller's decision buttons follow the refund state: agree while applied, and
            // confirm receipt once the buyer has sent the goods back.
            if (refund != null) {
                show(mTvAgressRefundMoney, refund.refundType == REFUND_MONEY && refund.refundStatus == REFUND_APPLIED);
                show(mTvAgressRefundGoods, refund.refundType == REFUND_GOODS && refund.refundStatus == REFUND_APPLIED);
                show(mTvReceiveRefundGodds, refund.refundType == REFUND_GOODS && refund.refundStatus == REFUND_GOODS_SENT);
            }
            show(mViewExpressBtn, status >= STATUS_SHIPPED);
        } else {
            show(mCancelBtn, status == STATUS_UNPAID);
            show(mPayBtn, status == STATUS_UNPAID);
            show(mItemShit, status == STATUS_PAID);
            show(mApplyRefundMoneyBtn, status == STATUS_PAID && refund == null);
            show(mApplyRefundGoodsBtn, status == STATUS_SHIPPED && refund == null);
            show(mViewExpressBtn, status >= STATUS_SHIPPED);
            show(mOrderFinishBtn, status == STATUS_SHIPPED);
            // Shown only for a paid order that belongs to a group; itemGoGroupBuy opens that
            // group.
            show(mItemCheckGroupBuy, !TextUtils.isEmpty(mOrder.orderMain.groupCode) && status > STATUS_UNPAID);
            // While a refund is applied the buyer can cancel it. After a return is agreed, they
            // can enter the return shipment.
            if (refund != null) {
                show(mItemCancelRefundMoney, refund.refundType == REFUND_MONEY && refund.refundStatus == REFUND_APPLIED);
                show(mItemCancelRefundGoods, refund.refundType == REFUND_GOODS && refund.refundStatus == REFUND_APPLIED);
                show(mAddRefundGoodInfoBtn, refund.refundType == REFUND_GOODS && refund.refundStatus == REFUND_AGREED);
            }
        }
    }

    /**
     * Never hides anything, which is why setButtons hides all actions before calling it.
     */
    private void show(View view, boolean visible) {
        if (visible) {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs an order action after the user confirms it, then posts the event and reloads.
     */
    private void confirmAction(String message, final Observable<RequestResult<Object>> call, final String done, final Event event) {
        // The request Observable is built by the caller but only started in runAction after
        // confirming. Cancelling the dialog leaves it unused.
        final WJDialog dialog = new WJDialog(this);
        dialog.show();
        dialog.setContentText(message);
        dialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                runAction(call, done, event);
            }
        });
    }

    /**
     * On success it shows the toast and posts the action's own event when there is one. It then
     * always posts orderRefresh, which reaches onEvent here and reloads the order.
     */
    private void runAction(Observable<RequestResult<Object>> call, final String done, final Event event) {
        APIManager.startRequest(call, new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.success(OrderDetailActivity.this, done);
                if (event != null) {
                    EventBus.getDefault().post(new EventMessage(event));
                }
                EventBus.getDefault().post(new EventMessage(Event.orderRefresh));
            }
        });
    }

    /** 提醒发货 */
    protected void onViewClicked() {
        // Sent without confirmation and with no extra event, only the refresh.
        runAction(mOrderService.orderAction("order/remindShip", mOrderCode), "已提醒卖家尽快发货", null);
    }

    /** 取消退款 / 取消退货 */
    protected void onViewClicked(View view) {
        // Both cancel buttons use refund/cancel; the clicked view's id only picks the confirmation
        // text.
        confirmAction(view.getId() == R.id.itemCancelRefundGoods ? "确定取消退货申请吗？" : "确定取消退款申请吗？",
                mOrderService.refundAction("refund/cancel", mOrder.refund.refundId), "已取消", Event.refundOrder);
    }

    protected void onMTvAgressRefundGoodsClicked() {
        // The same refund/agree call as the money refund below; only the texts differ.
        confirmAction("确定同意退货吗？", mOrderService.refundAction("refund/agree", mOrder.refund.refundId), "已同意退货", Event.refundOrder);
    }

    protected void onMTvAgressRefundMoneyClicked() {
        confirmAction("确定同意退款吗？", mOrderService.refundAction("refund/agree", mOrder.refund.refundId), "已同意退款", Event.refundOrder);
    }

    protected void onMTvReceiveRefundGoddsClicked() {
        // Acknowledges the returned goods, the seller step after the buyer has sent them.
        confirmAction("确定已收到退货吗？", mOrderService.refundAction("refund/confirmReceive", mOrder.refund.refundId), "已确认收货", Event.refundOrder);
    }

    /** 查看拼团 */
    protected void itemGoGroupBuy() {
        // Opens the group with the order's groupCode under the "cGroupCode" extra, the same extra
        // JoinGroupView uses.
        Intent intent = new Intent(this, GroupDetailActivity.class);
        intent.putExtra("cGroupCode", mOrder.orderMain.groupCode);
        startActivity(intent);
    }

    protected void viewExpressCloud() {
        // Cloud orders use the same express check and tracking page.
        viewExpress();
    }

    protected void onGoCS() {
        CSUtils.start(this);
    }

    protected void copyOrderCode() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies mOrderCode from the intent, which is the code every request here uses.
        clipboard.setPrimaryClip(ClipData.newPlainText("orderCode", mOrderCode));
        ToastUtil.success(this, "订单号已复制");
    }

    /** 填写退货物流：快递公司和单号都要填。 */
    protected void addRefundGoodExpress() {
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        final EditText nameEt = new EditText(this);
        nameEt.setHint("快递公司");
        final EditText codeEt = new EditText(this);
        codeEt.setHint("快递单号");
        form.addView(nameEt);
        form.addView(codeEt);
        new AlertDialog.Builder(this)
                .setTitle("填写退货物流")
                .setView(form)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    String name = nameEt.getText().toString().trim();
                    String code = codeEt.getText().toString().trim();
                    // Both fields are required. AlertDialog buttons close the dialog on tap, so on
                    // missing input only the toast remains and the form must be opened again.
                    if (name.isEmpty() || code.isEmpty()) {
                        ToastUtil.error(this, "请填写快递公司和快递单号");
                        return;
                    }
                    runAction(mOrderService.addRefundExpress(mOrder.refund.refundId, name, code), "提交成功", Event.refundOrder);
                })
                .show();
    }

    protected void cancelOrder() {
        confirmAction("确定取消订单吗？", mOrderService.orderAction("order/cancelOrder", mOrderCode), "订单已取消", Event.cancelOrder);
    }

    protected void payOrder() {
        OrderService.viewPayActivity(this, mOrderCode, -1, 0, 0);
    }

    protected void applyRefundMoney() {
        applyRefund(REFUND_MONEY);
    }

    protected void applyRefundGoods() {
        applyRefund(REFUND_GOODS);
    }

    /** 申请退款/退货：原因必填。 */
    private void applyRefund(final int refundType) {
        // One dialog serves both refund types; refundType picks the texts and is sent as-is with
        // applyRefund.
        final EditText reasonEt = new EditText(this);
        reasonEt.setHint(refundType == REFUND_GOODS ? "请输入退货原因" : "请输入退款原因");
        new AlertDialog.Builder(this)
                .setTitle(refundType == REFUND_GOODS ? "申请退货" : "申请退款")
                .setView(reasonEt)
                .setNegativeButton("取消", null)
                .setPositiveButton("提交", (dialog, which) -> {
                    String reason = reasonEt.getText().toString().trim();
                    if (reason.isEmpty()) {
                        // The hint doubles as the error message, so it always matches the refund
                        // type.
                        ToastUtil.error(this, reasonEt.getHint().toString());
                        return;
                    }
                    runAction(mOrderService.applyRefund(mOrderCode, refundType, reason), "申请已提交", Event.refundOrder);
                })
                .show();
    }

    /** 查看物流 */
    protected void viewExpress() {
        // Without an express code, no tracking page is opened.
        if (TextUtils.isEmpty(mOrder.orderMain.expressCode)) {
            ToastUtil.error(this, "暂无物流信息");
            return;
        }
        Intent intent = new Intent(this, WebViewActivity.class);
        // The tracking page address is the api_base_url string resource plus the express/track
        // path and the order's express code.
        intent.putExtra("url", getString(R.string.api_base_url) + "express/track?expressCode=" + mOrder.orderMain.expressCode);
        startActivity(intent);
    }

    /** 确认收货 */
    protected void finishOrder() {
        confirmAction("确认已收到商品吗？", mOrderService.orderAction("order/finishOrder", mOrderCode), "已确认收货", Event.finishOrder);
    }

    protected void cancelYunCang() {
        // The cloud cancel path posts the same cancelOrder event as a normal cancel.
        confirmAction("确定取消订单吗？", mOrderService.orderAction("cloudOrder/cancelOrder", mOrderCode), "订单已取消", Event.cancelOrder);
    }

    /** 上传付款凭证 */
    protected void uploadPayInfo() {
        OrderService.uploadPayInfo(this, mOrder, mYuncangType, false);
    }

    /** 查看付款凭证 */
    protected void checkPayInfo() {
        // Opens UploadPayInfoActivity with isUpload false, carrying the order, role and buyer id
        // so it can load the existing proof.
        Intent intent = new Intent(this, UploadPayInfoActivity.class);
        intent.putExtra("orderCode", mOrderCode);
        intent.putExtra("orderType", mOrderType);
        intent.putExtra("yuncangType", mYuncangType);
        intent.putExtra("isUpload", false);
        intent.putExtra("buyerMemberId", mOrder.orderMain.buyerMemberId);
        intent.putExtra("isOpenDetail", false);
        startActivity(intent);
    }

    protected void orderFinishBtnYunCang() {
        confirmAction("确认已收到商品吗？", mOrderService.orderAction("cloudOrder/finishOrder", mOrderCode), "已确认收货", Event.finishOrder);
    }

    /** 卖家确认收到线下付款 */
    protected void acceptMoney() {
        // Posts no event of its own, only the refresh from runAction.
        confirmAction("确认已收到买家付款吗？", mOrderService.orderAction("cloudOrder/acceptMoney", mOrderCode), "已确认收款", null);
    }

    /** 支付发货运费 */
    protected void payFreight() {
        Intent intent = new Intent(this, PayOrderActivity.class);
        intent.putExtra("orderCode", mOrderCode);
        intent.putExtra("type", PayOrderActivity.PAY_FREGIHT);
        // The flag is YUN_CANG_BUY for cloud orders and 0 for all others.
        intent.putExtra("yunCangType", isCloud() ? NewProductDetailActivity.YUN_CANG_BUY : 0);
        startActivity(intent);
    }

    /**
     * Each refund image is an 80 dp square with a 5 dp gap on its right, loaded through Fresco
     * from mRefundImages.
     */
    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mImageAdapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            SimpleDraweeView image = new SimpleDraweeView(parent.getContext());
            int size = ConvertUtil.dip2px(80);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
            params.rightMargin = ConvertUtil.dip2px(5);
            image.setLayoutParams(params);
            return new RecyclerView.ViewHolder(image) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FrescoUtil.setImage((SimpleDraweeView) holder.itemView, mRefundImages.get(position));
        }

        @Override
        public int getItemCount() {
            return mRefundImages.size();
        }
    };
}
