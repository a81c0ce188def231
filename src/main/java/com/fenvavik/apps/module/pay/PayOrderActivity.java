/*
 * Lets the user pay for the order named by the intent's order code. The order is either built
 * locally from an "update" amount or fetched from the order service. Its total is shown and handed
 * to the pay-type picker, and the confirm button (or a type preselected by the caller) sends it to
 * the matching payment helper. Results come back as PayMsg events on the EventBus, or, for type
 * 17, as this screen resuming; both paths open PayResultActivity, post paySuccess and close this
 * screen. onCreate reads the intent before building views and data because both depend on the
 * extras.
 */
package com.fenvavik.apps.module.pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.pay.activity.PayResultActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Order;
import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.PayTypeLayout;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.OrderService;
import com.fenvavik.apps.shared.service.contract.IOrderService;
import com.fenvavik.apps.shared.util.AliPayUtils;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.PayUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shared.util.WePayUtils;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends BaseActivity {

    /**
     * Value of the "type" extra that makes initView switch the title and labels to the freight
     * wording.
     */
    public static final int PAY_FREGIHT = 1;

    TextView mPriceTv;
    PayTypeLayout mLayoutPayType;
    TextView mConfirmBtn;
    TextView mTvPayTip;

    private Order mOrder;
    private String mOrderCode;
    /**
     * Order total in cents, as passed to centToCurrency; the balance check for type 3 compares
     * against it.
     */
    private long mPayMoney;
    private int mPayType = -1;
    /**
     * Pay type preselected by the caller; the default of -1 means none and stops setOrder from
     * paying automatically.
     */
    private int mSelectType;
    private int mType;
    private IOrderService mOrderService;
    private int mYunCangType;
    /**
     * A positive value is used directly as the order total, and the order is then not fetched.
     */
    private int mUpdate;
    /**
     * Set only when a type 17 payment starts, so that onResume knows to open the result screen
     * when the user comes back.
     */
    private boolean mIsOpenPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_order);
        ButterKnife.bind(this);

        getIntentData();
        initView();
        initData();

        // Paired with the unregister in onDestroy so that PayMsg events stop reaching this screen
        // after it is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        showHeader();
        setTitle("选择支付方式");
        setLeftBlack();
        if (mType == PAY_FREGIHT) {
            setTitle("确认发货");
            mTvPayTip.setText("运费");
            mConfirmBtn.setText("确认支付");
        }
    }

    private void initData() {
        // The WeChat helper is set up before any order is applied, so it is ready if setOrder pays
        // at once.
        WePayUtils.initWePay(this);
        // The preselection must be applied before setOrder, because payOrder reads the choice back
        // from the layout and not from mSelectType.
        mLayoutPayType.setSelectPayType(mSelectType);
        // Example: update=2500 builds an order with the given code and a total of 2500 cents, with
        // no network call.
        if (mUpdate > 0) {
            Order order = new Order();
            Order.OrderMain orderMain = new Order.OrderMain();
            orderMain.orderCode = mOrderCode;
            orderMain.totalMoney = mUpdate;
            order.orderMain = orderMain;
            setOrder(order);
        } else {
            mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
            Observable<RequestResult<Order>> call = mOrderService.getOrderByCode(mOrderCode);
            // Cloud purchases replace the default lookup with the cloud order detail endpoint,
            // queried with the "buyer" role.
            if (mYunCangType == NewProductDetailActivity.YUN_CANG_BUY) {
                call = mOrderService.getOrderByCodeUrl("cloudOrder/getOrderDetail", mOrderCode, "buyer");
            }
            APIManager.startRequest(call, new BaseRequestListener<Order>(this) {

                @Override
                public void onSuccess(Order order) {
                    setOrder(order);
                }
            });
        }
    }

    private void setOrder(Order order) {
        mOrder = order;
        mPayMoney = order.orderMain.totalMoney;
        // The "cloud" tag is passed only for cloud purchases; the last two arguments are always
        // null here.
        mLayoutPayType.initData(mPayMoney, mYunCangType == NewProductDetailActivity.YUN_CANG_BUY ? "cloud" : "", order.orderMain.orderCode, null, null);
        mPriceTv.setText(ConvertUtil.centToCurrency(this, mPayMoney));
        // A caller-supplied type triggers payment as soon as the order is known, without a tap on
        // confirm.
        if (mSelectType != -1) {
            payOrder();
        }
    }

    private void getIntentData() {
        Intent intent = getIntent();
        mOrderCode = intent.getStringExtra("orderCode");
        mSelectType = intent.getIntExtra("selectType", -1);
        mType = getIntent().getIntExtra("type", 0);
        mYunCangType = getIntent().getIntExtra("yunCangType", 0);
        mUpdate = getIntent().getIntExtra("update", 0);
        if (StringUtils.isEmpty(mOrderCode)) {
            ToastUtil.error(this, "参数错误");
            finish();
        }
    }

    /**
     * Dispatches on the type currently selected in the layout; it is called by the confirm button
     * and by setOrder.
     */
    protected void payOrder() {

        mPayType = mLayoutPayType.getSelectType();
        switch (mPayType) {
            case 3:
                // The balance path is refused when funds are short: a balance of 500 against a
                // total of 1200 shows the toast and nothing is paid.
                if (mLayoutPayType.getBalance() < mPayMoney) {
                    ToastUtil.error(this, "账户余额不足");
                    break;
                }
                PayUtil.payBalance(this, mOrder);
                break;
            case 5://调用支付宝支付接口
                PayUtil.payByWebAlipay(this, mOrder);
                break;
            case 4://调用微信支付接口
                PayUtil.payByWebWepay(this, mOrder);
                break;
            case 2:
            case 13:
                // Types 2 and 13 share the Alipay helper, which receives the type as a string.
                AliPayUtils.pay(this, mOrder, String.valueOf(mPayType));
                break;
            case 6:
            case 9:
                WePayUtils.payByWeb(this, mOrder, mLayoutPayType.getSelectType());
                break;
            case 17:
                // Only this type relies on onResume rather than a PayMsg event to reach the result
                // screen.
                mIsOpenPay = true;
                WePayUtils.payByWeb(this, mOrder, mLayoutPayType.getSelectType());
                break;
            case 18:
                // Type 18 uploads the payment info and closes straight away, without waiting for
                // any result.
                OrderService.uploadPayInfo(this, mOrder, mYunCangType, true);
                finish();
                break;
            default:
                // -1 (nothing selected) and every type not listed above end up here.
                ToastUtil.error(this, "请选择支付方式");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStatus(PayMsg payMsg) {
        // Actions 1 to 6 schedule the result screen for 100 ms later and then fall through, so
        // finish() also runs at once. Action 7 only closes the screen. Other actions are ignored.
        switch (payMsg.getAction()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                mConfirmBtn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(PayOrderActivity.this, PayResultActivity.class);
                        intent.putExtra("orderCode", mOrderCode);
                        intent.putExtra("yuncangType", mYunCangType);
                        intent.putExtra("isUpdateOrder", mUpdate > 0);
                        startActivity(intent);
                        EventBus.getDefault().post(new EventMessage(Event.paySuccess));
                        EventBus.getDefault().post(new EventMessage(Event.orderRefresh));
                        finish();
                    }
                }, 100);
                // falls through
            case 7:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs on first display, but the flag stays false until a type 17 payment
        // starts. Unlike getStatus, this path posts only paySuccess and not orderRefresh.
        if (mIsOpenPay){
            mConfirmBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(PayOrderActivity.this, PayResultActivity.class);
                    intent.putExtra("orderCode", mOrderCode);
                    intent.putExtra("yuncangType", mYunCangType);
                    intent.putExtra("isUpdateOrder", mUpdate > 0);
                    startActivity(intent);
                    EventBus.getDefault().post(new EventMessage(Event.paySuccess));
                    finish();
                }
            }, 100);
        }
    }
}
