/*
 * Lists one month's regional sales as a non-paged list with a summary header. The month comes from
 * the intent's month extra. When none is given, initView defaults it to the current month and adds
 * a header button for picking another month. getData requests that month's RegionArea, puts its
 * total in the header holder and its entries in the adapter. Tapping an entry opens
 * SaleMoneyListActivity for that entry's month and area.
 */
package com.fenvavik.apps.module.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.profit.activity.ProfitPoolYearActivity;
import com.fenvavik.apps.module.user.adapter.RegionAreaAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.RegionArea;
import com.fenvavik.apps.shared.bean.RegionAreaEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IAchievementService;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

public class RegionAreaActivity extends BaseListActivity {

    private RegionAreaAdapter mAdapter = new RegionAreaAdapter();
    private ArrayList<View> mHeaderViews;
    private String mMonth;
    private String mMonthStr;
    private IAchievementService mService = ServiceManager.getInstance().createService(IAchievementService.class);
    private ViewHolder mHeaderViewHolder;

    @Override
    public void initView() {
        super.initView();
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.background));

        // TextUtils.isEmpty covers both a missing extra (null) and an empty string. Only then is
        // the month switcher shown and mMonth filled in, so a month passed in is used as it is.
        if (TextUtils.isEmpty(mMonth)) {
            getHeaderLayout().setRightText("切换月份");
            getHeaderLayout().setOnRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RegionAreaActivity.this, ProfitPoolYearActivity.class);
                    intent.putExtra("ProfitPoolType", 2);
                    startActivity(intent);
                }
            });

            long millis = System.currentTimeMillis();
            // The pattern yyyyMM gives a six-digit year-and-month string, the form getData sends
            // to getAddressDetail.
            mMonth = TimeUtils.millis2String(millis, "yyyyMM");
            mMonthStr = TimeUtils.millis2String(millis, "yyyyMM");
        }

    }


    @Override
    public void getIntentData() {
        mMonth = getIntent().getStringExtra("month");
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        RegionAreaEntity entity = mAdapter.getItem(position);
        if (entity == null) {
            return;
        }
        Intent intent = new Intent(this, SaleMoneyListActivity.class);
        intent.putExtra("month", entity.month);
        intent.putExtra("modId", entity.modId);
        intent.putExtra("areaType", entity.type);
        // type is fixed at 1 for requests from this screen, while areaType carries the entry's own
        // type.
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // isRefresh is not used: every call reloads the whole month, since isLoadMore returns
        // false and there are no further pages.
        APIManager.startRequest(mService.getAddressDetail(mMonth), new BaseRequestListener<RegionArea>(mRefreshLayout) {
            @Override
            public void onSuccess(RegionArea regionArea) {
                // mHeaderViewHolder exists only after getHeaderViews has created the header.
                // setNewData replaces the list entries rather than appending to them.
                mHeaderViewHolder.setData(mMonth, regionArea.totalMoney);
                mAdapter.setNewData(regionArea.regionAreas);
            }

        });
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }

    @Override
    public List<View> getHeaderViews() {
        // Built lazily and only once, so repeated calls return the same header view and
        // mHeaderViewHolder keeps pointing at it.
        if (mHeaderViews == null) {
            mHeaderViews = new ArrayList<>();
            mHeaderViews.add(createHeaderView());
        }
        return mHeaderViews;
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }

    private View createHeaderView() {
        View view = View.inflate(this, R.layout.sale_money_list_header_layout, null);
        mHeaderViewHolder = new ViewHolder(view, this);
        return view;
    }

    @Override
    public String getTitleStr() {
        return "区域销售额";

    }

    /**
     * Binds the header layout's four TextViews with ButterKnife. The tip text is fixed at
     * construction, while the title and amount are updated for each response.
     */
    static class ViewHolder {
        @BindView(R.id.tvAddress)
        TextView mTvAddress;
        @BindView(R.id.tvTitle)
        TextView mTvTitle;
        @BindView(R.id.tvTip)
        TextView mTvTip;
        @BindView(R.id.tvMoney)
        TextView mTvMoney;

        private Context mContext;

        ViewHolder(View view, Context context) {
            ButterKnife.bind(this, view);
            mContext = context;
            mTvTip.setText("区域销售额");
        }

        private void setData(String month, long money) {
            // The month string is inserted as it is, so with the default month the title starts
            // with its yyyyMM digits; money is the long total formatted by MoneyUtil.
            mTvTitle.setText(String.format("%s您的区域销售额", month));
            mTvMoney.setText(MoneyUtil.centToYuanStrNoZero(money));
        }

    }
}
