/*
 * Shows one period of a coin draw activity and lets the user join it, identified by the
 * "activityId" and "periodsId" intent extras. onCreate reads the extras and then calls initData,
 * which fetches the period detail, caches it in mDuoBaoPeriodsDetail and renders it through
 * setData; refresh, joining the latest period and a finished join all re-run initData. Joining is
 * gated by the login check and a balance request, then a confirm dialog before join posts the
 * request. The click handlers read the cached detail, so they assume at least one load has
 * succeeded.
 */
package com.fenvavik.apps.module.coin.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.DuoBaoPeriodsDetail;
import com.fenvavik.apps.shared.bean.ProfitData;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.component.dialog.ShareDialog;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IBalanceService;
import com.fenvavik.apps.shared.service.contract.ICoinService;
import com.fenvavik.apps.shared.util.EventUtil;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.ShareUtils;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shared.util.UiUtils;

public class CoinDuoBaoDetailActivity extends BaseActivity {

    TextView mTvTitle;
    TextView mTvPeriodsNo;
    SeekBar mSeekBar;
    TextView mTvJoinCoinNum;
    TextView mTvJoinUserNum;
    TextView mTvJoin;
    ImageView mTvRefresh;
    SimpleDraweeView mAvatarIv;
    TextView mTvNO1;
    TextView mTvDate;
    LinearLayout mLlNewLuck;
    SimpleDraweeView mIvBanner;
    TextView mTvMarketPrice;
    TextView mTvSkuDetail;
    TextView mTvEnd;
    LinearLayout mLlSb;
    TextView mTvLuckTitle;

    /**
     * Request keys for the detail call; mPeriodsId is changed by joinActivity and join so that the
     * next initData asks for a different period.
     */
    private String mActivityId;
    private String mPeriodsId;

    private ICoinService mService = ServiceManager
            .getInstance()
            .createService(ICoinService.class);

    private IBalanceService mBalanceService = ServiceManager
            .getInstance()
            .createService(IBalanceService.class);
    /**
     * Last successful detail response, set before setData runs; isOver and every click handler
     * read it.
     */
    private DuoBaoPeriodsDetail mDuoBaoPeriodsDetail;
    /**
     * Set when the share dialog is opened so that the next onResume hides the loading indicator
     * exactly once.
     */
    private boolean mIsShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coin_duobao_detail);
        ButterKnife.bind(this);
        // The extras must be read before initData, because the request is built from mActivityId
        // and mPeriodsId.
        initIntent();
        initView();
        initData();
    }

    private void initIntent() {
        mActivityId =  getIntent().getStringExtra("activityId");
        mPeriodsId =  getIntent().getStringExtra("periodsId");
    }

    /**
     * Shows a loading indicator and hides it on both success and error; the response is stored
     * before rendering because setData calls isOver, which reads the stored field and not its
     * argument.
     */
    private void initData() {
        ToastUtil.showLoading(this);
        APIManager.startRequest(mService.getDuoBaoPeriodsDetail(mActivityId, mPeriodsId), new BaseRequestListener<DuoBaoPeriodsDetail>(this) {
            @Override
            public void onSuccess(DuoBaoPeriodsDetail duoBaoPeriodsDetail) {
                super.onSuccess(duoBaoPeriodsDetail);
                ToastUtil.hideLoading();
                mDuoBaoPeriodsDetail = duoBaoPeriodsDetail;
                setData(duoBaoPeriodsDetail);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.hideLoading();
            }
        });
    }


    /**
     * Fills every view from the response; the ended state (status 2) decides which blocks are
     * visible and whose winner is shown.
     */
    private void setData(DuoBaoPeriodsDetail duoBaoPeriodsDetail) {
        FrescoUtil.setImage(mIvBanner, duoBaoPeriodsDetail.duoBaoActivity.bannerImage);
        mTvTitle.setText(duoBaoPeriodsDetail.duoBaoActivity.title);

        // The label prefix "参考价：" plus its trailing space is 5 characters, so the colour and 45px
        // size spans start at index 5 and cover only the formatted price through the end of the
        // string.
        String s = String.format("参考价： %s", MoneyUtil.centToYuan¥StrNoZero(duoBaoPeriodsDetail.duoBaoActivity.marketPrice));
        SpannableString ss = new SpannableString(s);
        ss.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.red)), 5, s.length(), Spanned.SPAN_POINT_MARK);
        ss.setSpan(new AbsoluteSizeSpan(45), 5, s.length(), Spanned.SPAN_POINT_MARK);
        mTvMarketPrice.setText(ss);
        // The product-detail link is shown only when the period has a non-empty rSkuId, which is
        // the id product() opens.
        mTvSkuDetail.setVisibility(TextUtils.isEmpty(duoBaoPeriodsDetail.duoBaoActivity.rSkuId) ? View.GONE : View.VISIBLE);
        mTvPeriodsNo.setText(String.format("第%s期", duoBaoPeriodsDetail.duoBaoActivity.periodsNo));
        // Max is the required member count and progress is the joined count, so 30 joined out of
        // 100 fills 30% of the bar and the label beside it reads "30/100".
        mSeekBar.setMax(duoBaoPeriodsDetail.duoBaoActivity.joinMemberNum);
        mSeekBar.setProgress(duoBaoPeriodsDetail.duoBaoActivity.hasJoinMemberCount);
        mTvJoinCoinNum.setText(String.format("%sFEXC参加", MoneyUtil.peachToStrNoZero(duoBaoPeriodsDetail.duoBaoActivity.coinNum)));
        mTvJoinUserNum.setText(String.format("%s/%s", duoBaoPeriodsDetail.duoBaoActivity.hasJoinMemberCount, duoBaoPeriodsDetail.duoBaoActivity.joinMemberNum));
        // An ended period shows the end marker and hides the progress row and the refresh button;
        // any other status does the reverse.
        mTvEnd.setVisibility(isOver() ? View.VISIBLE : View.GONE);
        mLlSb.setVisibility(isOver() ? View.GONE : View.VISIBLE);
        mTvRefresh.setVisibility(isOver() ? View.GONE : View.VISIBLE);

        String joinText;
        // Status 0 shows the coin cost, status 1 shows a waiting text, and status 2 or any unknown
        // value offers joining the latest period.
        switch (duoBaoPeriodsDetail.duoBaoActivity.status) {
            case 0:
                joinText = String.format("%sFEXC参与", MoneyUtil.peachToStrNoZero(duoBaoPeriodsDetail.duoBaoActivity.coinNum));
                break;
            case 1:
                joinText = "等待开奖";
                break;
            case 2:
            default:
                joinText = "参加最新一期";
                break;
        }
        mTvJoin.setText(joinText);
        // Only status 1 gets the gray background; the click handler still runs, but joinActivity
        // does nothing for that status.
        mTvJoin.setBackground(getResources().getDrawable(duoBaoPeriodsDetail.duoBaoActivity.status == 1 ? R.drawable.btn_gray_radius : R.drawable.btn_red_radius_selector));



        // When the period has ended, the winner block shows this period's winner; otherwise it
        // shows the winner from lastActivity.
        mTvLuckTitle.setText(duoBaoPeriodsDetail.duoBaoActivity.status == 2 ? "本期人品大揭晓" : "上期人品大揭晓");
        FrescoUtil.setImage(mAvatarIv, (isOver() ? duoBaoPeriodsDetail.duoBaoActivity : duoBaoPeriodsDetail.lastActivity).luckMemberHeadImage);
        mTvNO1.setText(String.format("手气NO.1:  %s", (isOver() ? duoBaoPeriodsDetail.duoBaoActivity : duoBaoPeriodsDetail.lastActivity).getNickName()));
        mTvDate.setText(String.format("获奖时间:   %s", (isOver() ? duoBaoPeriodsDetail.duoBaoActivity : duoBaoPeriodsDetail.lastActivity).luckDate));
        // The winner block is hidden only when the period has not ended and lastActivity lacks a
        // date, an avatar or a nickname; an ended period always shows it.
        mLlNewLuck.setVisibility(((duoBaoPeriodsDetail.lastActivity.luckDate == null || duoBaoPeriodsDetail.lastActivity.luckMemberHeadImage == null || duoBaoPeriodsDetail.lastActivity.getNickName() == null ) && duoBaoPeriodsDetail.duoBaoActivity.status != 2) ? View.GONE : View.VISIBLE);

    }

    /**
     * Reads the cached response, so it is only valid after initData has succeeded once.
     */
    private boolean isOver() {
        return mDuoBaoPeriodsDetail.duoBaoActivity.status == 2;
    }

    private void initView() {

    }

    // 查看中奖记录
    protected void checkHistory() {
        // Passes only the activity id, so the history screen covers all periods of this activity.
        Intent intent = new Intent(this, CoinDuoBaoHistoryActivity.class);
        intent.putExtra("activityId", mActivityId);
        startActivity(intent);
    }

    // 刷新
    protected void refresh() {
        // Reloads the same period, because mPeriodsId is left unchanged.
        initData();
    }

    // 查看商品详情
    protected void product() {
        EventUtil.viewProductDetail(this, mDuoBaoPeriodsDetail.duoBaoActivity.rSkuId, false);
    }

    // 参与活动
    protected void joinActivity() {

        // For an ended period the period id is cleared and the detail is requested with only the
        // activity id; no login or balance check is done.
        if (mDuoBaoPeriodsDetail.duoBaoActivity.status == 2) {
            mPeriodsId = null;
            initData();
        } else if (UiUtils.checkUserLogin(this)) {
            // Only status 0 starts a join; status 1 falls through and the click has no effect.
            if (mDuoBaoPeriodsDetail.duoBaoActivity.status == 0) {
                APIManager.startRequest(mBalanceService.get(), new BaseRequestListener<ProfitData>(this) {
                    @Override
                    public void onSuccess(ProfitData profitData) {
                        // Compares the available coin with the period's coinNum; for example, 50
                        // available against a cost of 80 shows the shortage dialog and sends no
                        // join request.
                        if (profitData.availableCoin < mDuoBaoPeriodsDetail.duoBaoActivity.coinNum) {
                            showCoinNumDialog();
                        } else {
                            boolean joinAgain = mDuoBaoPeriodsDetail.duoBaoActivity.status == 1; // 再次参与
                            showJoinDialog(joinAgain ? "请确认是否继续参与" : "请确认是否参与", joinAgain ? "您已参与本期活动，是否再次参与" : "请你确认是否使用FEXC参与");
                        }
                    }
                });
            }
        }

    }

    /**
     * The dialog is shown before its texts and listener are set, and a confirm tap dismisses it
     * before calling join.
     */
    private void showJoinDialog(String title, String content) {
        WJDialog mDialog = new WJDialog(this);
        mDialog.show();
        mDialog.setTitle(title);
        mDialog.setContentText(content);
        mDialog.setConfirmText("参与");
        mDialog.setCancelText("取消");
        mDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                join();
            }
        });
    }

    // 参与
    private void join() {
        ToastUtil.showLoading(this);
        // Joins the exact activity and period from the cached response; on success no hide call is
        // made here because the initData that follows shows and hides the loading indicator
        // itself.
        APIManager.startRequest(mService.joinDuoBaoPeriods(mDuoBaoPeriodsDetail.duoBaoActivity.activityId, mDuoBaoPeriodsDetail.duoBaoActivity.periodsId), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object o) {

                //  再次获取当前期数刷新
                mPeriodsId = mDuoBaoPeriodsDetail.duoBaoActivity.periodsId;
                // mPeriodsId was pinned to the joined period just above, so the reload shows
                // updated counts for that same period.
                initData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtil.hideLoading();
            }
        });
    }

    // 幸运币不足
    private void showCoinNumDialog() {
        WJDialog mDialog = new WJDialog(this);
        mDialog.show();
        mDialog.setContentText("您的FEXC不足，暂无法参与该活动");
        mDialog.setConfirmText("确定");
        // The dialog cannot be cancelled, so it closes only through the confirm button.
        mDialog.setCancelable(false);
        mDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
    }

    // 返回
    protected void back() {
        finish();
    }

    // 分享
    protected void share() {
        // Sharing requires login, because the shared link ends with the logged-in user's
        // invitation code after the activity and period ids.
        if (UiUtils.checkUserLogin(this)) {
            mIsShare = true;
            User user = SessionUtil.getInstance().getLoginUser();
            ShareUtils.showShareDialog(
                    this, "FEXC夺宝", "人品如何一试便知，惊喜大奖没准就是你的，快来乐享商城一起参加吧！", mDuoBaoPeriodsDetail.duoBaoActivity.bannerImage,
                    "https://share.example/duobao/" + mDuoBaoPeriodsDetail.duoBaoActivity.activityId + "/" + mDuoBaoPeriodsDetail.duoBaoActivity.periodsId + "/" + user.invitationCode
                    , ShareDialog.SHARE_COIN);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag makes this run once per share, so ordinary resumes do not touch the loading
        // indicator.
        if (mIsShare) {
            mIsShare = false;
            ToastUtil.hideLoading();
        }
    }
}
