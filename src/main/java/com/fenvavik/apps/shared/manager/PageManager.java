/*
 * Wires a RecyclerView and an optional SwipeRefreshLayout to a RequestListener that loads pages by
 * number. A refresh resets to page 1. The scroll listener asks for the next page when three things
 * hold: the last row is visible, nothing is loading, and the current page is below the total.
 * After each load the caller must report back with setTotalPage and setLoading(false), and must
 * also stop the refresh indicator, since nothing here turns it off.
 */
package com.fenvavik.apps.shared.manager;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Pages a list: pull-to-refresh asks the listener for page 1, and scrolling to the last row asks
 * for the next page while one is left (see setTotalPage) and none is loading (see setLoading).
 * Built with PageManager.getInstance().setSwipeRefreshLayout(..)...build(context).
 */
public class PageManager {

    public interface RequestListener {
        void nextPage(int page);
    }

    public static class PageManagerException extends Exception {
        public PageManagerException(String message) {
            super(message);
        }
    }

    public static Builder getInstance() {
        return new Builder();
    }

    private final SwipeRefreshLayout mSwipeRefreshLayout;
    private final RequestListener mRequestListener;
    private int mCurrentPage = 1;
    /**
     * Starts at 1, so no next page is requested until setTotalPage raises it.
     */
    private int mTotalPage = 1;
    /**
     * Set to true on each request and kept until the caller resets it; while true, no further
     * next-page request is made.
     */
    private boolean mLoading;

    private PageManager(Builder builder) {
        mSwipeRefreshLayout = builder.swipeRefreshLayout;
        mRequestListener = builder.requestListener;
        final RecyclerView recyclerView = builder.recyclerView;
        final LinearLayoutManager layoutManager = builder.layoutManager;
        // Replaces any layout manager the RecyclerView already had. The scroll check below relies
        // on this same manager.
        recyclerView.setLayoutManager(layoutManager);
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    PageManager.this.onRefresh();
                }
            });
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                int last = layoutManager.findLastVisibleItemPosition();
                // Example: total 3, current 1, 20 rows, last visible index 19 >= 19, so the page
                // becomes 2 and nextPage(2) runs. Further scrolls do nothing until
                // setLoading(false). With an empty list the last visible index is -1, which also
                // meets count - 1 = -1.
                if (!mLoading && mCurrentPage < mTotalPage && last >= layoutManager.getItemCount() - 1) {
                    mLoading = true;
                    mCurrentPage++;
                    mRequestListener.nextPage(mCurrentPage);
                }
            }
        });
    }

    /** Starts over at page 1. */
    public void onRefresh() {
        // Resets only the current page; the total stays until the caller sets it from the new
        // reply.
        mCurrentPage = 1;
        mLoading = true;
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(true);
        }
        mRequestListener.nextPage(1);
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
    }

    public void setTotalPage(int totalPage) {
        mTotalPage = totalPage;
    }

    public static class Builder {
        private SwipeRefreshLayout swipeRefreshLayout;
        private RecyclerView recyclerView;
        private LinearLayoutManager layoutManager;
        private RequestListener requestListener;

        public Builder setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
            this.swipeRefreshLayout = swipeRefreshLayout;
            return this;
        }

        public Builder setRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            return this;
        }

        public Builder setLayoutManager(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder setRequestListener(RequestListener requestListener) {
            this.requestListener = requestListener;
            return this;
        }

        /**
         * The context is used only to make a default vertical LinearLayoutManager when none was
         * set. Leaving out the SwipeRefreshLayout is allowed and just disables pull-to-refresh.
         */
        public PageManager build(Context context) throws PageManagerException {
            if (recyclerView == null || requestListener == null) {
                throw new PageManagerException("PageManager needs a RecyclerView and a RequestListener");
            }
            if (layoutManager == null) {
                layoutManager = new LinearLayoutManager(context);
            }
            return new PageManager(this);
        }
    }
}
