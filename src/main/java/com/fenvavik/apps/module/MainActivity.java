/*
 * Hosts the app's four-tab main screen: a pager of four fragments that does not swipe, driven by
 * tab views, plus startup popups and a rotating order toast. Every tab change goes through
 * onClickTabItems, whether it comes from a tab click, the pager's page-selected callback, the
 * intent's "tab" extra or EventBus messages. onCreate must bind views before it sets the adapter,
 * sets up the tabs and registers with EventBus. A main-thread handler alternates between showing
 * queued order toasts and fetching more, only while the activity is resumed. The publish dialog
 * leads to Matisse picking and then to PublishPicActivity.
 */
package com.fenvavik.apps.module;

import android.Manifest;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.fenvavik.apps.MyApplication;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.auth.event.MsgStatus;
import com.fenvavik.apps.module.coin.fragment.ZhongCaoFragment;
import com.fenvavik.apps.module.community.publish.LinkPiblishHisActivity;
import com.fenvavik.apps.module.community.publish.PublishDailog;
import com.fenvavik.apps.module.community.publish.PublishHisActivity;
import com.fenvavik.apps.module.community.publish.PublishPicActivity;
import com.fenvavik.apps.module.home.HomeFragment;
import com.fenvavik.apps.module.school.fragment.SchoolFragment;
import com.fenvavik.apps.module.user.LoginActivity;
import com.fenvavik.apps.module.user.UserCenterFragment;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.MainAdModel;
import com.fenvavik.apps.shared.bean.PopupOrderList;
import com.fenvavik.apps.shared.bean.RedDialog;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.bean.event.MsgFViewPager;
import com.fenvavik.apps.shared.component.MainAdView;
import com.fenvavik.apps.shared.component.NoScrollViewPager;
import com.fenvavik.apps.shared.component.RedDialogView;
import com.fenvavik.apps.shared.component.dialog.PrivacyPolicyDialog;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.CartManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IAdService;
import com.fenvavik.apps.shared.service.contract.IProductService;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.StringUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shared.util.UiUtils;
import com.google.common.collect.Lists;
import com.orhanobut.logger.Logger;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.PicassoEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.functions.Action1;

/**
 * 主界面
 *
 */
public class MainActivity extends BaseActivity {

    protected NoScrollViewPager mViewPager;

    protected ArrayList<Fragment> mFragments = new ArrayList<>();

    protected LinearLayout mTabLayout;
    protected TextView mCartBadgeTv;

    // 当前 tab
    private String mCurrentTab = "home";

    /**
     * Each name's index here equals its tab's index in mTabs and its fragment's index in
     * mFragments, so "course" maps to page 2.
     */
    private List<String> mTabNames = Lists.newArrayList(
            "home", "category", "course", "user-center"
    );
    protected List<View> mTabs;
    private final int SHOW_TOAST = 0X111;
    private final int GET_TOAST_DATA = 0X222;
    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there; the
     * two message kinds drive the order-toast loop, and onPause removes both.
     */
    private Handler mToastHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == SHOW_TOAST) {
                showOrderToast();
            }
            if(msg.what == GET_TOAST_DATA) {
                getOrderToastList();
            }

        }
    };
    /**
     * Queue that showOrderToast consumes from the front and getOrderToastList replaces wholesale.
     */
    private List<PopupOrderList.DatasEntity> mToastDatas = new ArrayList<>();
    private boolean mIsAllowShowRedDialog = false;
    /**
     * Time of the last red-envelope request; initRedDialog drops calls that come less than a
     * second later.
     */
    private long mLastTime = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The application-wide context points at this activity instance until it is destroyed.
        MyApplication.context   =   MainActivity.this;
        // Runs before view binding; it only shows dialogs, starts a request and sets
        // mIsAllowShowRedDialog, touching no bound view fields.
        initSplash();
        initStatusBar();
        // 绑定 view
        ButterKnife.bind(this);
        mFragments.add(new HomeFragment());
        mFragments.add(new ZhongCaoFragment());
        mFragments.add(new SchoolFragment());
        mFragments.add(new UserCenterFragment());

        // mViewPager is non-null only after ButterKnife.bind above, so the adapter must be set
        // after it; pages come straight from mFragments in mTabs order.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public Fragment getItem(int position) {
                return mFragments.get(position);
            }

            @Override
            public int getCount() {
                return mFragments.size();
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // When onClickTabItems itself moved the pager, this position already equals the
                // current item, so the nested call only marks the tab selected and returns instead
                // of looping.
                onClickTabItems(mTabs.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With four pages, a limit of 4 keeps every fragment alive rather than destroying pages
        // far from the current one.
        mViewPager.setOffscreenPageLimit(4);

        // Must run before initTab, which selects the tab named by mCurrentTab.
        getParam();
        // 初始化 tab
        initTab();

        // 注册 event
        EventBus.getDefault().register(this);

        // 获取权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean for the whole group, false if any of the three is
        // denied; a denial only shows a toast and gates nothing else here.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {

            @Override
            public void call(Boolean aBoolean) {
                if(!aBoolean) {
                    ToastUtil.error(MainActivity.this, "请允许 app 获取相关权限，否则将导致部分功能无法使用");
                }
            }
        });
        getUserInfo();
        initComment();
    }
    private PublishDailog mDailog;
    private SharedPreferences mSharedPreferences;
    private boolean mShowAppComment;
    /**
     * Marks the rating prompt as due when the stored day-of-month differs from today; a missing
     * key reads as -1, so a first run is always due. Only the day number is compared, e.g. a
     * stored 14 matches the 14th of any month. onClickTabItems stores the day when it shows the
     * prompt.
     */
    private void initComment() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        mSharedPreferences = getSharedPreferences("SaveCommentSetting", Context.MODE_PRIVATE);
        int compareTime = mSharedPreferences.getInt("day", -1);
        if(compareTime != day){
            mShowAppComment = true;
        }
    }
    private void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            QMUIStatusBarHelper.translucent(this);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        }
    }

    /**
     * Refreshes the cached user in SessionUtil only when a session exists; only onSuccess is
     * overridden here.
     */
    private void getUserInfo() {
        if(SessionUtil.getInstance().isLogin()) {
            APIManager.startRequest(ServiceManager.getInstance().createService(IUserService.class)
                    .getUserInfo(), new BaseRequestListener<User>(this) {
                @Override
                public void onSuccess(User user) {
                    super.onSuccess(user);
                    SessionUtil.getInstance().setLoginUser(user);
                }
            });
        }

    }

    /**
     * Without privacy-policy consent the policy dialog is shown instead of the main ad. The
     * red-envelope flag is set either way, so later onResume calls may request it.
     */
    private void initSplash() {
        boolean isAgreedPrivacyPolicy = UiUtils.checkIsAgreedPrivacyPolicy();
        if (!isAgreedPrivacyPolicy) {
            new PrivacyPolicyDialog(this, 1).show();
        } else {
            initAdDialog();
        }
        mIsAllowShowRedDialog = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.e("onResume!!!!!");
        initRedDialog();
        // Starts the toast loop 0 to 9 s after resuming, using the clock's last millisecond digit:
        // at a time ending in 7 the first attempt comes 7000 ms later.
        mToastHandler.sendEmptyMessageDelayed(SHOW_TOAST, (System.currentTimeMillis() % 10) * 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("onPause!!!!!");
        // Removing both message kinds halts the loop while paused; onResume starts it again.
        mToastHandler.removeMessages(SHOW_TOAST);
        mToastHandler.removeMessages(GET_TOAST_DATA);
    }
    /**
     * The dialog and view are built before the request and shown only if the returned ad has a
     * non-empty backUrl.
     */
    private void initAdDialog() {
        WJDialog wjDialog = new WJDialog(this);
        MainAdView mainAdView = new MainAdView(this);
        APIManager.startRequest(ServiceManager.getInstance().createService(IAdService.class)
                .getMainAd(), new BaseRequestListener<MainAdModel>(this) {
            @Override
            public void onSuccess(MainAdModel model) {
                if(StringUtils.isEmpty(model.backUrl)) return;
                wjDialog.show();

                mainAdView.setCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wjDialog.dismiss();
                    }
                });
                mainAdView.setData(model);
                wjDialog.setContentView(mainAdView);
            }
        });
    }
    /**
     * Skips when logged out, when initSplash has not set the flag, or within 1000 ms of the
     * previous request, e.g. a second onResume 400 ms after the first does nothing.
     */
    private void initRedDialog() {
        if(!SessionUtil.getInstance().isLogin()) return;
        if(!mIsAllowShowRedDialog) return;
        if(TimeUtils.getNowDate().getTime()- mLastTime<1000) return;
        mLastTime = TimeUtils.getNowDate().getTime();
        WJDialog wjDialog = new WJDialog(this);
        RedDialogView redDialogView = new RedDialogView(this);
        APIManager.startRequest(ServiceManager.getInstance().createService(IAdService.class)
                .getRedDialog(), new BaseRequestListener<RedDialog>(this) {
            @Override
            public void onSuccess(RedDialog model) {
                // The dialog appears only when at least one red envelope is reported.
                if(model.redEnvelopeNum<1) return;
                wjDialog.show();

                redDialogView.setCloseClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wjDialog.dismiss();
                    }
                });
                redDialogView.setData(model);
                wjDialog.setContentView(redDialogView);
            }
        });
    }
    /**
     * Asks for page 1 with 10 entries; a non-empty reply replaces the whole queue.
     */
    private void getOrderToastList() {
        APIManager.startRequest(ServiceManager.getInstance().createService(IProductService.class)
                .getPopupOrderList(1,10), new BaseRequestListener<PopupOrderList>(this) {
            @Override
            public void onSuccess(PopupOrderList data) {
                // An empty result schedules nothing, and neither does a reply that comes after
                // onPause, so the toast loop stops until the next onResume restarts it.
                if(data.datas.size()>0) {
                    mToastDatas.clear();
                    mToastDatas.addAll(data.datas);
                    if(getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                        mToastHandler.sendEmptyMessageDelayed(SHOW_TOAST, (System.currentTimeMillis() % 10) * 1000);
                    }
                }
            }
        });

    }

    /**
     * Shows and removes the head entry, then schedules the next one 8 to 12 s later (clock ms mod
     * 5, e.g. a time ending in 3 gives 11000 ms). An empty queue instead schedules a fetch in 10
     * s, whose reply restarts the showing. Pending messages of the same kind are removed first so
     * only one stays queued.
     */
    private void showOrderToast() {
        if(mToastDatas.size()>0) {
            PopupOrderList.DatasEntity entity = mToastDatas.get(0);
            ToastUtil.showOrderToast(MainActivity.this, entity);
            mToastDatas.remove(entity);
            mToastHandler.removeMessages(SHOW_TOAST);
            mToastHandler.sendEmptyMessageDelayed(SHOW_TOAST, (System.currentTimeMillis() % 5) * 1000 + 8000);
        } else {
            mToastHandler.removeMessages(GET_TOAST_DATA);
            mToastHandler.sendEmptyMessageDelayed(GET_TOAST_DATA, 10_000);
        }

    }

    /**
     * 初始化 tab
     */
    void initTab() {
        // Needs mTabs from view binding; an unknown tab name falls back to the first tab.
        // Selecting tab 0 while the pager is already on page 0 only marks it selected.
        if (mTabs != null && mTabs.size() > 0) {
            if (mTabNames.contains(mCurrentTab)) {
                onClickTabItems(mTabs.get(this.mTabNames.indexOf(mCurrentTab)));
            } else {
                onClickTabItems(mTabs.get(0));
            }
        }
    }

    /**
     * 解析参数
     */
    void getParam(){
        Intent intent = getIntent();
        // 初始化参数
        if(intent != null && intent.getExtras() != null){

            // An extras bundle without a "tab" key yields null, which falls back to "home".
            this.mCurrentTab = getIntent().getExtras().getString("tab");
            this.mCurrentTab = this.mCurrentTab == null ? "home" :  this.mCurrentTab;
        }
    }
    /**
     * view must be one of mTabs, because its index in that list is used as the page index for
     * mViewPager, mFragments and mTabNames.
     */
    protected void onClickTabItems(View view) {
        int tabPosition = mTabs.indexOf(view);
        /** 下标大于 2 的 tab 需要登录，未登录时跳转到登录页面 **/
        if(tabPosition > 2) {
            if(!UiUtils.checkUserLogin(this)){
                return;
            }
        }
        // The rating prompt shows at most once per run, on the first visit to tab 3 while due;
        // saving today's day-of-month keeps initComment from marking it due again on a later start
        // that day.
        if(tabPosition == 3 && mShowAppComment) {
            mShowAppComment = false;
            Calendar c = Calendar.getInstance();
            int day = c.get(Calendar.DAY_OF_MONTH);
            mSharedPreferences.edit().putInt("day", day).apply();
            WJDialog appComment = new WJDialog(MainActivity.this);
            appComment.show();
            appComment.setContentText("给App评论获得奖励");
            appComment.setConfirmText("去评分");
            appComment.setOnConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    appComment.dismiss();
                    try {
                        // The market: scheme opens the store listing for this package; if no
                        // activity handles it, startActivity throws and the catch shows a toast
                        // instead.
                        Uri uri = Uri.parse("market://details?id=" + getPackageName());
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } catch (Exception e) {
                        ToastUtil.error(MainActivity.this, "您的手机没有安装Android应用市场");
                        e.printStackTrace();
                    }
                }
            });
        }

        // Already on this page: only the selection state is set, which also ends the round trip
        // through onPageSelected.
        if(tabPosition == mViewPager.getCurrentItem()) {
            view.setSelected(true);
            return;
        }
        mViewPager.setCurrentItem(tabPosition,false);
        // The target fragment's onResume is called by hand after the switch, since with the
        // offscreen limit all pages stay alive.
        mFragments.get(tabPosition).onResume();
        // 设置选中
        for(View tab: this.mTabs) {
            tab.setSelected(tab == view);
        }
        mCurrentTab = mTabNames.get(tabPosition);
        // Every switch except to page 2 posts Event.onPause.
        if(tabPosition != 2)
            EventBus.getDefault().post(new EventMessage(Event.onPause));
    }


    @Override
    protected void onStart() {
        super.onStart();
        if(SessionUtil.getInstance().isLogin()) {
            CartManager.getAmount();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared context only if it still points here, so an assignment by a newer
        // MainActivity is kept.
        if(MyApplication.context == this) {
            MyApplication.context = MyApplication.getInstance();
        }
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    // 监听 Event
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainThreadEvent(EventMessage event) {
        switch (event.getEvent()) {
            case viewHome:
                onClickTabItems(mTabs.get(0));
                break;
            case cartAmountUpdate:
                // The badge caps its text at "99+" and hides at zero or less, e.g. 150 shows "99+"
                // and 0 hides it.
                int amount = (int)event.getData();
                mCartBadgeTv.setText(amount > 99 ? "99+":String.valueOf(amount));
                mCartBadgeTv.setVisibility(amount > 0 ? View.VISIBLE:View.GONE);
                break;
            case viewCart:
                if(SessionUtil.getInstance().isLogin()) {
                    onClickTabItems(mTabs.get(2));
                } else {
                    ToastUtil.error(MainActivity.this, "请先登录");
                    EventBus.getDefault().post(new EventMessage(Event.goToLogin));
                }
                break;
            case viewCategory:
                onClickTabItems(mTabs.get(1));
                // Posted sticky after the switch, so a subscriber that registers later still
                // receives the category data.
                EventBus.getDefault().postSticky(new EventMessage(Event.changeCategory, event.getData()));
                break;
            case viewNearStore:
                onClickTabItems(mTabs.get(2));
                break;
            case viewUserCenter:
                onClickTabItems(mTabs.get(3));
                break;
            case logout:
                mCartBadgeTv.setText("");
                mCartBadgeTv.setVisibility(View.GONE);
                break;
            case goToLogin:
                Logger.e("跳登录");
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                startActivity(intent);
                break;
            case viewCourse:
                onClickTabItems(mTabs.get(2));
                break;
            case finishMain:
                finish();
                break;
            default:
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStatusMsg(MsgStatus msgStatus) {
        // Actions 4 and 16384 go to the first tab, 32768 to page 2; any other action does nothing.
        switch (msgStatus.getAction()) {
            case 4:
            case 16384:
                onClickTabItems(mTabs.get(0));
                break;
            case 32768:
                onClickTabItems(mTabs.get(2));
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishInfo(MsgFViewPager msgFViewPager) {
        if (!UiUtils.checkUserLogin(MainActivity.this)) {
            return;
        }
        // The publish dialog is created once and reused; action 1 puts it in link mode for this
        // showing.
        if(mDailog == null) {
            mDailog = new PublishDailog(MainActivity.this);
            mDailog.setOnClickCallBack(new PublishCallBackImpl());
        }
        mDailog.show();
        mDailog.setLinkModel(msgFViewPager.getAction() == 1);
    }

    /**
     * Opens the picker only if write-storage permission is granted; requestCode passes through
     * unchanged to the picker's result.
     */
    private void gotoSelectPic(int requestCode) {
        RxPermissions rxPermissions = new RxPermissions(MainActivity.this);
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            gotoMatisseActivity(requestCode);
                        } else {
                            Toast.makeText(MainActivity.this,
                                    "权限拒绝，无法使用，请打开权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    /**
     * Request code 2 picks videos and every other code picks images; codes 2 and 3 allow one item,
     * 0 and 1 up to nine. The capture strategy's string is the FileProvider authority Matisse uses
     * for camera captures.
     */
    private void gotoMatisseActivity(int requestCode) {
        Matisse.from(MainActivity.this)
                .choose(requestCode == 2 ? MimeType.ofVideo(): MimeType.ofImage())
                .captureStrategy(
                        new CaptureStrategy(true, "com.fenvavik.qqmp"))
                .theme(R.style.Matisse_Dracula)
                .countable(false)
                .maxSelectable(requestCode == 2 || requestCode == 3 ? 1 : 9)
                .imageEngine(new PicassoEngine())
                .forResult(requestCode);
    }

    /**
     * Any result that carries a non-empty Matisse selection opens PublishPicActivity with the Uris
     * and the requestCode as "type", so the publish screen receives the picker mode used.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null) return;
        List<Uri> selected = Matisse.obtainResult(data);
        if(StringUtil.isNullOrEmpty(selected)) return;
        Intent intent = new Intent(this, PublishPicActivity.class);
        // Matisse returns the selection as a list of Uri, which are Parcelable, so it can go in as
        // a Parcelable list extra.
        intent.putParcelableArrayListExtra("key", (ArrayList<? extends Parcelable>) selected);
        intent.putExtra("type",requestCode);
        startActivity(intent);
    }
    /**
     * Maps dialog choices to request codes: onTakePic(false) 1, onTakePic(true) 0, video 2, link
     * 3; history opens the link or plain history list according to the dialog's mode.
     */
    public class PublishCallBackImpl implements PublishDailog.onClickCallBack {
        @Override
        public void onTakePic(boolean isVideo) {
            gotoSelectPic(isVideo ? 0 : 1);
        }

        @Override
        public void onTakeVideo() {
            gotoSelectPic(2);
        }

        @Override
        public void onHistoryClick(boolean isLinkModel) {
            Intent intent = isLinkModel ? new Intent(MainActivity.this, LinkPiblishHisActivity.class) :new Intent(MainActivity.this, PublishHisActivity.class);
            startActivity(intent);
        }

        @Override
        public void onTakeLink() {
            gotoSelectPic(3);
        }
    }
}
