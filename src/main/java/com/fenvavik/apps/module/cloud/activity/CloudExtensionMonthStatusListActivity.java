/*
 * Lists, page by page, the members whose promotion reward makes up one month for a given type, and
 * shows that month's title, status text and total above the list. The month and type come from the
 * intent, the login user is cached in initView, and getData combines them with mCurrentPage to
 * request pages of ten. The cached user's memberType, together with the isReceive extra, decides
 * both the header wording and the isGrant flag sent to CloudExtensionDetailListActivity when a row
 * is tapped.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.adapter.CloudExtensionMonthStatusAdapter;
import com.fenvavik.apps.shared.basic.BaseListActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.CloudMemberProfitMonth;
import com.fenvavik.apps.shared.bean.CloudMemberProfitMonthEx;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

public class CloudExtensionMonthStatusListActivity extends BaseListActivity {

    @BindView(R.id.tvTitle)
    TextView mTvTitle;
    @BindView(R.id.tvStatusStr)
    TextView mTvStatusStr;
    @BindView(R.id.tvMoney)
    TextView mTvMoney;

    private int mType;
    private String mMonth;
    /**
     * Read from the "isReceive" extra; CloudExtensionMonthListActivity puts only type and month,
     * so screens opened from there see false.
     */
    private boolean mIsReceive;
    private User mLoginUser;

    @Override
    public int getContentLayoutRes() {
        return R.layout.activity_cloud_extension_month_status_list;
    }

    @Override
    public String getTitleStr() {
        return "推广奖";
    }

    @Override
    public boolean isShowListDivider() {
        return true;
    }

    private CloudExtensionMonthStatusAdapter mAdapter = new CloudExtensionMonthStatusAdapter();

    @Override
    public void getIntentData() {
        super.getIntentData();
        // Defaults to EXTENSION_RECEIVE here, unlike the month list screen, which defaults to
        // EXTENSION_GRANT.
        mType = getIntent().getIntExtra("type", CloudExtensionMonthListActivity.EXTENSION_RECEIVE);
        mMonth = getIntent().getStringExtra("month");
        mIsReceive = getIntent().getBooleanExtra("isReceive", false);
    }

    @Override
    public void initView() {
        super.initView();
        mLoginUser = SessionUtil.getInstance().getLoginUser();
    }

    @Override
    public void onListItemClick(BaseQuickAdapter adapter, View view, int position) {
        CloudMemberProfitMonth item = mAdapter.getItem(position);
        if (item != null) {
            if (mLoginUser == null) {
                ToastUtil.error("您已退出登录，请重新登录");
                return;
            }
            Intent intent = new Intent(this, CloudExtensionDetailListActivity.class);
            // Grant mode applies only when the user's memberType is not 2 and the screen was not
            // opened for receiving; the same test picks the header title in getData.
            intent.putExtra("isGrant", (mLoginUser.memberType != 2) && !mIsReceive);
            intent.putExtra("type", mType);
            intent.putExtra("month", item.month);
            intent.putExtra("otherMemberId", item.otherMemberId);
            startActivity(intent);
        }
    }

    @Override
    public BaseQuickAdapter getAdapter() {
        return mAdapter;
    }

    private ICouponService mService = ServiceManager.getInstance().createService(ICouponService.class);

    @Override
    public void getData(boolean refresh) {
        APIManager.startRequest(mService.getMemberProfitMonthList(mType, mMonth, mCurrentPage, 10), new BaseRequestListener<PaginationEntity<CloudMemberProfitMonth, CloudMemberProfitMonthEx>>(mRefreshLayout) {
            @Override
            public void onSuccess(PaginationEntity<CloudMemberProfitMonth, CloudMemberProfitMonthEx> paginationEntity) {
                // Page 1 replaces the adapter data and later pages append; loadMoreEnd stops
                // further loading once page reaches totalPage, e.g. page 3 of 3.
                if (mCurrentPage == 1) {
                    mAdapter.setNewData(paginationEntity.list);
                } else {
                    mAdapter.addData(paginationEntity.list);
                }
                if (paginationEntity.page >= paginationEntity.totalPage) {
                    mAdapter.loadMoreEnd();
                } else {
                    mAdapter.loadMoreComplete();
                }
                // The list has already been updated at this point; only the header fields are
                // skipped when the user is logged out.
                if (mLoginUser == null) {
                    ToastUtil.error("您已退出登录，请重新登录");
                    return;
                }

                // Turns ex.month from yyyyMM into year and month text, e.g. "201903" becomes
                // "2019年3月", which then prefixes the header title.
                String tile = TimeUtils.millis2String(TimeUtils.string2Millis(paginationEntity.ex.month, "yyyyMM"), "yyyy年M月");
                mTvTitle.setText((mLoginUser.memberType != 2) && !mIsReceive ? String.format("%s待发放推广奖（元）", tile) : String.format("%s待领取推广奖（元）", tile));
                mTvStatusStr.setText(paginationEntity.ex.statusStr);
                mTvMoney.setText(MoneyUtil.centToYuanStrNoZero(paginationEntity.ex.totalMoney));
            }
        });
    }
}
