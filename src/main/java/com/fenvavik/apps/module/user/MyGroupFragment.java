/*
 * Pages through the member's cloud groups, 15 per request, and lists each by its group code; a tap
 * opens GroupDetailActivity with that code. mCurrentPage, from the base list fragment, picks the
 * page: page 1 replaces the rows and later pages append to them. Each reply also tells the adapter
 * whether more pages remain, which decides whether load-more keeps firing.
 */
package com.fenvavik.apps.module.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.groupBuy.GroupDetailActivity;
import com.fenvavik.apps.shared.basic.BaseListFragment;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CloudGroup;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IProductService;

/**
 * The 我的拼团 tab of GroupProductActivity: the member's cloud groups, paged; a row opens its group
 * detail.
 */
public class MyGroupFragment extends BaseListFragment {

    private IProductService mProductService = ServiceManager.getInstance().createService(IProductService.class);

    private BaseQuickAdapter<CloudGroup, BaseViewHolder> mAdapter = new BaseQuickAdapter<CloudGroup, BaseViewHolder>(R.layout.item_text_row) {
        @Override
        protected void convert(BaseViewHolder helper, CloudGroup item) {
            ((TextView) helper.itemView).setText(String.format("拼团编号：%s", item.cGroupCode));
        }
    };

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        CloudGroup group = mAdapter.getItem(position);
        // A null item opens nothing.
        if (group == null) {
            return;
        }
        Intent intent = new Intent(getContext(), GroupDetailActivity.class);
        intent.putExtra("cGroupCode", group.cGroupCode);
        startActivity(intent);
    }

    @Override
    public void getData(boolean isRefresh) {
        // isRefresh is not read; only mCurrentPage decides which page is requested, with a page
        // size of 15.
        APIManager.startRequest(mProductService.getMyCloudGroupList(mCurrentPage, 15),
                new BaseRequestListener<PaginationEntity<CloudGroup, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<CloudGroup, Object> result) {
                        if (mCurrentPage == 1) {
                            mAdapter.setNewData(result.list);
                        } else {
                            mAdapter.addData(result.list);
                        }
                        // With totalPage 3, the reply for page 3 ends loading, while pages 1 and 2
                        // mark it complete so the next scroll requests another page. A reply whose
                        // totalPage is 0 also ends loading on page 1.
                        if (result.page >= result.totalPage) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });
    }
}
