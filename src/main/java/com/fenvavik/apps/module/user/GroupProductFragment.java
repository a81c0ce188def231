/*
 * Lists group-buy SKUs one page at a time. Tapping a SKU opens its product detail; the
 * group-creation button instead loads the full product and opens a SKU selector dialog. getData
 * drives paging through mCurrentPage and fills mAdapter, and onListItemClick reads items back from
 * the same adapter. Responses arrive asynchronously through APIManager, so onSuccess sees whatever
 * page value mCurrentPage holds when the response lands.
 */
package com.fenvavik.apps.module.user;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.user.adapter.GroupProductAdapter;
import com.fenvavik.apps.shared.basic.BaseListFragment;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.component.dialog.SkuSelectorDialog;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IProductService;
import com.fenvavik.apps.shared.util.EventUtil;

public class GroupProductFragment extends BaseListFragment {
    private GroupProductAdapter mAdapter = new GroupProductAdapter();
    /**
     * Page number of the last request, counted from 1. It is reset to 1 on refresh and incremented
     * on each load-more.
     */
    private int mCurrentPage;
    private IProductService mProductService = ServiceManager.getInstance().createService(IProductService.class);


    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns null for a position that has no item, and the click then does nothing.
        SkuInfo skuInfo = mAdapter.getItem(position);
        if(skuInfo == null){
            return;
        }
        switch (view.getId()){
            case R.id.tvCreatGroup:
                getProduct(skuInfo);
                break;
            // Every view id other than the group-creation button opens the SKU's product detail
            // page.
            default:
                EventUtil.viewProductDetail(getActivity(), skuInfo.skuId, false);
                break;
        }
    }

    /**
     * The product is fetched by productId first because the selector dialog needs the whole
     * Product together with the clicked SkuInfo. The dialog opens only from onSuccess.
     */
    private void getProduct(final SkuInfo skuInfo) {
        APIManager.startRequest(mProductService.getDetailById(skuInfo.productId),
                new BaseRequestListener<Product>(getActivity()) {
                    @Override
                    public void onSuccess(Product product) {
                        new SkuSelectorDialog(getActivity(), product, skuInfo,16).show();
                    }
                });
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        if (isRefresh) {
            mCurrentPage = 1;
        } else {
            mCurrentPage++;
        }
        // Asks for 15 items per page. Example: a refresh requests page 1 and the response replaces
        // the list. A following load-more requests page 2 and appends. If that response reports
        // page 2 of totalPage 2, loadMoreEnd stops further paging; otherwise loadMoreComplete
        // allows the next load.
        APIManager.startRequest(mProductService.getCloudGroupSkuList(mCurrentPage, 15),
                new BaseRequestListener<PaginationEntity<SkuInfo, Object>>(mRefreshLayout) {
                    @Override
                    public void onSuccess(PaginationEntity<SkuInfo, Object> pagination) {
                        if (mCurrentPage == 1) {
                            mAdapter.setNewData(pagination.list);
                        } else {
                            mAdapter.addData(pagination.list);
                        }
                        if (pagination.page >= pagination.totalPage) {
                            mAdapter.loadMoreEnd();
                        } else {
                            mAdapter.loadMoreComplete();
                        }
                    }
                });

    }
}
