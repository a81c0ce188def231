/*
 * Shows the promotion reward totals for one direction, grant or receive as picked by the "type"
 * extra, and a list of months grouped under year headers. getData fetches the member profit once,
 * writes the total and unclaimed amounts into the header views, and rebuilds mDatas as a flat
 * sequence of header and month items. The adapter renders from that same list. Tapping a month row
 * opens CloudExtensionMonthStatusListActivity for that month with the same type.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.adapter.CloudExtensionMonthAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CloudMemberProfit;
import com.fenvavik.apps.shared.bean.YearExtensionItem;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.ArrayList;

public class CloudExtensionMonthListActivity extends BaseListActivity {

    /**
     * Values sent to getMemberProfit and forwarded in the "type" extra; the top tab screen and the
     * month status screen use them too.
     */
    public final static int EXTENSION_GRANT = 1;
    public final static int EXTENSION_RECEIVE = 2;

    @BindView(R.id.tvMoney)
    TextView mTvMoney;
    @BindView(R.id.tvClear)
    TextView mTvClear;

    /**
     * Declared before mAdapter because field initialisers run in order; the adapter is built over
     * this very list, so refilling it and calling notifyDataSetChanged is how new data reaches the
     * screen.
     */
    private ArrayList<YearExtensionItem> mDatas = new ArrayList<>();
    private CloudExtensionMonthAdapter mAdapter = new CloudExtensionMonthAdapter(mDatas);

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_cloud_extension_month_list;
    }

    @Override
    public String getTitleStr() {
        return "推广奖";
    }

    private int mType;

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Defaults to EXTENSION_GRANT when the caller passes no type.
        mType = getIntent().getIntExtra("type", EXTENSION_GRANT);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        YearExtensionItem item = mDatas.get(position);
        // year header rows are not clickable
        if (item.mItemType == 1) {
            return;
        }

        Intent intent = new Intent(this, CloudExtensionMonthStatusListActivity.class);
        intent.putExtra("type", mType);
        // Passes the raw month value from the response (the yyyyMM string), not the formatted
        // monthStr.
        intent.putExtra("month", item.mItem.month);
        startActivity(intent);
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    private ICouponService mService = ServiceManager.getInstance().createService(ICouponService.class);

    @Override
    public void getData(boolean refresh) {
        APIManager.startRequest(mService.getMemberProfit(mType), new BaseRequestListener<CloudMemberProfit>(mRefreshLayout) {
            @Override
            public void onSuccess(CloudMemberProfit cloudMemberProfit) {
                // Cleared only on success, so a failed request leaves the previous rows in place.
                mDatas.clear();
                mTvMoney.setText(MoneyUtil.centToYuanStrNoZero(cloudMemberProfit.totalMoney));
                mTvClear.setText(String.format("未领取: %s", MoneyUtil.centToYuanStrNoZero(cloudMemberProfit.unClearMoney)));
                // flatten into a year header followed by its month rows
                for (CloudMemberProfit.YearMapEntity yearMapEntity : cloudMemberProfit.yearMap) {
                    mDatas.add(new YearExtensionItem(String.format("%s年", yearMapEntity.year)));
                    for (CloudMemberProfit.YearMapEntity.ListEntity listEntity : yearMapEntity.list) {
                        // Parses the yyyyMM month and reformats it as a month number with the 月
                        // suffix, e.g. "201903" becomes "3月".
                        listEntity.monthStr = TimeUtils.millis2String(TimeUtils.string2Millis(listEntity.month, "yyyyMM"), "M月");
                        mDatas.add(new YearExtensionItem(listEntity));
                    }
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
