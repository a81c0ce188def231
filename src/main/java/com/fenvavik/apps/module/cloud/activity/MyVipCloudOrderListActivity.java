/*
 * Pairs a ViewPager with a MagicIndicator. A FragmentPagerAdapter creates one OrderListFragment
 * per TITLES entry, passing the matching STATUS value. BaseTopTabActivity.bindTabs then draws the
 * tab strip over the same pager, so tab and page indexes line up. Each fragment loads its own
 * pages from IOrderService for its status and shows them through OrderAdapter. A tap on a row
 * opens OrderDetailActivity.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.order.OrderDetailActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseTopTabActivity;
import com.fenvavik.apps.shared.basic.BaseListFragment;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Order;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IOrderService;
import com.fenvavik.apps.shared.util.MoneyUtil;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * The cloud orders of the user's VIP members (the user is the seller), one tab per order status.
 * A row opens the order detail as a seller-side cloud order (orderType 3, yuncangType 3).
 */
public class MyVipCloudOrderListActivity extends BaseActivity {

    MagicIndicator mMagicIndicator;
    ViewPager mViewPager;

    /** Tab titles and the status each tab asks for; null asks for every status. */
    private static final String[] TITLES = new String[]{"全部", "待付款", "待收款", "已完成"};
    /**
     * Must keep the same length and order as TITLES, because getItem indexes this array by the
     * page position while getCount counts TITLES.
     */
    private static final Integer[] STATUS = new Integer[]{null, 1, 2, 3};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_vip_cloud_order_list);
        ButterKnife.bind(this);
        setTitle("VIP云仓订单");
        setLeftBlack();

        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Example: position 2 (待收款) gives a fragment that asks for status 2, and position
                // 0 gives one with a null status.
                return OrderListFragment.newInstance(STATUS[position]);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        BaseTopTabActivity.bindTabs(mMagicIndicator, mViewPager, TITLES, true, 14,
                getResources().getColor(R.color.text_gray6), LinePagerIndicator.MODE_WRAP_CONTENT);
    }

    /**
     * One status's VIP cloud orders, 15 per page.
     */
    public static class OrderListFragment extends BaseListFragment {

        private OrderAdapter mAdapter = new OrderAdapter();
        private IOrderService mService = ServiceManager.getInstance().createService(IOrderService.class);
        private Integer mStatus;
        /**
         * Each fragment keeps its own page counter: a refresh resets it to 1, and every other call
         * advances it by one before the request is sent.
         */
        private int mCurrentPage;

        public static OrderListFragment newInstance(Integer status) {
            Bundle bundle = new Bundle();
            // A null status stores no key, so the 全部 tab's fragment later reads its status back as
            // null.
            if (status != null) {
                bundle.putInt("status", status);
            }
            OrderListFragment fragment = new OrderListFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public void getIntentData() {
            super.getIntentData();
            // containsKey is needed because getInt on a missing key returns 0. Without the check,
            // the 全部 tab would ask for status 0 instead of null.
            mStatus = getArguments().containsKey("status") ? getArguments().getInt("status") : null;
        }

        @Override
        public BaseQuickAdapter getAdapter() {
            return mAdapter;
        }

        @Override
        public boolean isShowListDivider() {
            return true;
        }

        @Override
        public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
            // BaseQuickAdapter.getItem returns null for a position outside the data, so a tap on a
            // stale row does nothing.
            Order order = mAdapter.getItem(position);
            if (order == null) {
                return;
            }
            Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
            intent.putExtra("orderCode", order.orderMain.orderCode);
            intent.putExtra("orderType", 3);
            intent.putExtra("yuncangType", NewProductDetailActivity.YUN_CANG_SELLER);
            startActivity(intent);
        }

        @Override
        public void getData(boolean isRefresh) {
            // Example: the first load (a refresh) asks for page 1, and two load-more calls after
            // it ask for pages 2 and 3.
            if (isRefresh) {
                mCurrentPage = 1;
            } else {
                mCurrentPage++;
            }
            APIManager.startRequest(mService.getVipCloudOrderList(mStatus, mCurrentPage, 15), new BaseRequestListener<PaginationEntity<Order, Object>>(mRefreshLayout) {
                @Override
                public void onSuccess(PaginationEntity<Order, Object> result) {
                    // Page 1 replaces the rows, which covers both the first load and a
                    // pull-to-refresh; later pages append.
                    if (mCurrentPage == 1) {
                        mAdapter.setNewData(result.list);
                    } else {
                        mAdapter.addData(result.list);
                    }
                    // Example: page 2 of totalPage 2 stops load-more, while page 1 of 2 leaves it
                    // open for one more request.
                    if (result.page >= result.totalPage) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                }
            });
        }
    }

    static class OrderAdapter extends BaseQuickAdapter<Order, BaseViewHolder> {
        OrderAdapter() {
            super(R.layout.item_vip_cloud_order);
        }

        @Override
        protected void convert(BaseViewHolder helper, Order item) {
            // Both texts read orderMain, so every Order in the list needs a non-null orderMain.
            helper.setText(R.id.tvOrderCode, String.format("订单号：%s", item.orderMain.orderCode));
            helper.setText(R.id.tvMoney, MoneyUtil.centToYuan¥StrNoZero(item.orderMain.totalMoney));
        }
    }
}
