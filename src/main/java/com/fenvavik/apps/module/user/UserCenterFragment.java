/*
 * Drives the signed-in user's account screen. It shows a header with avatar, nickname, level,
 * invitation code and money figures, a row of order-status badges, and a four-column grid of
 * shortcut links that open other screens. Setup runs initView and then initData, which shows the
 * cached session user and builds the first link list. onRefresh then reloads user info, balance,
 * order counts, status, score and one more count through the user, balance and order services. The
 * link list is rebuilt from the shared mUser and mMyStatus fields whenever either one is replaced,
 * and EventBus messages posted elsewhere trigger targeted reloads.
 */
package com.fenvavik.apps.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.antiFake.AntiFakeActivity;
import com.fenvavik.apps.module.auth.activity.ApplyAuthorizedActivity;
import com.fenvavik.apps.module.auth.activity.ApplyAuthorizedFailureActivity;
import com.fenvavik.apps.module.auth.activity.ApplyAuthorizedWaitActivity;
import com.fenvavik.apps.module.auth.activity.AuthorizedActivity;
import com.fenvavik.apps.module.auth.activity.AuthorizedSearchActivity;
import com.fenvavik.apps.module.auth.event.MsgStatus;
import com.fenvavik.apps.module.balance.BalanceListActivity;
import com.fenvavik.apps.module.cloud.activity.CloudStoreActivity;
import com.fenvavik.apps.module.cloud.activity.CloudVipOrderActivity;
import com.fenvavik.apps.module.collect.CollectListActivity;
import com.fenvavik.apps.module.coupon.CouponListActivity;
import com.fenvavik.apps.module.foot.FootListActivity;
import com.fenvavik.apps.module.message.MessageListActivity;
import com.fenvavik.apps.module.notice.NoticeListActivity;
import com.fenvavik.apps.module.order.NewRefundsOrderListActivity;
import com.fenvavik.apps.module.order.OrderListActivity;
import com.fenvavik.apps.module.page.CustomPageActivity;
import com.fenvavik.apps.module.pickUp.activity.PickUpListActivity;
import com.fenvavik.apps.module.point.PointListActivity;
import com.fenvavik.apps.module.product.MyCommentListActivity;
import com.fenvavik.apps.module.profit.activity.ProfitListActivity;
import com.fenvavik.apps.module.qrcode.QrCodeShowActivity;
import com.fenvavik.apps.module.user.adapter.MeLinksAdapter;
import com.fenvavik.apps.module.user.model.MeLinkModel;
import com.fenvavik.apps.module.weigh.activity.BodyFatScaleActivity;
import com.fenvavik.apps.shared.basic.BaseFragment;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.MemberStore;
import com.fenvavik.apps.shared.bean.MyStatus;
import com.fenvavik.apps.shared.bean.OrderCount;
import com.fenvavik.apps.shared.bean.ProfitData;
import com.fenvavik.apps.shared.bean.ScoreStat;
import com.fenvavik.apps.shared.bean.Unused;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.ItemWithIcon;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IBalanceService;
import com.fenvavik.apps.shared.service.contract.IOrderService;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.CSUtils;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.SessionUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements OnRefreshListener so the swipe gesture calls onRefresh, the same method used for
 * visible tab switches and the loginSuccess event.
 */
public class UserCenterFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    RelativeLayout mUserHeaderLayout;
    protected SimpleDraweeView mAvatarIv;
    protected TextView mNicknameTv;
    protected TextView mBalanceTv;
    protected TextView mPointTv;
    LinearLayout mBalanceLayout;
    LinearLayout mPointLayout;
    LinearLayout mLayoutScore;
    LinearLayout mLayoutMoney;
    LinearLayout mLayoutPeach;
    TextView mTvSignIn;
    TextView mTvScore;
    TextView mTvPeach;
    TextView mTvQuyu;
    View mVSign;
    LinearLayout mLayoutService;
    RecyclerView mRvMeLinks;
    protected TextView mTvJoinUs;
    protected TextView mLevelTv;
    TextView mLevelCloud;
    protected TextView mTvTicket;
    protected TextView mTvCheckAdmin;
    LinearLayout mViewMoreOrderLayout;
    protected ItemWithIcon mOrderUnpayCmp;
    protected ItemWithIcon mOrderPaidCmp;
    protected ItemWithIcon mOrderDispatchedCmp;
    protected ItemWithIcon mOrderCommentCmp;
    protected ItemWithIcon mOrderServiceCmp;
    TextView mTvInvitationCode;
    View mViewLine;
    protected SwipeRefreshLayout mRefreshLayout;
    /**
     * Backing list for the link grid: it is passed to the adapter at construction and never
     * reassigned, and setLinkLayout clears and refills this same instance before notifying the
     * adapter.
     */
    private ArrayList<MeLinkModel> mMeLinkModels;
    private MeLinksAdapter mMeLinksAdapter;
    private IUserService mUserService;
    private IOrderService mOrderService;
    private IBalanceService mBalanceService;
    /**
     * Current user: null until the session supplies one or reloadUserInfo succeeds, and while it
     * is null setLinkLayout adds no links.
     */
    private User mUser;
    /**
     * Counts the visible-hint events that passed the added and logged-in checks; its parity
     * decides whether a tab switch triggers a refresh.
     */
    private int index = 0;
    /**
     * Last result of getMyStatus: null until the first success, which hides the message badge and
     * the ranking link and makes toCertificate do nothing.
     */
    private MyStatus mMyStatus;
    private MemberStore mMemberStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);

        // initView must run before initData, because initData's setLinkLayout fills mMeLinkModels
        // and notifies mMeLinksAdapter, and both are created in initView.
        initView();
        initData();
        return view;
    }

    /**
     * Renders the session user if there is one, creates the three services and builds the first
     * link list while mMyStatus is still null.
     */
    private void initData() {

        // When logged in, the cached session user is rendered at once, before any network reload;
        // otherwise mUser stays null, a viewHome event is posted, and setLinkLayout below returns
        // without adding links.
        if (SessionUtil.getInstance().isLogin()) {
            mUser = SessionUtil.getInstance().getLoginUser();
            setUserInfoView();
        } else {
            EventBus.getDefault().post(new EventMessage(Event.viewHome));
        }
        //获取服务
        mUserService = ServiceManager.getInstance().createService(IUserService.class);
        mBalanceService = ServiceManager.getInstance().createService(IBalanceService.class);
        mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
        //创建链接的布局
        setLinkLayout();

    }

    private void initView() {
        mRefreshLayout.setOnRefreshListener(this);
        // Four columns: the twelve unconditional links fill three rows, and any optional link
        // starts a fourth row.
        mRvMeLinks.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mMeLinkModels = new ArrayList<>();
        mMeLinksAdapter = new MeLinksAdapter(mMeLinkModels);
        mRvMeLinks.setAdapter(mMeLinksAdapter);
        // A tap looks up the model by position, then dispatches on its title string, so every
        // title added in setLinkLayout must match a case in meLinkClick exactly or the tap does
        // nothing.
        mRvMeLinks.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                meLinkClick(mMeLinkModels.get(position).title);
            }
        });
        mRvMeLinks.setNestedScrollingEnabled(false);

    }


    /**
     * 设置链接的布局
     */
    private void setLinkLayout() {
        // Without a user there is no vipType to filter on, so the list is left as it is, which is
        // empty on first setup.
        if (mUser == null) return;
        mMeLinkModels.clear();
        mMeLinkModels.add(new MeLinkModel(R.drawable.ic_user_red_my_vip, "我的客户"));
        mMeLinkModels.add(new MeLinkModel(R.drawable.ic_user_red_vip_order, "客户订单"));
        mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_clound, "云仓"));
        mMeLinkModels.add(new MeLinkModel(R.drawable.ic_user_red_invitation_code,
                "邀请码"));
        // Tiered by vipType. Tracing the conditions: 0 or 1 gives the twelve unconditional links;
        // 2 adds scan-to-ship (13); 3 adds customer analysis, certificate and scan (15); 4 also
        // adds set-partner (16); 5 gives 15 again; 6 and above drop the certificate (14). One more
        // link is added when rankingPower is 1.
        if (mUser.vipType >= 3) {
            mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_user, "客户分析"));
        }
        if (mUser.vipType == 4) {
            mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_set_partner, "设置合伙人"));
        }
        if (mUser.vipType > 2 && mUser.vipType < 6) {
            mMeLinkModels.add(new MeLinkModel(R.drawable.ic_authorization, "授权证书"));
        }
        mMeLinkModels.add(new MeLinkModel(R.drawable.ic_anti_counterfeiting, "防伪查询"));
        mMeLinkModels.add(new MeLinkModel(R.drawable.ic_user_authorization, "授权查询"));
        if (mUser.vipType > 1) {
            mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_scan, "扫码发货"));
        }
        // The badge is read from mMyStatus rather than from the old entries, because the list was
        // just cleared; a count of 0, or no status yet, gives an empty badge.
        String messageBadge = (mMyStatus != null && mMyStatus.messageCount > 0) ?
                String.valueOf(mMyStatus.messageCount) : "";

        mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_message, "消息", messageBadge));
        mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_subscribe, "关注我们"));
        mMeLinkModels.add(new MeLinkModel(R.drawable.ic_about, "关于我们"));
        mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_cs, "官方客服"));
        mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_fat, "体脂秤"));
        mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_group, "拼团"));
        if (mMyStatus != null && mMyStatus.rankingPower == 1) {
            mMeLinkModels.add(new MeLinkModel(R.drawable.icon_link_sell_sort, "销售排名"));
        }
        mMeLinksAdapter.notifyDataSetChanged();
    }

    /**
     * Two-stage dispatch: the title is mapped to a numeric clickType, then the clickType picks the
     * target screen. A title with no case leaves clickType at -1, no intent is built, and nothing
     * happens.
     */
    private void meLinkClick(String title) {
        Intent intent = null;
        int clickType = -1;
        switch (title) {
            case "我的客户":
                clickType = 0;
                break;
            case "客户订单":
                clickType = 1;
                break;
            case "邀请码":
                clickType = 2;
                break;
            case "收藏":
                clickType = 3;
                break;
            case "足迹":
                clickType = 4;
                break;
            case "优惠券":
                clickType = 5;
                break;
            case "消息":
                clickType = 6;
                break;
            case "商学院":
                clickType = 7;
                break;
            case "升级进度":
                clickType = 8;
                break;
            case "关注我们":
                clickType = 9;
                break;
            case "公告":
                clickType = 10;
                break;
            case "官方客服":
                clickType = 11;
                break;
            case "关于我们":
                clickType = 12;
                break;
            case "授权证书":
                clickType = 13;
                break;
            case "授权查询":
                clickType = 14;
                break;
            case "设置合伙人":
                clickType = 15;
                break;
            case "防伪查询":
                clickType = 16;
                break;
            case "扫码发货":
                clickType = 17;
                break;
            case "客户分析":
                clickType = 18;
                break;
            case "体脂秤":
                clickType = 19;
                break;
            case "云仓":
                clickType = 20;
                break;
            case "拼团":
                clickType = 21;
                break;
            case "销售排名":
                clickType = 22;
                break;

        }

        // Most cases only build an intent; the shared startActivity call at the end launches it.
        switch (clickType) {
            case 0:
                intent = new Intent(getActivity(), FamilyActivity.class);
                break;
            case 1:
                intent = new Intent(getActivity(), FamilyOrderActivity.class);
                break;
            case 2:
                intent = new Intent(getContext(), QRCodeListActivity.class);
                break;
            case 3:
                intent = new Intent(getContext(), CollectListActivity.class);
                break;
            case 4:
                intent = new Intent(getContext(), FootListActivity.class);
                break;
            case 5:
                intent = new Intent(getContext(), CouponListActivity.class);
                break;
            case 6:
                intent = new Intent(getContext(), MessageListActivity.class);
                break;
            case 7:
                intent = new Intent(getActivity(), CommunityCourseActivity.class);
                break;
            case 8:
                intent = new Intent(getContext(), JoinUsActivity.class);
                break;
            case 9:
                intent = new Intent(getContext(), QrCodeShowActivity.class);
                intent.putExtra("intenttypekey", 1);
                break;
            case 10:
                intent = new Intent(getActivity(), NoticeListActivity.class);
                break;
            case 11:
                // Customer service is started by CSUtils instead of an intent, so intent stays
                // null and the final startActivity is skipped.
                CSUtils.start(getContext());
                break;
            case 12:
                intent = new Intent(getActivity(), AboutUsActivity.class);
                break;
            // Delegates to toCertificate, which picks its target from mMyStatus and starts it
            // itself, leaving intent null here.
            case 13:
                //授权证书
                toCertificate();
                break;
            case 14:
                intent = new Intent(getActivity(), AuthorizedSearchActivity.class);
                break;
            case 15:
                intent = new Intent(getActivity(), UpgradePartnerActivity.class);
                break;
            case 16:
                intent = new Intent(getActivity(), AntiFakeActivity.class);
                break;
            case 17:
                intent = new Intent(getActivity(), DirectMemberActivity.class);
                break;
            case 18:
                intent = new Intent(getContext(), CustomerAnalysisActivity.class);
                break;
            case 19:
                intent = new Intent(getContext(), BodyFatScaleActivity.class);
                break;
            case 20:
                // memberType above zero opens the cloud store; zero or below opens the cloud VIP
                // order screen.
                intent = new Intent(getContext(), mUser.memberType > 0 ? CloudStoreActivity.class :
                        CloudVipOrderActivity.class);
                break;
            case 21:
                intent = new Intent(getContext(), GroupProductActivity.class);
                break;
            case 22:
                intent = new Intent(getContext(), SellSortActivity.class);
                break;

        }
        if (intent != null) {
            startActivity(intent);
        }
    }

    //授权证书
    private void toCertificate() {
        // 状态尚未加载时不跳转
        if (mMyStatus == null) {
            return;
        }
        Intent intent = null;
        // applyCertificateStatus selects the target: -1 opens the apply form, 0 the waiting
        // screen, 1 the certificate screen with TYPE_MY_AUTH, and 2 the failure screen. Any other
        // value leaves intent null and starts nothing.
        switch (mMyStatus.applyCertificateStatus) {
            case -1:
                //未申请
                intent = new Intent(getActivity(), ApplyAuthorizedActivity.class);
                break;
            case 0:
                //进行中
                intent = new Intent(getActivity(), ApplyAuthorizedWaitActivity.class);
                break;
            case 1:
                //已认证
                intent = new Intent(getActivity(), AuthorizedActivity.class);
                intent.putExtra("type", AuthorizedActivity.TYPE_MY_AUTH);
                break;
            case 2:
                //未通过
                intent = new Intent(getActivity(), ApplyAuthorizedFailureActivity.class);
                break;
        }
        if (intent != null) {
            startActivity(intent);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because onStart runs on every return to the foreground, and EventBus
        // throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration waits until onDestroy, so events posted while the fragment is stopped but
        // not yet destroyed still reach its handlers and start reloads.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // The && chain short-circuits, so index only advances when the fragment is added and
            // logged in. For example, the first qualifying show sees 0 and refreshes (index
            // becomes 1), the second sees 1 and skips, and the third sees 2 and refreshes, so
            // every other visible switch reloads.
            if (isAdded() && SessionUtil.getInstance().isLogin() && index++ % 2 == 0) {
                onRefresh();
            }
            // Runs on every visible hint, whatever the refresh decision, so the dialog can
            // reappear each time the tab is shown while the phone is empty.
            showBindPhoneDialog();
        }
    }

    /**
     * Shares EventMessage with transferHandler below: EventBus delivers each EventMessage to both
     * methods, and each acts only on its own event types.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateUserInfo(EventMessage message) {
        switch (message.getEvent()) {
            case updateAvatar:
                // The payload goes through String.valueOf, so a null payload becomes the text
                // "null" instead of throwing.
                FrescoUtil.setImage(mAvatarIv, String.valueOf(message.getData()));
                break;
            case updateNickname:
                mNicknameTv.setText(String.valueOf(message.getData()));
                break;
            case loginSuccess:
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        reloadUserInfo();
        reloadBalance();
        reloadOrderStats();
        reloadMyStatus();
        reloadScore();
        reloadUnused();
    }

    private void reloadUnused() {
        // Every request listener is given mRefreshLayout.
        APIManager.startRequest(mUserService.getUnused(), new BaseRequestListener<Unused>(mRefreshLayout) {
            @Override
            public void onSuccess(Unused result) {
                mPointTv.setText(String.valueOf(result.num));
            }
        });
    }

    /**
     * 初始化绑定手机号
     */
    private void showBindPhoneDialog() {
        // Checks the cached mUser, so a phone number set elsewhere is only seen after
        // reloadUserInfo replaces mUser.
        if (mUser != null && StringUtils.isEmpty(mUser.phone)) {
            final WJDialog wjDialog = new WJDialog(getContext());
            // The dialog is shown before its texts are set; the confirm button dismisses it before
            // opening the bind screen, and no cancel listener is set here.
            wjDialog.show();
            wjDialog.setContentText("请先设置账户与密码");
            wjDialog.setCancelText("取消");
            wjDialog.setConfirmText("去设置");
            wjDialog.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    wjDialog.dismiss();
                    goBindPhone();
                }
            });
        }
    }

    private void goBindPhone() {
        startActivity(new Intent(getContext(), BindPhoneActivity.class));
    }

    private void reloadScore() {
        APIManager.startRequest(mUserService.getScoreStat(), new BaseRequestListener<ScoreStat>(mRefreshLayout) {
            @Override
            public void onSuccess(ScoreStat stat) {
                // Concatenating with "" turns the numeric totalScore, read through memberScore,
                // into text.
                mTvScore.setText("" + stat.memberScore.totalScore);
            }
        });
    }

    //重新加载消息通知
    private void reloadMyStatus() {
        APIManager.startRequest(mUserService.getMyStatus(), new BaseRequestListener<MyStatus>(mRefreshLayout) {
            @Override
            public void onSuccess(MyStatus myStatus) {
                // mMyStatus is replaced first so that setLinkLayout, called at the end, sees the
                // new counts and the new ranking flag.
                mMyStatus = myStatus;
                // The sign-in label and its divider share one condition: both show only when
                // hasSignInActivity is 1, and both are hidden for any other value.
                mTvSignIn.setVisibility(mMyStatus != null && mMyStatus.hasSignInActivity == 1 ? View.VISIBLE
                        : View.GONE);
                mVSign.setVisibility(mMyStatus != null && mMyStatus.hasSignInActivity == 1 ? View.VISIBLE :
                        View.GONE);
                // Badges are written onto the existing entries, but setLinkLayout then clears and
                // rebuilds the whole list, taking the message badge from mMyStatus again.
                for (MeLinkModel model : mMeLinkModels) {
                    switch (model.title) {
                        case "消息":
                            model.badge = myStatus.messageCount == 0 ? "" : String.valueOf(myStatus
                                    .messageCount);
                            break;
                        case "优惠券":
                            model.badge = myStatus.couponCount == 0 ? "" : String.valueOf(myStatus
                                    .couponCount);
                            break;
                    }
                }
                setLinkLayout();
            }
        });
    }

    /**
     * 重新加载用户信息
     */
    private void reloadUserInfo() {
        APIManager.startRequest(mUserService.getUserInfo(), new BaseRequestListener<User>(mRefreshLayout) {
            @Override
            public void onSuccess(User user) {
                // The fresh user is stored in the session before becoming mUser; setLinkLayout
                // follows because a changed vipType can change which links are shown.
                SessionUtil.getInstance().setLoginUser(user);
                mUser = user;
                setUserInfoView();
                setLinkLayout();
            }
        });
    }

    /**
     * Precondition: mUser is not null. Any nonzero isStore shows the store type label; otherwise
     * the VIP type label is shown.
     */
    private void setUserInfoView() {
        if (mUser.isStore != 0) {
            mLevelTv.setText(mUser.storeTypeStr);
        } else {
            mLevelTv.setText(mUser.vipTypeStr);
        }
        mLevelCloud.setText(mUser.memberTypeStr);
        FrescoUtil.setImage(mAvatarIv, mUser.avatar);
        mNicknameTv.setText(mUser.nickname);
        mTvInvitationCode.setText(String.format("邀请码：%s", mUser.invitationCode));
    }

    private void reloadBalance() {//分润
        APIManager.startRequest(mBalanceService.get(), new BaseRequestListener<ProfitData>(mRefreshLayout) {

            @Override
            public void onSuccess(ProfitData profitData) {
                // Each amount from ProfitData goes through MoneyUtil's cent-to-yuan formatting:
                // profitSumMoney goes to the balance view, profitSumCoin to the peach view, and
                // availableMoney to the ticket view.
                mBalanceTv.setText(String.format("%s", MoneyUtil.centToYuanStrNoZero(profitData.profitSumMoney)));
                mTvPeach.setText(String.format("%s", MoneyUtil.centToYuanStrNoZero(profitData.profitSumCoin)));
                mTvTicket.setText(String.format("%s", MoneyUtil.centToYuanStrNoZero(profitData.availableMoney)));
            }
        });
    }

    private void reloadOrderStats() {
        APIManager.startRequest(mOrderService.getOrderCount(), new BaseRequestListener<OrderCount>(mRefreshLayout) {
            @Override
            public void onSuccess(OrderCount result) {
                // Each order item gets its own OrderCount field; note that the paid item shows
                // waitShip and the dispatched item shows hasShip.
                mOrderCommentCmp.setBadge(result.waitComment);
                mOrderDispatchedCmp.setBadge(result.hasShip);
                mOrderPaidCmp.setBadge(result.waitShip);
                mOrderUnpayCmp.setBadge(result.waitPay);
                mOrderServiceCmp.setBadge(result.afterSales);
            }
        });
    }


    /**
     * The type extra selects the order list filter: "all" here, with "wait-pay", "paid" and
     * "dispatched" in the methods that follow.
     */
    protected void viewOrderAllList() {
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        intent.putExtra("type", "all");
        startActivity(intent);
    }

    protected void viewOrderUnpayList() {
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        intent.putExtra("type", "wait-pay");
        startActivity(intent);
    }

    protected void viewOrderPaidList() {
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        intent.putExtra("type", "paid");
        startActivity(intent);
    }

    protected void viewOrderDispatchedList() {
        Intent intent = new Intent(getContext(), OrderListActivity.class);
        intent.putExtra("type", "dispatched");
        startActivity(intent);
    }

    protected void viewOrderWaitCommentList() {
        startActivity(new Intent(getContext(), MyCommentListActivity.class));
    }

    protected void viewOrderServiceList() {
        startActivity(new Intent(getContext(), NewRefundsOrderListActivity.class));
    }

    protected void viewProfile() {
        startActivity(new Intent(getContext(), ProfileActivity.class));
    }

    protected void viewCollect() {
        startActivity(new Intent(getContext(), CollectListActivity.class));
    }

    /**
     * The clicked view's id decides the type extra: layoutPeach gives 2, pointLayout gives 1, and
     * any other view opens ProfitListActivity with no type extra.
     */
    protected void viewProfit(View view) {
        Intent intent = new Intent(getContext(), ProfitListActivity.class);
        switch (view.getId()) {
            case R.id.layoutPeach:
                //桃子
                intent.putExtra("type", 2);
                break;
            case R.id.pointLayout:
                intent.putExtra("type", 1);
                break;
        }
        startActivity(intent);
    }

    protected void pickup() {
        startActivity(new Intent(getActivity(), PickUpListActivity.class));
    }

    /**
     * The ticket entry opens BalanceListActivity, while viewBalance below opens
     * ProfitListActivity.
     */
    protected void viewTicket() {
        startActivity(new Intent(getContext(), BalanceListActivity.class));
    }

    protected void viewBalance() {
        startActivity(new Intent(getContext(), ProfitListActivity.class));
    }

    protected void viewPointList() {
        startActivity(new Intent(getContext(), PointListActivity.class));
    }

    protected void sigin() {
        startActivity(new Intent(getActivity(), SigInActivity.class));
    }

    /**
     * Opens the same screens as link grid cases 0 and 1, and family below it does the same for
     * case 0 only as vipOrder does for case 1.
     */
    protected void family() {
        startActivity(new Intent(getActivity(), FamilyActivity.class));
    }

    protected void vipOrder() {
        startActivity(new Intent(getActivity(), FamilyOrderActivity.class));
    }

    protected void tvKehu() {
        startActivity(new Intent(getActivity(), CustomerAnalysisActivity.class));
    }


    protected void updateAd() {
        Intent intent = new Intent(getContext(), CustomPageActivity.class);
        // pageId picks which custom page CustomPageActivity shows.
        intent.putExtra("pageId", "to_be_shopkeeper");
        startActivity(intent);
    }

    @Override
    protected boolean isNeedLogin() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStatusMsg(MsgStatus status) {
        // Each action code maps to a single reload: 1 reloads the status, 2048 the order counts,
        // and 16 the user info; any other action is ignored.
        switch (status.getAction()) {
            case 1:
                reloadMyStatus();
                break;
            case 2048:
                reloadOrderStats();
                break;
            case 16:
                reloadUserInfo();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void transferHandler(EventMessage message) {
        // A payment refreshes user, balance and order counts. Cancel, refund and finish share one
        // case that refreshes order counts and balance. A transfer refreshes only the score, and
        // an authorization application reloads the status so the certificate target is current.
        switch (message.getEvent()) {
            case transferSuccess:
                reloadScore();
                break;
            case paySuccess:
                reloadUserInfo();
                reloadBalance();
                reloadOrderStats();
                break;
            case cancelOrder:
            case refundOrder:
            case finishOrder:
                reloadOrderStats();
                reloadBalance();
                break;
            case applyAuthorized:
                reloadMyStatus();
                break;
        }
    }
}
