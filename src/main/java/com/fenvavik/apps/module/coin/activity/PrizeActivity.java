/*
 * Shows the detail of one prize record, loaded by the "logId" intent extra, and lets the user
 * start claiming it. initData fetches the record, caches it and renders it through setData.
 * receive opens the address list for that record, and an acceptPrizeSuccess event from the event
 * bus, subscribed from onCreate until onDestroy, triggers a reload that shows the new state.
 */
package com.fenvavik.apps.module.coin.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.address.AddressListActivity;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CoinActivityRecordDetail;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICoinService;
import com.fenvavik.apps.shared.util.FrescoUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrizeActivity extends BaseActivity {

    SimpleDraweeView mIvBanner;
    TextView mTvActivityTypeStr;
    TextView mTvLuckDate;
    TextView mTvReceiveStatus;
    TextView mTvAddress;
    TextView mTvReceive;
    TextView mTvTitle;

    /**
     * Id of the record to load, taken once from the intent and reused on every reload.
     */
    private String mLogId;
    private ICoinService mService = ServiceManager.getInstance().createService(ICoinService.class);
    /**
     * Cached response that receive reads for the record's logId, so claiming assumes a load has
     * finished.
     */
    private CoinActivityRecordDetail mCoinActivityRecordDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prize);
        ButterKnife.bind(this);
        initIntent();
        initView();
        initData();
        // The subscription is registered here and removed in onDestroy, so reloads from prize
        // events happen only while the screen exists.
        EventBus.getDefault().register(this);
    }

    private void initIntent() {
        mLogId = getIntent().getStringExtra("logId");
    }

    /**
     * Unlike the period screen, no loading indicator is shown and no error handler is added beyond
     * the base listener.
     */
    private void initData() {
        APIManager.startRequest(mService.getCoinActivityRecordDetail(mLogId), new BaseRequestListener<CoinActivityRecordDetail>(this) {
            @Override
            public void onSuccess(CoinActivityRecordDetail coinActivityRecordDetail) {
                super.onSuccess(coinActivityRecordDetail);
                mCoinActivityRecordDetail = coinActivityRecordDetail;
                setData(coinActivityRecordDetail);
            }
        });
    }

    private void initView() {
        setTitle("奖品详情");
        setLeftBlack();
    }

    public void setData(CoinActivityRecordDetail coinActivityRecordDetail) {
        // The banner image is requested at the display width, with 750 passed as the second size
        // value.
        int screenWidth = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();

        FrescoUtil.setImage(mIvBanner, coinActivityRecordDetail.periodsDetail.bannerImage, screenWidth, 750);
        mTvActivityTypeStr.setText(String.format("参与活动:  %s", coinActivityRecordDetail.record.activityTypeStr));
        mTvLuckDate.setText(String.format("获奖时间:  %s", coinActivityRecordDetail.record.luckDate));
        // receiveStatus 0 is shown as unclaimed, and any other value as claimed.
        mTvReceiveStatus.setText(String.format("奖品状态:  %s", coinActivityRecordDetail.record.receiveStatus == 0 ? "待领取" : "已领取"));
        // Unclaimed records show no address; claimed ones join province, city, district and detail
        // with no separators, so the parts must already carry any spacing they need.
        mTvAddress.setText(
                coinActivityRecordDetail.record.receiveStatus == 0 ? "收货地址:  无" :
                        String.format("收货地址:  %s%s%s%s",
                        coinActivityRecordDetail.record.province,
                        coinActivityRecordDetail.record.city,
                        coinActivityRecordDetail.record.district,
                        coinActivityRecordDetail.record.detail));
        // The claim button is shown only while the status is 0, matching the unclaimed text above.
        mTvReceive.setVisibility(coinActivityRecordDetail.record.receiveStatus == 0 ? View.VISIBLE : View.GONE);
    }

    // 立即领取
    protected void receive() {
        // The address list is opened in selection mode with the lottery flag and this record's
        // logId, so the address that is picked can be tied to the prize.
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("action", "select_address");
        intent.putExtra("isLottery", true);
        intent.putExtra("logId", mCoinActivityRecordDetail.record.logId);
        // Request code 1 is used, but this class overrides no result callback; the refresh comes
        // through the event subscription instead.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity and lets the event bus
        // release it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(EventMessage eventMessage) {
        // Only the acceptPrizeSuccess event reloads the record; the subscription runs on the main
        // thread, so setData can update the views directly.
        if (eventMessage.getEvent() == Event.acceptPrizeSuccess) {
            initData();
        }
    }

}
