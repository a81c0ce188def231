/*
 * Shows a paged list of reward detail rows on top of BaseListActivity, whose inherited
 * mCurrentPage and mRefreshLayout drive the requests. getIntentData reads the grant flag, type,
 * month and other member. initView reads mIsGrant, so getIntentData must have run before it. Each
 * first-page reply carries the month summary in result.ex, which fills the header. complete posts
 * the confirmation with the same type, month and member, then reloads from page 1 so the header
 * can show the new status.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.adapter.CloudExtensionDetailAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CloudMemberProfitDetail;
import com.fenvavik.apps.shared.bean.CloudMemberProfitMonth;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

/**
 * One member's promotion reward for one month: the orders behind it, 10 per page, under a header
 * that shows the receive block or, with isGrant, the grant block with the other member. While the
 * reward is pending (status 0) tvReceive confirms receiving or granting it.
 */
public class CloudExtensionDetailListActivity extends BaseListActivity {

    /**
     * Header views have no initializer here, yet initView and setHeader dereference them, so they
     * must be assigned before initView runs.
     */
    TextView mTvReceive;
    TextView mTvReceiveTip;
    TextView mTvTitle;
    LinearLayout mLayoutReceive;
    RelativeLayout mLayoutGrant;
    TextView mTvTitleGrant;
    TextView mTvMoney;
    SimpleDraweeView mIvAvatar;
    TextView mTvName;
    TextView mTvGtantMoney;
    TextView mTvGrant;

    /**
     * Chooses which header block is shown and the button wording; it does not change the request,
     * which is driven by mType.
     */
    private boolean mIsGrant;
    private int mType;
    private String mMonth;
    private String mOtherMemberId;

    private CloudExtensionDetailAdapter mAdapter = new CloudExtensionDetailAdapter();
    private ICouponService mService = ServiceManager.getInstance().createService(ICouponService.class);

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_cloud_extension_detail_list;
    }

    @Override
    public String getTitleStr() {
        return "推广奖明细";
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }

    @Override
    public void getIntentData() {
        super.getIntentData();
        mIsGrant = getIntent().getBooleanExtra("isGrant", false);
        // Without a type extra, the request asks for the receive side.
        mType = getIntent().getIntExtra("type", CloudExtensionMonthListActivity.EXTENSION_RECEIVE);
        mMonth = getIntent().getStringExtra("month");
        mOtherMemberId = getIntent().getStringExtra("otherMemberId");
    }

    @Override
    public void initView() {
        super.initView();
        // Exactly one of the two header blocks is visible at any time.
        mLayoutReceive.setVisibility(mIsGrant ? View.GONE : View.VISIBLE);
        mLayoutGrant.setVisibility(mIsGrant ? View.VISIBLE : View.GONE);
        mTvReceive.setText(mIsGrant ? "确认发放" : "确认领取");
        mTvReceiveTip.setText(mIsGrant ? "发放推广奖后请点击确认发放" : "收到推广奖后请点击确认领取");
    }

    /**
     * Taps on detail rows are ignored.
     */
    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    public void getData(boolean refresh) {
        APIManager.startRequest(mService.getMemberProfitDetailList(mType, mMonth, mOtherMemberId, mCurrentPage, 10), new BaseRequestListener<PaginationEntity<CloudMemberProfitDetail, CloudMemberProfitMonth>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<CloudMemberProfitDetail, CloudMemberProfitMonth> result) {
                // Only the first page replaces the rows and refreshes the header; later pages
                // append and leave the header as it was.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(result.list);
                    // A first page that arrives without ex keeps whatever the header showed
                    // before.
                    if (result.ex != null) {
                        setHeader(result.ex);
                    }
                } else {
                    mAdapter.addData(result.list);
                }
                // Example: page 3 of totalPage 3 ends load-more, while page 2 of 3 lets the next
                // scroll request another page.
                if (result.page >= result.totalPage) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
            }
        });
    }

    private void setHeader(CloudMemberProfitMonth ex) {
        // month is "yyyyMM": "201903" gives "2019年3月".
        String month = TimeUtils.millis2String(TimeUtils.string2Millis(mMonth, "yyyyMM"), "yyyy年M月");
        String money = MoneyUtil.centToYuanStrNoZero(ex.money);
        if (mIsGrant) {
            mTvTitleGrant.setText(String.format("%s待发放推广奖（元）", month));
            mTvGtantMoney.setText(money);
            FrescoUtil.setImage(mIvAvatar, ex.otherMemberHeadImage);
            mTvName.setText(String.format("%s(%s)", ex.otherMemberNickName, ex.otherMemberPhone));
            mTvGrant.setText(ex.statusStr);
        } else {
            mTvTitle.setText(String.format("%s待领取推广奖（元）", month));
            mTvMoney.setText(money);
        }
        // The confirm button and its tip show only while status is 0 and are hidden for any other
        // status. After a confirm, the reload hides them once the server reports a different
        // status.
        mTvReceive.setVisibility(ex.status == 0 ? View.VISIBLE : View.GONE);
        mTvReceiveTip.setVisibility(ex.status == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Confirms that this month's reward between the user and otherMemberId was received (or
     * granted), then reloads so the header shows the new status.
     */
    void complete() {
        APIManager.startRequest(mService.confirmMemberProfit(mType, mMonth, mOtherMemberId), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.success(CloudExtensionDetailListActivity.this, mIsGrant ? "已确认发放" : "已确认领取");
                // Resetting to page 1 makes onSuccess take the replace branch, which redraws the
                // header with the returned status.
                mCurrentPage = 1;
                getData(true);
            }
        });
    }
}
