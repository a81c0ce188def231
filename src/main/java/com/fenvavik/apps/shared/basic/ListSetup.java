/*
 * The one static method gets everything from the caller and keeps no state of its own. It fixes
 * the list's layout and decoration, configures the adapter, attaches the adapter to the recycler
 * view and the refresh listener to the layout. Both list base classes call it from initView,
 * before their first getData.
 */
package com.fenvavik.apps.shared.basic;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.shared.decoration.ListDividerDecoration;

/**
 * Wires a list screen (BaseListActivity or BaseListFragment) together: vertical layout, optional
 * divider and empty view, item and item-child clicks to one handler, load-more and pull-to-refresh.
 */
final class ListSetup {

    private ListSetup() {
    }

    static void bind(RecyclerView recyclerView, SwipeRefreshLayout refreshLayout, BaseQuickAdapter adapter,
                     boolean divider, View emptyView, BaseQuickAdapter.OnItemClickListener click,
                     BaseQuickAdapter.RequestLoadMoreListener loadMore, SwipeRefreshLayout.OnRefreshListener refresh) {
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        if (divider) {
            recyclerView.addItemDecoration(new ListDividerDecoration(recyclerView.getContext()));
        }
        // A null empty view leaves the adapter's empty view as it was.
        if (emptyView != null) {
            adapter.setEmptyView(emptyView);
        }
        adapter.setOnItemClickListener(click);
        // Child-view clicks go to the same handler through a method reference; the handler can
        // tell them apart only by the view it receives.
        adapter.setOnItemChildClickListener(click::onItemClick);
        // A null listener leaves load-more unregistered, which is how isLoadMore() returning false
        // takes effect.
        if (loadMore != null) {
            adapter.setOnLoadMoreListener(loadMore, recyclerView);
        }
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(refresh);
    }
}
