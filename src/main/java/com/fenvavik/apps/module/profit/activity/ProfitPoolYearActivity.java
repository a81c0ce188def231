/*
 * Lists the current month and the eleven before it as yyyyMM strings, with load-more turned off.
 * getData builds the list locally with no request and stops the refresh indicator itself. A tap
 * acts only when the intent's ProfitPoolType is 2: it opens RegionAreaActivity with the chosen
 * month and finishes this screen, so back does not return to the picker. Any other type leaves
 * taps without effect.
 */
package com.fenvavik.apps.module.profit.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.user.RegionAreaActivity;
import com.fenvavik.apps.shared.basic.BaseListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择月份: the current month and the eleven before it, as ProfitPoolDetailActivity's month picker
 * offers them. With "ProfitPoolType" 2 (from RegionAreaActivity) the picked month opens
 * RegionAreaActivity with that "month" (yyyyMM).
 */
public class ProfitPoolYearActivity extends BaseListActivity {

    private int mProfitPoolType;

    private BaseQuickAdapter<String, BaseViewHolder> mAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text_row) {
        @Override
        protected void convert(BaseViewHolder helper, String month) {
            ((TextView) helper.itemView).setText(TimeUtils.millis2String(TimeUtils.string2Millis(month, "yyyyMM"), "yyyy年M月"));
        }
    };

    @Override
    public void getIntentData() {
        // Only ProfitPoolType is read; its default 0 makes every tap a no-op.
        mProfitPoolType = getIntent().getIntExtra("ProfitPoolType", 0);
    }

    @Override
    public String getTitleStr() {
        return "选择月份";
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public void getData(boolean isRefresh) {
        List<String> months = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < 12; i++) {
            months.add(TimeUtils.millis2String(calendar.getTimeInMillis(), "yyyyMM"));
            calendar.add(Calendar.MONTH, -1);
        }
        mAdapter.setNewData(months);
        // No request runs, so the refresh indicator is cleared here.
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        String month = mAdapter.getItem(position);
        // A null item (position out of range) or a type other than 2 ends the tap here.
        if (month == null || mProfitPoolType != 2) {
            return;
        }
        Intent intent = new Intent(this, RegionAreaActivity.class);
        intent.putExtra("month", month);
        startActivity(intent);
        finish();
    }
}
