/*
 * Shows a payment's outcome by polling the order service until it reports the order paid or a
 * countdown runs out. A Handler drives both. onResume posts a start message after 500 ms.
 * startDownTime runs the countdown once and schedules the first status check 3000 ms later, and
 * each failed check schedules another. Whichever ends first, a successful check or the countdown,
 * sets mIsFinish and clears the Handler queue so the other stops. The order link then opens a list
 * chosen by the cloud type from the intent.
 */
package com.fenvavik.apps.module.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.activity.CloudVipOrderActivity;
import com.fenvavik.apps.module.cloud.activity.MyCloudOrdeListActivity;
import com.fenvavik.apps.module.cloud.activity.MyVipCloudOrderListActivity;
import com.fenvavik.apps.module.order.OrderListActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.component.PayResultCountDownView;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IOrderService;
import com.fenvavik.apps.shared.util.SessionUtil;

/**
 * 支付结果页
 */
public class PayResultActivity extends BaseActivity {

    TextView mTvTitle;
    ImageView mIvLogo;
    TextView mTvTips;
    TextView mTvOrder;

    PayResultCountDownView mPayDownView;
    TextView mTvFinishRed;
    TextView mTvFinish;

    /**
     * Becomes true once a result is shown, after which queued check messages and the countdown
     * callback do nothing.
     */
    private boolean mIsFinish = false;
    /**
     * Keeps repeated start messages from onResume and onRestart from starting a second countdown.
     */
    private boolean mIsStart = false;
    private boolean mIsUpdateOrder;
    private String mOrderCode;
    private int mYuncangType;
    private IOrderService mService;


    /**
     * Wait before the first status check and between failed checks.
     */
    private final long DELAY_MILLIS = 3000;
    private final int COUNT_DOWN_TIME = 10;
    private final int HANDLER_WHAT_START_DOWN = 2;
    private final int HANDLER_WHAT_CHECK_PAY = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        ButterKnife.bind(this);
        getIntentData();
        initView();
        mService = ServiceManager.getInstance().createService(IOrderService.class);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtils.e("支付结果  onRestart");
        // Covers a pause that came before the 500 ms start fired; if the countdown is already
        // running, mIsStart turns this into a no-op.
        mHandler.sendEmptyMessage(HANDLER_WHAT_START_DOWN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.e("支付结果  onStart");
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("支付结果  onPause");
        // Only the start message is dropped; a pending status check still fires while the screen
        // is paused.
        mHandler.removeMessages(HANDLER_WHAT_START_DOWN);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("支付结果  onResume");
        mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_START_DOWN,500);

    }

    private void startDownTime() {
        if (mIsStart){
            //倒计时已经在运行
            return;
        }
        mIsStart = true;

        mPayDownView.setCountdownTime(COUNT_DOWN_TIME);
        mPayDownView.startCountDown();
        LogUtils.e("支付结果  倒计时开始");
        // On timeout, failure is shown only if no check has succeeded, and any queued check is
        // cancelled.
        mPayDownView.setListener(new PayResultCountDownView.OnCountDownFinishListener() {
            @Override
            public void countDownFinished() {
                LogUtils.e("倒计时结束");
                if (!mIsFinish) {
                    setPayFail();
                    mIsFinish = true;
                    mHandler.removeCallbacksAndMessages(null);
                }
            }
        });
        // The first check goes out 3000 ms after the countdown starts; onError keeps the cycle
        // going from there.
        mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_CHECK_PAY, DELAY_MILLIS);
    }

    private void initView() {
        setTitle("支付结果");
        setLeftBlack();
        mTvTitle.setText("查询中");
        mTvTips.setText(R.string.s_pay_result_loding);
        mTvOrder.setVisibility(View.GONE);
        mIvLogo.setVisibility(View.GONE);
    }

    private void getIntentData() {
        mIsUpdateOrder = getIntent().getBooleanExtra("isUpdateOrder", false);
        mOrderCode = getIntent().getStringExtra("orderCode");
        mYuncangType = getIntent().getIntExtra("yuncangType", 0);
    }

    private void setPaySucceed() {
        mTvTitle.setText("支付成功");
        mIvLogo.setVisibility(View.VISIBLE);
        mIvLogo.setImageResource(R.drawable.ic_pay_result_succeed);
        mPayDownView.setVisibility(View.GONE);
        mTvTips.setText(mIsUpdateOrder ? "您已成功支付,商品已经升级为新包装" : "您已成功支付，可查看订单详情");
        mTvTips.setTextSize(12);
        mTvFinishRed.setVisibility(View.GONE);
        mTvFinish.setVisibility(View.VISIBLE);
        // INVISIBLE hides the order link for upgrade payments but keeps its space in the layout.
        mTvOrder.setVisibility(mIsUpdateOrder ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Chooses a list by mYuncangType. A value of 0 or below, or pick-up, opens all orders. A cloud
     * purchase opens a list that depends on whether memberType is above 0. Seller opens the VIP
     * cloud list. Any other value opens nothing.
     */
    public void onViewClicked() {
        if (mYuncangType < 1 || mYuncangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {
            Intent intent = new Intent(this, OrderListActivity.class);
            intent.putExtra("type", "all");
            startActivity(intent);
        } else if (mYuncangType == NewProductDetailActivity.YUN_CANG_BUY) {
            if (SessionUtil.getInstance().getLoginUser().memberType > 0) {
                startActivity(new Intent(this, MyCloudOrdeListActivity.class));
            } else {
                startActivity(new Intent(this, CloudVipOrderActivity.class));
            }

        } else if (mYuncangType == NewProductDetailActivity.YUN_CANG_SELLER) {
            startActivity(new Intent(this, MyVipCloudOrderListActivity.class));
        }
    }

    private void setPayFail() {
        mTvTitle.setText("没有查询结果");
        mIvLogo.setVisibility(View.VISIBLE);
        mIvLogo.setImageResource(R.drawable.ic_pay_result_fail);
        mTvTips.setTextSize(12);
        mTvTips.setText(R.string.s_pay_result_tips);
        mTvOrder.setVisibility(mIsUpdateOrder ? View.INVISIBLE : View.VISIBLE);
        mPayDownView.setVisibility(View.GONE);
        mTvFinishRed.setVisibility(View.GONE);
        mTvFinish.setVisibility(View.VISIBLE);
    }


    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread that creates
     * the activity, where its view updates happen.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case HANDLER_WHAT_CHECK_PAY:
                    if (!mIsFinish) {
                        // Removes any duplicate check message still queued, so one request goes
                        // out per cycle.
                        mHandler.removeMessages(HANDLER_WHAT_CHECK_PAY);
                        checkPayResult();
                    }
                    break;

                case HANDLER_WHAT_START_DOWN:
                    startDownTime();
                    break;
            }
        }
    };

    private void checkPayResult() {
        // Only the success callback counts as paid; the response body is not read.
        APIManager.startRequest(mService.checkOrderPayStatus(mOrderCode), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                super.onSuccess(o);
                mIsFinish = true;
                mHandler.removeCallbacksAndMessages(null);
                setPaySucceed();
                LogUtils.e("支付结果  请求成功");
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e("支付结果  请求失败");
                // Any error schedules another check after DELAY_MILLIS, until a result clears the
                // queue.
                mHandler.sendEmptyMessageDelayed(HANDLER_WHAT_CHECK_PAY, DELAY_MILLIS);
            }
        });
    }

    /**
     * Both finish buttons close the screen; taps on other ids do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvFinishRed:
            case R.id.tvFinish:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every pending start and check so none run after the screen is destroyed.
        mHandler.removeCallbacksAndMessages(null);
    }
}
