/*
 * Shows the income rows with pull-to-refresh and load-more on scroll, both going through getData.
 * getData marks mLoading and requests the given page, 15 rows, with mType. On success it records
 * that page as current, stores totalPage, and replaces the rows for page 1 or appends them
 * otherwise. It then refreshes the header from result.ex and shows the empty view if the adapter
 * holds no rows. mCurrentPage, mTotalPage and mLoading are the state the scroll listener reads to
 * decide whether one more page may be asked for.
 */
package com.fenvavik.apps.module.profit.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.profit.adapter.GongXianAdapter;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CommonExtra;
import com.fenvavik.apps.shared.bean.Profit;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IBalanceService;

/**
 * 收益明细: the income total for the month in the header, then the income rows, 15 per page. The
 * "type" extra (1 points, 2 FEXC, none for money) is passed on to the request. The right-side text
 * opens the profit pools.
 */
public class ProfitListActivity extends BaseActivity {

    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    View mNoDataLayout;
    RelativeLayout mLayoutTitle;
    TextView mTitle;
    TextView mRightText;

    /**
     * An Integer so the money case can be sent as null rather than as a number.
     */
    private Integer mType;
    /**
     * The last page loaded successfully. It starts equal to mTotalPage, so load-more stays off
     * until the first response reports the real page count.
     */
    private int mCurrentPage = 1;
    private int mTotalPage = 1;
    /**
     * Stops duplicate page requests while one is in flight; both onSuccess and onError clear it.
     */
    private boolean mLoading;
    private GongXianAdapter mAdapter;
    private IBalanceService mService = ServiceManager.getInstance().createService(IBalanceService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profit_list);
        ButterKnife.bind(this);
        // No extra means the money income, sent without a type.
        mType = getIntent().hasExtra("type") ? getIntent().getIntExtra("type", 0) : null;
        initView();
        getData(1);
    }

    private void initView() {
        mTitle.setText("收益明细");
        mRightText.setText("分红星球");
        mAdapter = new GongXianAdapter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh goes back to page 1, which replaces the rows instead of appending.
                getData(1);
            }
        });
        // The next page is asked for once the list cannot scroll further down.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 ignores upward scrolls and passes with no movement. Example: on page 2 of
                // 3, reaching the bottom asks for page 3; once mCurrentPage is 3, nothing more is
                // requested.
                if (dy > 0 && !mLoading && mCurrentPage < mTotalPage && !recyclerView.canScrollVertically(1)) {
                    getData(mCurrentPage + 1);
                }
            }
        });
    }

    private void getData(final int page) {
        mLoading = true;
        APIManager.startRequest(mService.getProfitList(mType, page, 15),
                new BaseRequestListener<PaginationEntity<Profit, CommonExtra>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<Profit, CommonExtra> result) {
                        mLoading = false;
                        // The page only advances on success, so a failed page is asked for again
                        // on the next scroll to the bottom.
                        mCurrentPage = page;
                        mTotalPage = result.totalPage;
                        if (page == 1) {
                            mAdapter.setItems(result.list);
                        } else {
                            mAdapter.addItems(result.list);
                        }
                        // The header is updated from every page's ex, not just the first.
                        mAdapter.setHeaderData(result.ex);
                        // The empty view follows the adapter's total rows, so an empty later page
                        // does not show it.
                        mNoDataLayout.setVisibility(mAdapter.getItems().isEmpty() ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoading = false;
                    }
                });
    }

    /**
     * Action of the right-side title text: opens the profit pool list.
     */
    protected void right() {
        startActivity(new Intent(this, ProfitPoolListActivity.class));
    }

    protected void back() {
        finish();
    }
}
