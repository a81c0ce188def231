/*
 * Shows either a join application form or the details of the user's existing upgrade application,
 * using data from IUpgradeService. onCreate binds the views and registers for EventBus. It then
 * resets the screen to a loading state with initView and requests the progress with initData,
 * whose result picks showJoin or showInfo. A commitJoin event runs initView and initData again so
 * the screen shows a newly submitted application. The EventBus registration is removed in
 * onDestroy.
 */
package com.fenvavik.apps.module.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.ApplicationInfo;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUpgradeService;
import com.fenvavik.apps.shared.util.SessionUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JoinUsActivity extends BaseActivity {

    @BindView(R.id.ivUpdateStore)
    protected ImageView mUpdateStore;
    @BindView(R.id.layoutJoin)
    RelativeLayout mLayoutJoin;
    @BindView(R.id.tvUpdataType)
    TextView mTvUpdataType;
    @BindView(R.id.tvStatus)
    TextView mTvStatus;
    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvCard)
    TextView mTvCard;
    @BindView(R.id.tvRemarkContent)
    TextView mTvRemarkContent;
    @BindView(R.id.layoutInfo)
    LinearLayout mLayoutInfo;
    @BindView(R.id.tvAgain)
    TextView mTvAgain;

    private IUpgradeService mService = ServiceManager.getInstance().createService(IUpgradeService.class);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_join_us);
        // Binding must come before initView, which touches the bound views. Registering before the
        // request means a commitJoin event posted in the meantime is still received.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    private void initData() {
        // Status 1 and any request error both lead to the join form; every other status shows the
        // application details.
        APIManager.startRequest(mService.getMyUpProgress(), new BaseRequestListener<ApplicationInfo>(this) {
            @Override
            public void onSuccess(ApplicationInfo result) {
                if(result.status == 1){
                    showJoin();
                }else{
                    showInfo(result);
                }
            }

            @Override
            public void onError(Throwable e) {
                showJoin();
            }
        });
    }

    /**
     * Also bound to tvAgain, so the user can switch from the details back to the form. It hides
     * the details and the button itself.
     */
    @OnClick(R.id.tvAgain)
    protected void showJoin(){
        setTitle("加入我们");
        mLayoutJoin.setVisibility(View.VISIBLE);
        mLayoutInfo.setVisibility(View.GONE);
        mTvAgain.setVisibility(View.GONE);
    }

    /**
     * Leaves mLayoutJoin hidden, as initView set it.
     */
    private void showInfo(ApplicationInfo info) {
        setTitle("申请详情");
        mLayoutInfo.setVisibility(View.VISIBLE);
        // Wraps the applied type in a red font tag and renders it through Html.fromHtml, so the
        // label shows the type highlighted.
        mTvUpdataType.setText(Html.fromHtml(String.format("申请成为 <font color=\"#E60013\">%s</font> ",info.applyVipTypeStr)));
        mTvStatus.setText(info.statusStr);
        mTvName.setText(String.format("姓名:  %s",info.realName));
        mTvCard.setText(String.format("身份证号码:  %s",info.identifyCard));//身份证
        mTvRemarkContent.setText(info.remark);
        // Only statuses 2 and 3 show tvAgain; for any other status it stays hidden from initView.
        if(info.status == 2 || info.status == 3){
            mTvAgain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the placeholder title and hides both content layouts and tvAgain until initData's
     * callback decides which one to show.
     */
    private void initView() {
        setLeftBlack();
        setTitle("正在加载...");

        User user = SessionUtil.getInstance().getLoginUser();
        // The store-upgrade image is shown only to a logged-in user whose vipType is below 2 (for
        // example 0 or 1). This method never hides it again.
        if (user != null && user.vipType < 2) {
            mUpdateStore.setVisibility(View.VISIBLE);
        }

        mLayoutJoin.setVisibility(View.GONE);
        mLayoutInfo.setVisibility(View.GONE);
        mTvAgain.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivUpdateStore)
    protected void updateStore() {
        Intent intent = new Intent(this, UpdateStoreActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.ivUpdateServicer)
    protected void updateServicer() {
        Intent intent = new Intent(this, UpdateServicerActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it changes views. Any event other than commitJoin is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommitJoin(EventMessage eventMessage) {
        switch (eventMessage.getEvent()) {
            case commitJoin:
                initView();
                initData();
                break;
        }
    }
}
