/*
 * Sets up a paged list fragment from its hooks: onCreateView inflates the layout, binds the two
 * list views, and only then runs the setup hooks before returning the view. Subclasses must supply
 * the adapter, the item click handler and page loading. Overridable defaults choose the layout, no
 * divider, load-more on and the cmp_no_data empty view. All list wiring is delegated to ListSetup,
 * which receives the page-changing callbacks as lambdas over mCurrentPage.
 */
package com.fenvavik.apps.shared.basic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;

import butterknife.ButterKnife;

/**
 * A fragment holding one paged, pull-to-refresh list; the same contract as BaseListActivity:
 * getIntentData, initView, then initData loads the first page with getData(true). A refresh sets
 * mCurrentPage to 1 and calls getData(true); load-more advances mCurrentPage and calls getData(false).
 */
public abstract class BaseListFragment extends BaseFragment {

    protected SwipeRefreshLayout mRefreshLayout;
    protected RecyclerView mRecyclerView;
    protected int mCurrentPage = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayoutRes(), container, false);
        // Binding must come before initView, which hands mRecyclerView and mRefreshLayout to
        // ListSetup; without it both would still be null there.
        ButterKnife.bind(this, view);
        getIntentData();
        initView();
        initData();
        return view;
    }

    public abstract BaseQuickAdapter getAdapter();

    public abstract void onListItemClick(BaseQuickAdapter adapter, View view, int position);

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
        return View.inflate(getContext(), R.layout.cmp_no_data, null);
    }

    public void getIntentData() {
    }

    public void initView() {
        // When isLoadMore returns false, null is passed, so ListSetup registers no load-more
        // listener and mCurrentPage changes only on refresh.
        ListSetup.bind(mRecyclerView, mRefreshLayout, getAdapter(), isShowListDivider(), getEmptyView(),
                this::onListItemClick,
                isLoadMore() ? () -> {
                    // The page is advanced before getData(false) runs, so the subclass reads the
                    // next page: after the first load, 1 becomes 2.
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
