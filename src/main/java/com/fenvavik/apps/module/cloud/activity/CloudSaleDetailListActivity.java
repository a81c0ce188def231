/*
 * Lists one referrer's sales records in pages of ten, under a header showing that referrer's name,
 * phone, avatar and a quantity. getIntentData reads the referrer id and member type from the
 * launching intent, and getData sends both with the current page. Only the first page's response
 * fills the header, taken from the extra ex part of the paged result. Tapping a row does nothing.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.adapter.CloudSaleDetailAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.SaleLog;
import com.fenvavik.apps.shared.bean.SaleReferrer;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.SessionUtil;

/***
 * 推荐人的销售列表
 */
public class CloudSaleDetailListActivity extends BaseListActivity {

    TextView mTvQuantity;
    TextView mTvName;
    SimpleDraweeView mIvAvatar;

    private CloudSaleDetailAdapter mAdapter;

    private ICouponService mService;

    private String mReferrerMemberId;
    private int mMemberType;

    public CloudSaleDetailListActivity() {
        mAdapter = new CloudSaleDetailAdapter();
        mService = ServiceManager.getInstance().createService(ICouponService.class);
    }


    @Override
    public void getIntentData() {
        super.getIntentData();
        // The session user is read first because its member type is the fallback when no
        // memberType extra is passed. CloudSaleListActivity always passes its current selection.
        User loginUser = SessionUtil.getInstance().getLoginUser();
        mReferrerMemberId = getIntent().getStringExtra("referrerMemberId");
        mMemberType = getIntent().getIntExtra("memberType", loginUser.memberType);
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_cloud_sale_detail_list;
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean isRefresh) {
        // Requests page mCurrentPage with 10 items, filtered by the member type and referrer read
        // in getIntentData.
        APIManager.startRequest(mService.getSaleLogList(mMemberType,mReferrerMemberId,mCurrentPage, 10), new BaseRequestListener<PaginationEntity<SaleLog, SaleReferrer>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<SaleLog, SaleReferrer> result) {
                // The header is written only from page 1, so loading further pages leaves it
                // unchanged while their rows are appended.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(result.list);
                    mTvQuantity.setText(String.valueOf(result.ex.quantity));
                    mTvName.setText(String.format("%s(%s)", result.ex.referrerNickName, result.ex.referrerPhone));
                    FrescoUtil.setImage(mIvAvatar, result.ex.referrerHeadImage);
                } else {
                    mAdapter.addData(result.list);
                }

                // Example: page 2 of 2 ends load-more, while page 1 of 2 lets the next page be
                // requested.
                if (result.page >= result.totalPage) {        //判断是否需要加载更多
                    mAdapter.loadMoreEnd();         //因为上面已经添加数据到数据源，这里只需要更新下UI就ok
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    @Override
    public String getTitleStr() {
        return "进货明细";
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }
}
