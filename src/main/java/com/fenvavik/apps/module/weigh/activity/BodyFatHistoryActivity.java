/*
 * Shows the member's weigh-in history as a paged list grouped by month. BaseListActivity calls
 * getData for each page. The response goes to getBodyInfoMonth, which folds the records into
 * BodyInfoHistory sections. Page 1 replaces the adapter data; later pages are appended, and a
 * section is merged across the page boundary when its month continues. getBodyInfoHistory builds
 * each section and attaches the month summary from the response's ex list.
 */
package com.fenvavik.apps.module.weigh.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.weigh.adapter.FatHistoryAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.BodyInfoExtra;
import com.fenvavik.apps.shared.bean.BodyInfoHistory;
import com.fenvavik.apps.shared.bean.BodyInfoHistoryEx;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IMemberBodyInfoService;

import java.util.ArrayList;
import java.util.List;

/**
 * 称重历史
 * */
public class BodyFatHistoryActivity extends BaseListActivity{

	/**
	 * One adapter instance lives across all pages, so a later page can extend the section the
	 * previous page ended with.
	 */
	private FatHistoryAdapter mAdapter = new FatHistoryAdapter();

	private IMemberBodyInfoService mService;

	public BodyFatHistoryActivity() {
		mService = ServiceManager.getInstance().createService(IMemberBodyInfoService.class);
	}

	@Override
	public int getContentLayoutRes() {
		return R.layout.activity_body_fat_history;
	}

	@Override
	public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
	}

	@Override
	public BaseQuickAdapter getAdapter() {
		return mAdapter;
	}

	@Override
	public String getTitleStr() {
		return "历史记录";
	}

	@Override
	public void getData(boolean isRefresh) {
		// Asks for 10 records per page; the page number is mCurrentPage, which the base class
		// holds between calls.
		APIManager.startRequest(mService.getMemberDataList(mCurrentPage, 10), new BaseRequestListener<PaginationEntity<BodyInfoExtra, List<BodyInfoHistoryEx>>>(mRefreshLayout) {

			@Override
			public void onSuccess(PaginationEntity<BodyInfoExtra, List<BodyInfoHistoryEx>> result) {
				super.onSuccess(result);
				getBodyInfoMonth(result);
			}
		});
	}

	/**
	 * Groups one page of records into month sections. A record joins the last section only when
	 * its month matches, so equal months must arrive next to each other or the month is split. A
	 * null or empty page only ends load-more.
	 */
	private void getBodyInfoMonth(PaginationEntity<BodyInfoExtra, List<BodyInfoHistoryEx>> result) {
		ArrayList<BodyInfoExtra> list = result.list;
		if (list == null || list.size() == 0) {
			mAdapter.loadMoreEnd();
			return;
		}
		List<BodyInfoHistory> tempList = new ArrayList<>();
		for (BodyInfoExtra bodyInfoExtra : list) {
			if (tempList.size() == 0) {
				tempList.add(getBodyInfoHistory(bodyInfoExtra, result.ex));
			} else {
				// Only the newest section is compared, so months A, A, B, A yield three sections:
				// A with two records, B, then A again.
				BodyInfoHistory bodyInfoHistory = tempList.get(tempList.size() - 1);
				if (bodyInfoHistory.bodyInfoExtra.month.equals(bodyInfoExtra.month)) {
					bodyInfoHistory.bodyInfoExtraList.add(bodyInfoExtra);
				} else {
					tempList.add(getBodyInfoHistory(bodyInfoExtra, result.ex));
				}

			}
		}
		if (mCurrentPage == 1) {
			mAdapter.setNewData(tempList);
		} else {
			// The first new section may continue the adapter's last month; e.g. page 1 ends with a
			// March section and page 2 starts with two March records, so both join the existing
			// March row, which is refreshed in place instead of getting a second March header.
			BodyInfoHistory bodyInfoHistory = mAdapter.getItem(mAdapter.getData().size() - 1);
			if (bodyInfoHistory != null && bodyInfoHistory.bodyInfoExtra.month.equals(tempList.get(0).bodyInfoExtra.month)) {
				bodyInfoHistory.bodyInfoExtraList.addAll(tempList.get(0).bodyInfoExtraList);
				mAdapter.setData(mAdapter.getData().size() - 1,bodyInfoHistory);
				// The merged section is dropped here so it is not added a second time; only the
				// remaining sections are appended.
				tempList.remove(0);
				if (tempList.size() > 0) {
					mAdapter.addData(tempList);
				}
			} else {
				mAdapter.addData(tempList);
			}

		}
		// Load-more stops once the server's page number reaches its total page count, otherwise
		// the adapter is told this page finished and more may follow.
		if (result.page >= result.totalPage) {
			mAdapter.loadMoreEnd();
		} else {
			mAdapter.loadMoreComplete();
		}
	}

	private BodyInfoHistory getBodyInfoHistory(BodyInfoExtra bodyInfoExtra, List<BodyInfoHistoryEx> ex) {
		BodyInfoHistory bodyInfoHistory = new BodyInfoHistory();
		List<BodyInfoExtra> tempList = new ArrayList<>();
		tempList.add(bodyInfoExtra);
		bodyInfoHistory.bodyInfoExtraList = tempList;
		bodyInfoHistory.bodyInfoExtra = bodyInfoExtra;
		// The loop does not stop at a match, so if several ex entries share the month the last one
		// is kept; with no match bodyInfoHistoryEx stays unset.
		for (BodyInfoHistoryEx bodyInfoHistoryEx : ex) {
			if (bodyInfoHistoryEx.month.equals(bodyInfoExtra.month)) {
				bodyInfoHistory.bodyInfoHistoryEx = bodyInfoHistoryEx;
			}
		}

		return bodyInfoHistory;
	}
}
