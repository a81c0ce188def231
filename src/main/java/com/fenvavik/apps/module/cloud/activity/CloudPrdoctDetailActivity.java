/*
 * Shows one cloud SKU's image, tagged title, properties and stock type above a paged list of its
 * detail records. The SKU id and stock type come from the intent and, together with mCurrentPage,
 * drive getMyCloudSkuDetailList in pages of fifteen. The first page both replaces the list and
 * fills the header from the response's ex part; later pages only append rows.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.adapter.CloudProductDetailAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CloudSkuDetail;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.component.TagTextView;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IProductService;
import com.fenvavik.apps.shared.util.FrescoUtil;

public class CloudPrdoctDetailActivity extends BaseListActivity {

    @BindView(R.id.ivAvatar)
    SimpleDraweeView mIvAvatar;
    @BindView(R.id.tvTitle)
    TagTextView mTvTitle;
    @BindView(R.id.tvProperty)
    TextView mTvProperty;
    @BindView(R.id.tvStockType)
    TextView mTvStockType;

    private CloudProductDetailAdapter mAdapter = new CloudProductDetailAdapter();
    private String mSkuId;
    /**
     * Read from the "stockType" extra, 0 when the caller sends none, and passed straight into the
     * request.
     */
    private int mStockType;

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_cloud_product_detail;
    }

    @Override
    public String getTitleStr() {
        return "明细";
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        mSkuId = getIntent().getStringExtra("skuId");
        mStockType = getIntent().getIntExtra("stockType", 0);
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    private IProductService mProductService = ServiceManager.getInstance().createService(IProductService.class);

    @Override
    public void getData(boolean refresh) {
        APIManager.startRequest(mProductService.getMyCloudSkuDetailList(mSkuId, mStockType, mCurrentPage, 15), new BaseRequestListener<PaginationEntity<CloudSkuDetail, SkuInfo>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<CloudSkuDetail, SkuInfo> paginationEntity) {
                // Header views are filled only from page 1, so the SKU info in ex on later pages
                // is not applied again.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(paginationEntity.list);
                    FrescoUtil.setImage(mIvAvatar, paginationEntity.ex.thumb);
                    mTvTitle.setText(paginationEntity.ex.name);
                    // mTvTitle is a TagTextView, which is why the tag list can be attached next to
                    // the name.
                    mTvTitle.setTags(paginationEntity.ex.tags);
                    mTvProperty.setText(paginationEntity.ex.properties);
                    mTvStockType.setText(paginationEntity.ex.stockTypeStr);
                } else {
                    mAdapter.addData(paginationEntity.list);
                }
                // Ends load-more once the returned page reaches totalPage; a first page with
                // totalPage 0 or 1 ends it straight away.
                if (paginationEntity.page >= paginationEntity.totalPage) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }
}
