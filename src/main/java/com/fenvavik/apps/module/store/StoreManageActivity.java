/*
 * Shows the member store's sales figures and counts, and routes taps to the order, refund and
 * comment screens. initData runs once in onCreate and again on every pull-down. Each time it fills
 * four text views from one getMemberStore reply, and the refresh layout is handed to the request
 * listener. onViewClicked turns the tapped order-status item into the type extra of
 * OrderListActivity and always sets isStore to true.
 */
package com.fenvavik.apps.module.store;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.order.NewRefundsOrderListActivity;
import com.fenvavik.apps.module.order.OrderListActivity;
import com.fenvavik.apps.module.product.MyCommentListActivity;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.MemberStore;
import com.fenvavik.apps.shared.component.ItemWithIcon;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.MoneyUtil;

/**
 * 店铺管理: the store's month and total sales, shortcuts to its orders by status, and its refund and
 * comment counts (store/getMemberStore). Pull down to reload.
 */
public class StoreManageActivity extends BaseActivity {

    TextView mTvMonthMoney;
    TextView mTvTotlaMoney;
    ItemWithIcon mItemDaifahuo;
    ItemWithIcon mItemYifahuo;
    ItemWithIcon mItemYishouhuo;
    ItemWithIcon mItemYiguanbi;
    TextView mTvRefundQuantity;
    LinearLayout mLayoutRefund;
    TextView mTvCommentQuantity;
    LinearLayout mLayoutComent;
    SwipeRefreshLayout mLayoutRefresh;

    private IUserService mService = ServiceManager.getInstance().createService(IUserService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_manage);
        ButterKnife.bind(this);
        setTitle("店铺管理");
        setLeftBlack();
        // A pull-down repeats the same request without clearing the shown figures, so they stay
        // until the new reply replaces them.
        mLayoutRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        initData();
    }

    private void initData() {
        APIManager.startRequest(mService.getMemberStore(), new BaseRequestListener<MemberStore>(mLayoutRefresh) {
            @Override
            public void onSuccess(MemberStore store) {
                // Both sales figures use the same money formatting as the freight amounts on the
                // store info page. The refund and comment counts are shown as plain integers.
                mTvMonthMoney.setText(MoneyUtil.centToYuanStrNoZero(store.monthSaleMoney));
                mTvTotlaMoney.setText(MoneyUtil.centToYuanStrNoZero(store.totalSaleMoney));
                mTvRefundQuantity.setText(String.valueOf(store.refundCount));
                mTvCommentQuantity.setText(String.valueOf(store.commentCount));
            }
        });
    }

    /**
     * The four status items open the store's order list on their tab: 待发货 paid, 已发货
     * dispatched, 已收货 received, 已关闭 closed.
     */
    protected void onViewClicked(View view) {
        String type;
        // Only three ids are matched. Any other view, itemYiguanbi included, falls through to
        // closed.
        switch (view.getId()) {
            case R.id.itemDaifahuo:
                type = "paid";
                break;
            case R.id.itemYifahuo:
                type = "dispatched";
                break;
            case R.id.itemYishouhuo:
                type = "received";
                break;
            default:
                type = "closed";
                break;
        }
        Intent intent = new Intent(this, OrderListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("isStore", true);
        startActivity(intent);
    }

    protected void onMLayoutRefundClicked() {
        startActivity(new Intent(this, NewRefundsOrderListActivity.class));
    }

    protected void onMLayoutComentClicked() {
        startActivity(new Intent(this, MyCommentListActivity.class));
    }
}
