/*
 * Waiting screen shown while the body-fat scale measures. It takes a BodyInfoExtra from the
 * intent, or fetches the member's body info when none was passed. It then listens on EventBus for
 * scale readings and shows the weight as they arrive. On destroy it posts finishFat and then
 * unregisters from the bus.
 */
package com.fenvavik.apps.module.weigh.activity;

import aicare.net.cn.iweightlibrary.entity.BodyFatData;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.BodyInfo;
import com.fenvavik.apps.shared.bean.BodyInfoExtra;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IMemberBodyInfoService;
import com.fenvavik.apps.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BodyFatLoadingActivity extends BaseActivity {


	LinearLayout mLayoutData;
	TextView mTvWeight;
	ImageView mIvLoading;
	private IMemberBodyInfoService mService;
	// 是否读取到二维码
	private boolean mIsReadCode;
	// 是否连接上体脂秤
	private boolean mIsConnent;
	// 体脂秤二维码信息
	private String mCode;
	// 体脂数据
	private BodyInfoExtra mBodyInfoExtra;

	public BodyFatLoadingActivity() {
		mService = ServiceManager.getInstance().createService(IMemberBodyInfoService.class);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fat_loading);
		ButterKnife.bind(this);
		// Registered here and unregistered in onDestroy; while registered, each EventMessage
		// posted on the default bus reaches getWeightData on the main thread.
		EventBus.getDefault().register(this);
		mBodyInfoExtra = (BodyInfoExtra) getIntent().getSerializableExtra("BodyInfoExtra");
		initView();
		initData();
	}

	private void initView() {
		setLeftBlack();
		setTitle("体脂秤");
	}

	private void initData() {
		if (mBodyInfoExtra == null) {
			getBodyInfo();
		}
	}

	private void getBodyInfo() {
		APIManager.startRequest(mService.getMemberBodyInfo(),
				new BaseRequestListener<BodyInfo>(this) {
					@Override
					public void onSuccess(BodyInfo bodyInfo) {
						super.onSuccess(bodyInfo);
						// A status of 0 leaves mBodyInfoExtra null; any other status takes the
						// server's stored record.
						if (bodyInfo.status != 0) {
							mBodyInfoExtra = bodyInfo.bodyInfo;
						}
					}
				});
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().post(new EventMessage(Event.finishFat));
		EventBus.getDefault().unregister(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void getWeightData(EventMessage eventMessage) {
		// These two steps run for any EventMessage before the switch, so even an event neither
		// case handles reveals the data layout and swaps the loading image.
		mLayoutData.setVisibility(View.VISIBLE);
		mIvLoading.setBackgroundResource(R.drawable.img_fat_loading_data);
		switch (eventMessage.getEvent()) {
			case getWeightData:
				// A getWeightData event carries the scale library's BodyFatData and its weight is
				// shown, whereas a changeWeightData event carries a value shown through toString.
				BodyFatData scaleData = (BodyFatData) eventMessage.getData();
				mTvWeight.setText(String.valueOf(scaleData.getWeight()));
				ToastUtil.success("完成");
				break;
			case changeWeightData:
				mTvWeight.setText(eventMessage.getData().toString());
				break;

		}
	}

	private void addMemberData(String weight) {
	}
}
