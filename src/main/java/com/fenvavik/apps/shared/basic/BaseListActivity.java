package com.fenvavik.apps.shared.basic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;

import java.util.List;

import butterknife.ButterKnife;

/**
 * A screen holding one paged, pull-to-refresh list. The content layout must hold a SwipeRefreshLayout
 * (id refreshLayout) and a RecyclerView (id recyclerView). Runs getIntentData, initView, then initData,
 * which loads the first page. A refresh sets mCurrentPage to 1 and calls getData(true); load-more
 * advances mCurrentPage and calls getData(false). getData replaces the rows when mCurrentPage is 1.
 */
public abstract class BaseListActivity extends BaseActivity {

    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected int mCurrentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentLayoutRes());
        ButterKnife.bind(this);
        getIntentData();
        initView();
        initData();
    }

    public abstract BaseQuickAdapter getAdapter();

    public abstract void onListItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract String getTitleStr();

    public abstract void getData(boolean isRefresh);

    public int getContentLayoutRes() {
        return R.layout.activity_base_list;
    }

    public boolean isShowListDivider() {
        return false;
    }

    public boolean isLoadMore() {
        return true;
    }

    public View getEmptyView() {
        return View.inflate(this, R.layout.cmp_no_data, null);
    }

    public List<View> getHeaderViews() {
        return null;
    }

    public void getIntentData() {
    }

    public void initView() {
        setTitle(getTitleStr());
        setLeftBlack();
        final BaseQuickAdapter adapter = getAdapter();
        List<View> headerViews = getHeaderViews();
        if (headerViews != null) {
            for (View view : headerViews) {
                adapter.addHeaderView(view);
            }
        }
        ListSetup.bind(mRecyclerView, mRefreshLayout, adapter, isShowListDivider(), getEmptyView(),
                this::onListItemClick,
                isLoadMore() ? () -> {
                    mCurrentPage++;
                    getData(false);
                } : null,
                () -> {
                    mCurrentPage = 1;
                    getData(true);
                });
    }

    public void initData() {
        getData(true);
    }
}
