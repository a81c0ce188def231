/*
 * Shows sales-reward figures and a paged list of referrers for one member type, chosen from a
 * drop-down in the custom top bar. initData starts from the logged-in user's member type, loads
 * the selectable types into the popup's adapter and marks the user's own type as selected. getData
 * fetches the profit summary on refresh and the referrer list on every call, both keyed by
 * mMemberType. Picking another type in the popup resets to page 1 and reloads both. Tapping a
 * referrer opens CloudSaleDetailListActivity with its id and the current member type.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.adapter.CloudSaleAdapter;
import com.fenvavik.apps.module.cloud.adapter.CloudSaleProfitMemberTypeAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.SaleProfit;
import com.fenvavik.apps.shared.bean.SaleProfitMemberType;
import com.fenvavik.apps.shared.bean.SaleReferrer;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.PopupWindowManage;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.SessionUtil;

import java.util.List;

public class CloudSaleListActivity extends BaseListActivity {

    TextView mTvExpectProfit;
    TextView mTvQuantity;
    TextView mTvMaxProfit;
    TextView mTvDate;
    TextView mRightTv;
    LinearLayout mLayoutRight;
    View mViewYinying;

    private CloudSaleAdapter mAdapter;
    private ICouponService mService;
    private int mMemberType;

    //下拉弹框
    private PopupWindowManage mWindowManage;
    private View mInflate;
    private CloudSaleProfitMemberTypeAdapter mMemberTypeAdapter;

    public CloudSaleListActivity() {
        mAdapter = new CloudSaleAdapter();
        mService = ServiceManager.getInstance().createService(ICouponService.class);
        mMemberTypeAdapter = new CloudSaleProfitMemberTypeAdapter();
    }


    @Override
    public void initView() {
        super.initView();
        // The base header is hidden because this layout has its own Left and layoutRight controls,
        // bound in the view binding.
        getHeaderLayout().setVisibility(View.GONE);
        // The null checks keep the popup and its content view from being built twice if initView
        // runs again.
        if (mWindowManage == null) {
            mWindowManage = PopupWindowManage.getInstance(this, R.drawable.img_cloud_membertype_bg);
            mWindowManage.setYinYing(mViewYinying);
        }

        if (mInflate == null) {
            mInflate = View.inflate(this, R.layout.view_cloud_sale_membertype_select, null);
            RecyclerView recyclerView = (RecyclerView) mInflate.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(mMemberTypeAdapter);
            recyclerView.addOnItemTouchListener(new OnItemClickListener() {
                @Override
                public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    // Picking the type that is already selected only closes the popup. A new pick
                    // updates mMemberType, the highlighted row and the label, then reloads from
                    // page 1 with isRefresh true, so the summary figures are fetched again too.
                    if (mMemberTypeAdapter.getSelect() != position) {
                        SaleProfitMemberType type = mMemberTypeAdapter.getItem(position);
                        mMemberType = type.memberType;
                        mMemberTypeAdapter.setSelect(position);
                        mRightTv.setText(type.memberTypeStr);
                        mCurrentPage = 1;
                        getData(true);
                    }
                    mWindowManage.dismiss();
                }
            });
        }
    }

    @Override
    public void initData() {
        // mMemberType and the label start from the session user before the type list arrives, so
        // the first requests use the user's own type.
        User user = SessionUtil.getInstance().getLoginUser();
        mMemberType = user.memberType;
        mRightTv.setText(user.memberTypeStr);
        APIManager.startRequest(mService.getSaleProfitMemberType(), new BaseRequestListener<List<SaleProfitMemberType>>(this) {
            @Override
            public void onSuccess(List<SaleProfitMemberType> result) {
                // Marks the entry whose memberType equals the user's as selected, and sets
                // showLine on every entry but the last. With 3 entries, indices 0 and 1 get a line
                // and index 2 does not. If no entry matches, setSelect is not called here.
                for (int i = 0; i < result.size(); i++) {
                    SaleProfitMemberType type = result.get(i);
                    if (type.memberType == user.memberType) {
                        mMemberTypeAdapter.setSelect(i);
                    }
                    type.showLine = (i != result.size() - 1);
                }
                mMemberTypeAdapter.setNewData(result);
            }
        });

        // Called only after mMemberType has been set above, so anything the base class starts from
        // here sees the user's type.
        super.initData();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_cloud_sale_list;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        SaleReferrer saleReferrer = mAdapter.getItem(position);
        if (saleReferrer == null) {
            return;
        }
        Intent intent = new Intent(this, CloudSaleDetailListActivity.class);
        intent.putExtra("referrerMemberId", saleReferrer.referrerMemberId);
        // Passing the current mMemberType makes the detail screen query the same type instead of
        // falling back to the user's own.
        intent.putExtra("memberType", mMemberType);
        startActivity(intent);
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // The summary is refetched only on refresh; load-more calls skip it and fetch just the
        // next referrer page.
        if (isRefresh) {
            APIManager.startRequest(mService.getSaleProfit(mMemberType), new BaseRequestListener<SaleProfit>(this) {
                @Override
                public void onSuccess(SaleProfit result) {
                    mTvExpectProfit.setText(MoneyUtil.centToYuanStrNoZero(result.expectProfit));
                    mTvQuantity.setText(String.valueOf(result.quantity));
                    mTvMaxProfit.setText(MoneyUtil.centToYuanStrNoZero(result.maxProfit));
                    // An empty endDay leaves the date text as it was; otherwise the value is
                    // parsed as yyyyMMdd and shown as yyyy-MM-dd.
                    if (!TextUtils.isEmpty(result.endDay)) {
                        mTvDate.setText(TimeUtils.millis2String(TimeUtils.string2Millis(result.endDay, "yyyyMMdd"), "yyyy-MM-dd"));
                    }
                }
            });
        }

        // Ten referrers per page. Page 1 replaces the list and later pages append, and load-more
        // ends once page reaches totalPage.
        APIManager.startRequest(mService.getSaleReferrer(mMemberType, mCurrentPage, 10), new BaseRequestListener<PaginationEntity<SaleReferrer, Object>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<SaleReferrer, Object> result) {
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(result.list);
                } else {
                    mAdapter.addData(result.list);
                }

                if (result.page >= result.totalPage) {        //判断是否需要加载更多
                    mAdapter.loadMoreEnd();         //因为上面已经添加数据到数据源，这里只需要更新下UI就ok
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    protected void left() {
        finish();
    }

    protected void right() {
        // A tap on layoutRight while the popup is open closes it; otherwise the member-type list
        // is shown anchored to that layout.
        if (mWindowManage.isShowing()) {
            mWindowManage.dismiss();
        } else {
            mWindowManage.showWindow(mLayoutRight, mInflate);
        }
    }

    @Override
    public String getTitleStr() {
        return "销售奖";
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }
}
