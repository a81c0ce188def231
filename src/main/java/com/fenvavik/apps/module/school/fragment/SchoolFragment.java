package com.fenvavik.apps.module.school.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.school.activity.SchoolListActivity;
import com.fenvavik.apps.module.school.adapter.SchoolAdapter;
import com.fenvavik.apps.shared.basic.BaseListFragment;
import com.fenvavik.apps.shared.bean.SchoolCategory;

/**
 * The school tab of MainActivity: the study-centre categories in a two-column grid; a tapped
 * category opens its course list.
 */
public class SchoolFragment extends BaseListFragment {

    View mBarPading;

    private SchoolAdapter mAdapter = new SchoolAdapter();

    @Override
    public int getContentLayoutRes() {
        return R.layout.fragment_school;
    }

    @Override
    public void initView() {
        super.initView();
        // SchoolAdapter lays the cells out in two columns (even/odd margins).
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        SchoolCategory category = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), SchoolListActivity.class);
        intent.putExtra("title", category.title);
        startActivity(intent);
    }

    /**
     * The first commit names no service call for the category list, so there is nothing to load.
     */
    @Override
    public void getData(boolean isRefresh) {
        mRefreshLayout.setRefreshing(false);
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }
}
