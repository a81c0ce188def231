/*
 * Shows the detail screen for one group-buy. The group code from the launching intent drives a
 * single detail request. Its result is drawn by setData and also kept in mCloudGroupDetail for the
 * click handlers rule, showProductAuth and share, which do nothing until it arrives. The member
 * grid uses GroupAvatarAdapter, padded with blank entries for buyers still missing. ButterKnife
 * binds the views in onCreate, so the view fields can only be used after that call.
 */
package com.fenvavik.apps.module.groupBuy;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CloudGroupDetail;
import com.fenvavik.apps.shared.bean.CloudGroupJoinInfo;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.component.TagTextView;
import com.fenvavik.apps.shared.component.dialog.ProductVerifyDialog;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IProductService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.ShareUtils;
import com.fenvavik.apps.shared.util.TextViewUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shared.util.UiUtils;

public class GroupDetailActivity extends BaseActivity {
    RecyclerView mRecyclerView;
    SimpleDraweeView mIvProduct;
    TagTextView mItemTitleTv;
    TextView mTvSaleCount;
    TextView mTvMoney;
    TextView mTvMarketPrice;
    TextView mTvProductAuth1;
    TextView mTvProductAuth2;
    TextView mTvProductAuth3;
    LinearLayout mProductAuthLayout;
    View mSpacer;
    SimpleDraweeView mIvGroupTop;
    TextView mTvGroupTip;
    TextView mTvRule;
    private GroupAvatarAdapter mAdapter = new GroupAvatarAdapter();
    IProductService mProductService;
    private String mCGroupCode;
    private CloudGroupDetail mCloudGroupDetail;

    public GroupDetailActivity() {
        // The service is created at construction, so it already exists when onCreate issues the
        // request.
        mProductService = ServiceManager.getInstance().createService(IProductService.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_detail);
        ButterKnife.bind(this);
        mCGroupCode = getIntent().getStringExtra("cGroupCode");
        // Without a group code no request is made and initView is skipped, so the activity stays
        // open untitled with only the error toast.
        if (TextUtils.isEmpty(mCGroupCode)) {
            ToastUtil.error("数据出错");
            return;
        }
        initView();
        initData();
    }

    private void initData() {
        // On success the detail is cached before it is rendered, so the click handlers see the
        // same object that was drawn.
        APIManager.startRequest(mProductService.getCloudGroupDetail(mCGroupCode), new BaseRequestListener<CloudGroupDetail>(this) {
            @Override
            public void onSuccess(CloudGroupDetail cloudGroupDetail) {
                mCloudGroupDetail = cloudGroupDetail;
                setData(cloudGroupDetail);
            }
        });
    }

    private void setData(CloudGroupDetail cloudGroupDetail) {
        FrescoUtil.setImage(mIvProduct, cloudGroupDetail.sku.thumb);
        mItemTitleTv.setTags(cloudGroupDetail.sku.tags);
        mItemTitleTv.setText(cloudGroupDetail.sku.name);
        mTvSaleCount.setText(String.format("热销%s件", cloudGroupDetail.sku.totalSaleCount));
        // When group info exists, the first skuPrices entry supplies the price and the activity
        // rule fills tvRule. Otherwise the retail price is shown and tvRule is left unchanged.
        if (cloudGroupDetail.sku.cGroupSkuInfo != null) {
            mTvMoney.setText(MoneyUtil.centToYuan¥StrNoZero(cloudGroupDetail.sku.cGroupSkuInfo.skuPrices.get(0).price));
            mTvRule.setText(cloudGroupDetail.sku.cGroupSkuInfo.activity.rule);
        } else {
            mTvMoney.setText(MoneyUtil.centToYuan¥StrNoZero(cloudGroupDetail.sku.retailPrice));
        }
        mTvMarketPrice.setText(MoneyUtil.centToYuan¥StrNoZero(cloudGroupDetail.sku.marketPrice));
        TextViewUtil.addThroughLine(mTvMarketPrice);

        FrescoUtil.setImage(mIvGroupTop, cloudGroupDetail.groupInfo.headImage);
        // For a SKU with status 1, an activityStatus of 2 shows success; any other activityStatus
        // shows an HTML line with addBuyNum still missing. Any other status says the product was
        // taken off sale.
        mTvGroupTip.setText(cloudGroupDetail.sku.status == 1
                ? (cloudGroupDetail.groupInfo.activityStatus == 2 ? "拼团成功" : Html.fromHtml(String.format("还差 <font color=\"#F51861\">%s</font>个购买数量即可拼团成功", cloudGroupDetail.groupInfo.addBuyNum)))
                : "产品已下架，不可继续拼团");

        // Empty entries stand for the open slots still missing in the group
        for (int i = 0; i < cloudGroupDetail.groupInfo.addBuyNum; i++) {
            // This mutates the fetched list itself, so mCloudGroupDetail.joinInfos also holds the
            // placeholders. For example, 2 members with addBuyNum 3 give 5 entries.
            cloudGroupDetail.joinInfos.add(new CloudGroupJoinInfo());
        }
        // The column count is the entry count capped at 4. For example, 3 entries give 3 columns,
        // and 5 entries give 4 columns over two rows.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, cloudGroupDetail.joinInfos.size() < 4 ? cloudGroupDetail.joinInfos.size() : 4));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setNewData(cloudGroupDetail.joinInfos);

        if (cloudGroupDetail.serviceTemps == null || cloudGroupDetail.serviceTemps.size() < 1) {
            mProductAuthLayout.setVisibility(View.GONE);
        } else {
            // The spacer is shown only when fewer than three service labels are present, for
            // example two labels plus the spacer.
            mSpacer.setVisibility(cloudGroupDetail.serviceTemps.size() < 3 ? View.VISIBLE : View.GONE);
            TextView[] textViews = new TextView[]{mTvProductAuth1, mTvProductAuth2, mTvProductAuth3};
            // The bound i <= 2 keeps the index within the three text views even if more services
            // arrive. The dialog opened by showProductAuth still receives the full list.
            for (int i = 0; i < cloudGroupDetail.serviceTemps.size() && i <= 2; i++) {
                textViews[i].setVisibility(View.VISIBLE);
                textViews[i].setText(cloudGroupDetail.serviceTemps.get(i).title);
            }
        }

    }

    private void initView() {
        setTitle("拼团详情");
        setLeftBlack();
    }

    protected void rule() {
        // The rule dialog opens only after the detail has loaded and the SKU has group-buy info,
        // since the rule text comes from there. The dialog has no cancel button.
        if (mCloudGroupDetail != null && mCloudGroupDetail.sku.cGroupSkuInfo != null) {
            WJDialog wjDialog = new WJDialog(this);
            wjDialog.show();
            wjDialog.setTitle("团购规则");
            wjDialog.setContentText(mCloudGroupDetail.sku.cGroupSkuInfo.activity.rule);
            wjDialog.hideCancelBtn();
        }

    }

    protected void showProductAuth() {
        if (mCloudGroupDetail != null && mCloudGroupDetail.serviceTemps != null) {
            new ProductVerifyDialog(this, mCloudGroupDetail.serviceTemps).show();
        }
    }

    protected void share() {
        if (mCloudGroupDetail == null) {
            return;
        }
        // The login user is read only after checkUserLogin passes. The user's invitation code and
        // the group code together form the shared link.
        if (UiUtils.checkUserLogin(GroupDetailActivity.this)) {
            User user = SessionUtil.getInstance().getLoginUser();
            String url=String.format("https://shop.example/gb/%s/%s",mCloudGroupDetail.groupInfo.cGroupCode,user.invitationCode);
            ShareUtils.showShareDialog(GroupDetailActivity.this,
                String.format("您的好友%s邀请你参加拼团活动，快来参与吧！", user.nickname), "拼团活动", mCloudGroupDetail.sku.thumb,url, 0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hides any loading indicator left by ToastUtil whenever the screen returns to the
        // foreground.
        ToastUtil.hideLoading();
    }
}
