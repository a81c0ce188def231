/*
 * Shows the profit totals for one type, fixed when the fragment is created, and a list of months
 * grouped by year. getData requests getMemberProfit(mType), fills the total and the unpaid labels,
 * then flattens yearMap into mDatas as a year title row followed by that year's month rows. The
 * adapter is built on the same list object, so one notifyDataSetChanged shows the new rows.
 * Tapping a month row opens that month's status list with the same type, and tapping a year title
 * row does nothing.
 */
package com.fenvavik.apps.module.cloud.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.activity.CloudExtensionMonthListActivity;
import com.fenvavik.apps.module.cloud.activity.CloudExtensionMonthStatusListActivity;
import com.fenvavik.apps.module.cloud.adapter.CloudExtensionMonthAdapter;
import com.fenvavik.apps.shared.basic.BaseListFragment;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CloudMemberProfit;
import com.fenvavik.apps.shared.bean.YearExtensionItem;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.ArrayList;

public class CloudExtensionMonthListFragment extends BaseListFragment {

    /**
     * Read from the arguments in getIntentData, and 0 when the arguments have no type.
     */
    private int mType;

    private ArrayList<YearExtensionItem> mDatas = new ArrayList<>();
    /**
     * The adapter holds this exact list, so getData must clear and refill it in place; assigning a
     * new list to mDatas would leave the adapter showing the old one.
     */
    private CloudExtensionMonthAdapter mAdapter = new CloudExtensionMonthAdapter(mDatas);
    private ICouponService mService = ServiceManager.getInstance().createService(ICouponService.class);

    @BindView(R.id.spacer)
    View mSpacer;
    @BindView(R.id.tvGrant)
    TextView mTvGrant;
    @BindView(R.id.tvMoney)
    TextView mTvMoney;

    /**
     * The type goes into the arguments rather than a field, so it is still there when the fragment
     * is re-created and getIntentData reads it back.
     */
    public static CloudExtensionMonthListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        CloudExtensionMonthListFragment fragment = new CloudExtensionMonthListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        mType = getArguments().getInt("type", 0);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        YearExtensionItem item = mDatas.get(position);
        // year title rows are not clickable
        if (item.mItemType == 1) {
            return;
        }
        Intent intent = new Intent(getActivity(), CloudExtensionMonthStatusListActivity.class);
        intent.putExtra("type", mType);
        // True only when the type equals EXTENSION_RECEIVE; every other type sends false.
        intent.putExtra("isReceive", (mType == CloudExtensionMonthListActivity.EXTENSION_RECEIVE));
        // Passes the raw yyyyMM month string, not the display text in monthStr.
        intent.putExtra("month", item.mItem.month);
        startActivity(intent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isFirstRequest) {
        APIManager.startRequest(mService.getMemberProfit(mType), new BaseRequestListener<CloudMemberProfit>(mRefreshLayout) {
            @Override
            public void onSuccess(CloudMemberProfit data) {
                // Cleared first so that a pull-to-refresh replaces the rows instead of appending a
                // second copy.
                mDatas.clear();
                mTvMoney.setText(MoneyUtil.centToYuanStrNoZero(data.totalMoney));
                // The label reads 未发放 for EXTENSION_GRANT and 未领取 for any other type.
                mTvGrant.setText(String.format("%s: %s", (mType == CloudExtensionMonthListActivity.EXTENSION_GRANT ? "未发放" : "未领取"), MoneyUtil.centToYuanStrNoZero(data.unClearMoney)));
                for (CloudMemberProfit.YearMapEntity entity : data.yearMap) {
                    mDatas.add(new YearExtensionItem(String.format("%s年", entity.year)));
                    for (CloudMemberProfit.YearMapEntity.ListEntity listEntity : entity.list) {
                        // Parses yyyyMM and reformats it as M月, which drops the leading zero. For
                        // example, a month ending in 03 shows as 3月.
                        long millis = TimeUtils.string2Millis(listEntity.month, "yyyyMM");
                        listEntity.monthStr = TimeUtils.millis2String(millis, "M月");
                        mDatas.add(new YearExtensionItem(listEntity));
                    }
                }
                // Called once, after every year and month row has been added.
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.fragment_cloud_extension_month_list;
    }

    @Override
    public boolean isLoadMore() {
        // The whole grouped list arrives in one response, so there is no paging.
        return false;
    }
}
