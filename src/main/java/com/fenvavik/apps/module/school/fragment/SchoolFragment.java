/*
 * Fetches all study-centre categories in one request and shows them in a two-column grid; a tapped
 * category starts SchoolListActivity. The base list fragment drives the calls: it takes the
 * adapter from getAdapter, routes taps to onListItemClick and calls getData to load, sharing
 * mRecyclerView and mRefreshLayout with this class. Paging is off, so every load replaces the
 * whole grid.
 */
package com.fenvavik.apps.module.school.fragment;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.school.activity.SchoolListActivity;
import com.fenvavik.apps.module.school.adapter.SchoolAdapter;
import com.fenvavik.apps.shared.basic.BaseListFragment;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.SchoolCategory;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICourseService;

import java.util.List;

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
        // The tapped category supplies both extras: its title for the list screen's bar and its id
        // as categoryId.
        SchoolCategory category = mAdapter.getItem(position);
        Intent intent = new Intent(getActivity(), SchoolListActivity.class);
        intent.putExtra("title", category.title);
        intent.putExtra("categoryId", category.id);
        startActivity(intent);
    }

    @Override
    public void getData(boolean isRefresh) {
        // isRefresh is not read. Because isLoadMore returns false, every load fetches the full
        // list, and setNewData then replaces whatever was shown.
        APIManager.startRequest(ServiceManager.getInstance().createService(ICourseService.class).getCategoryList(),
                new BaseRequestListener<List<SchoolCategory>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(List<SchoolCategory> result) {
                        super.onSuccess(result);
                        mAdapter.setNewData(result);
                    }
                });
    }

    @Override
    public boolean isLoadMore() {
        return false;
    }
}
