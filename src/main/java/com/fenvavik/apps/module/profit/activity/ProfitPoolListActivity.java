/*
 * Shows profit pools in a refreshable list under its own title bar, drawn beneath a translucent
 * status bar. The base list activity drives loading through getData and item taps through
 * onListItemClick. getData asks the balance service for the pool data. It resolves the status and
 * type resources of each non-null entry from V7 down to V2 and replaces the adapter's data with
 * them. Tapping an item opens ProfitPoolDetailActivity with that pool's type and the current month
 * in two forms.
 */
package com.fenvavik.apps.module.profit.activity;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.profit.adapter.ProfitPoolAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.ProfitPool;
import com.fenvavik.apps.shared.bean.ProfitPoolData;
import com.fenvavik.apps.shared.decoration.SpacesItemDecoration;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IBalanceService;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.UiUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ProfitPoolListActivity extends BaseListActivity {

	@BindView(R.id.layoutTitlie)
	RelativeLayout mLayoutTitle;
	@BindView(R.id.title)
	TextView mTitle;

	/**
	 * getAdapter returns this same instance to the base class, so setNewData in getData changes
	 * what the list shows.
	 */
	private ProfitPoolAdapter mAdapter = new ProfitPoolAdapter();
	private IBalanceService mBalanceService = ServiceManager.getInstance().createService(IBalanceService.class);

	@Override
	public int getContentLayoutRes() {
		return R.layout.activity_up_progress_list;
	}

	@Override
	public void initView() {
		super.initView();

		// The shared header is hidden because this screen draws its own title bar, mLayoutTitle.
		getHeaderLayout().setVisibility(View.GONE);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			QMUIStatusBarHelper.translucent(this);
			QMUIStatusBarHelper.setStatusBarLightMode(this);
			QMUIStatusBarHelper.setStatusBarDarkMode(this);
		}

		// With a translucent status bar the content starts at the top of the screen, so a top
		// margin equal to the status bar height keeps the title below it. The casts need the
		// title's and refresh layout's parents to be LinearLayouts, otherwise they throw
		// ClassCastException.
		int statusBarHeight = QMUIStatusBarHelper.getStatusbarHeight(this);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mLayoutTitle.getLayoutParams();
		params.setMargins(0, statusBarHeight, 0, 0);

		mTitle.setText("分红星球");

		mRecyclerView.addItemDecoration(new SpacesItemDecoration(ConvertUtil.dip2px(10)));
		LinearLayout.LayoutParams refreshLayoutParams = (LinearLayout.LayoutParams) mRefreshLayout.getLayoutParams();
		// This 30 is in raw pixels, while the item spacing above is 10dp converted with dip2px.
		refreshLayoutParams.setMargins(0, 30, 0, 0);
	}

	@Override
	public boolean isLoadMore() {
		// The whole set arrives in one request, so only pull-to-refresh reloads it and paging is
		// off.
		return false;
	}

	@Override
	public String getTitleStr() {
		// Empty because the shared header is hidden and mTitle carries the screen's title.
		return "";
	}

	@Override
	public BaseQuickAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
		ProfitPool item = mAdapter.getItem(position);
		// A position outside the adapter's data yields null, and the tap is then ignored.
		if (null == item) {
			return;
		}

		Intent intent = new Intent(this, ProfitPoolDetailActivity.class);
		intent.putExtra("type", item.type);
		intent.putExtra("typeStr", item.typeStr);

		// Six digits, year then month, taken from the device clock at tap time; the detail screen
		// receives it as "month".
		String month = TimeUtils.millis2String(System.currentTimeMillis(), "yyyyMM");
		intent.putExtra("month", month);

		Calendar c = Calendar.getInstance();
		// Calendar.MONTH counts from zero, so January gives 0 + 1 and the text "1月".
		String monthStr = String.format("%s月", c.get(Calendar.MONTH)+ 1);
		intent.putExtra("monthStr", monthStr);

		startActivity(intent);
	}

	@Override
	public void getData(boolean isRefresh) {
		// isRefresh is not used: every call fetches and replaces the full list.
		APIManager.startRequest(mBalanceService.getProfitPool(), new BaseRequestListener<ProfitPoolData>(mRefreshLayout) {
			@Override
			public void onSuccess(final ProfitPoolData data) {
				List<ProfitPool> list = new ArrayList<>();

				// The list runs V7 first and V2 last. A null level is left out rather than shown
				// empty, and each kept entry gets resStatus and resType from its own status and
				// type before it is added.
				if (data.V7 != null) {
					data.V7.resStatus = UiUtils.getProfitPoolStatusRes(data.V7.status);
					data.V7.resType = UiUtils.getProfitPoolTypeRes(data.V7.type);
					list.add(data.V7);
				}

				if (data.V6 != null) {
					data.V6.resStatus = UiUtils.getProfitPoolStatusRes(data.V6.status);
					data.V6.resType = UiUtils.getProfitPoolTypeRes(data.V6.type);
					list.add(data.V6);
				}

				if (data.V5 != null) {
					data.V5.resStatus = UiUtils.getProfitPoolStatusRes(data.V5.status);
					data.V5.resType = UiUtils.getProfitPoolTypeRes(data.V5.type);
					list.add(data.V5);
				}

				if (data.V4 != null) {
					data.V4.resStatus = UiUtils.getProfitPoolStatusRes(data.V4.status);
					data.V4.resType = UiUtils.getProfitPoolTypeRes(data.V4.type);
					list.add(data.V4);
				}

				if (data.V3 != null) {
					data.V3.resStatus = UiUtils.getProfitPoolStatusRes(data.V3.status);
					data.V3.resType = UiUtils.getProfitPoolTypeRes(data.V3.type);
					list.add(data.V3);
				}

				if (data.V2 != null) {
					data.V2.resStatus = UiUtils.getProfitPoolStatusRes(data.V2.status);
					data.V2.resType = UiUtils.getProfitPoolTypeRes(data.V2.type);
					list.add(data.V2);
				}

				// setNewData replaces the whole list, so if every level is null the list becomes
				// empty.
				mAdapter.setNewData(list);
			}
		});
	}

	@OnClick(R.id.back)
	protected void back() {
		finish();
	}
}
