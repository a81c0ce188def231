/*
 * Lets the user find a member by the keyword typed in the search box and, if the server allows it,
 * set that member as partner after confirming in a dialog. On start it fetches MyStatus and shows
 * the remaining partner count. search stores the keyword and calls upgradePartnerQuery, which sets
 * mMemberId and switches between the user-info and no-data views. upgrade checks the held count
 * and opens the dialog, and its confirm calls upgradeUser with the last found member id.
 */
package com.fenvavik.apps.module.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.MyStatus;
import com.fenvavik.apps.shared.bean.UpgradePartner;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

// 用户升级为合伙人/设置为合伙人
public class UpgradePartnerActivity extends BaseActivity {

    ImageView mCleanBtn;
    EditText mKeywordEt;
    TextView mTvSearch;
    SimpleDraweeView mIvAvatar;
    TextView mTvName;
    TextView mTvPhone;
    RelativeLayout mLayoutUserInfo;
    TextView mTvUpgrade;
    TextView mTvUpgraded;
    ImageView noDataIcon;
    TextView noDataLabel;
    LinearLayout mLayoutNoData;
    TextView mTvUserNum;

    /**
     * Set by getMyStatus, null while that request has not succeeded. upgrade() reads the remaining
     * partner quota from it.
     */
    private MyStatus mMyStatus;
    /**
     * Holds the text of the last search attempt. It is set before the empty check, so it can be
     * empty.
     */
    private String mKeyword;
    /**
     * Set only when a search finds a member with a non-empty id. A later empty result leaves the
     * old id, but that case also hides the upgrade button.
     */
    private String mMemberId;
    
    private IUserService mService = ServiceManager.getInstance().createService(IUserService.class);;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upgrade_partner);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {

        ToastUtil.showLoading(UpgradePartnerActivity.this);

        APIManager.startRequest(mService.getMyStatus(), new BaseRequestListener<MyStatus>(UpgradePartnerActivity.this) {

            @Override
            public void onSuccess(final MyStatus result) {
                mMyStatus = result;
                // %s prints the count, so a quota of 3 reads as "还可以继续设置3个合伙人".
                mTvUserNum.setText(String.format("还可以继续设置%s个合伙人", result.partnerUpgradeAmount));
            }
        });
    }

    private void initView() {
        setLeftBlack();
        setTitle("设置合伙人");

        // Keeps the clear button visible only while the box has text.
        mKeywordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mCleanBtn.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The condition reads as the search action, or else a non-null event with the Enter key,
        // because && binds tighter than ||. The null check is needed since the event is null for
        // actions not caused by a key. Returning true consumes the action.
        mKeywordEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // 软键盘的搜索键或回车键触发搜索
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || event != null
                        && KeyEvent.KEYCODE_ENTER == event.getKeyCode()) {
                    search();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Called from the tvSearch click and from the keyboard action. An empty keyword shows a toast
     * and starts no request.
     */
    protected void search() {
        mKeyword = mKeywordEt.getText().toString();
        if (TextUtils.isEmpty(mKeyword)) {
            ToastUtil.error(UpgradePartnerActivity.this, "请输入需要设置合伙人的手机号");
            return;
        }
        searchUser();
    }

    /**
     * setText("") also fires the text watcher, which would hide the button. The explicit hide
     * keeps it gone in any case.
     */
    protected void cleanKeyword() {
        mKeywordEt.requestFocus();
        mKeywordEt.setText("");
        mCleanBtn.setVisibility(View.GONE);
    }

    /**
     * Called by the tvUpgrade click. It only opens the dialog; no request is made unless the user
     * presses confirm.
     */
    protected void upgrade() {
        // The quota check uses the locally held count, which upgradeUser lowers after each
        // success, so no refetch is needed. Without a count (the status request failed) the server
        // decides.
        if (mMyStatus != null && mMyStatus.partnerUpgradeAmount == 0) {
            ToastUtil.error(UpgradePartnerActivity.this, "设置合伙人数量上限");
            return;
        }

        final WJDialog wjDialog = new WJDialog(UpgradePartnerActivity.this);
        wjDialog.show();
        wjDialog.setCancelable(true);
        wjDialog.setContentText("请确认对方信息，是否设置为合伙人？");
        wjDialog.setConfirmTextColor(R.color.red);
        wjDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upgradeUser(wjDialog);
            }
        });
    }

    /**
     * Upgrades the member whose id the last successful search stored. The dialog is dismissed only
     * in onSuccess.
     */
    private void upgradeUser(final WJDialog wjDialog) {
        ToastUtil.showLoading(UpgradePartnerActivity.this);
        APIManager.startRequest(mService.upgradePartnerQueryUpgrade(mMemberId), new BaseRequestListener<Object>(this) {
            @Override
            public void onSuccess(Object result) {
                // The local decrement keeps the label and the next upgrade() check in step without
                // another getMyStatus call. For example, 3 becomes 2. With no count there is
                // nothing to lower or show.
                if (mMyStatus != null) {
                    mMyStatus.partnerUpgradeAmount--;
                }
                wjDialog.dismiss();
                // Swapping to the upgraded label hides the button, so the same member cannot be
                // submitted again from this view.
                mTvUpgrade.setVisibility(View.GONE);
                mTvUpgraded.setVisibility(View.VISIBLE);
                if (mMyStatus != null) {
                    mTvUserNum.setText(String.format("还可以继续设置%s个合伙人", mMyStatus.partnerUpgradeAmount));
                }
            }
        });
    }

    /**
     * Looks up a member by mKeyword. The result decides which views show and whether mMemberId
     * changes.
     */
    private void searchUser() {
        ToastUtil.showLoading(UpgradePartnerActivity.this);

        APIManager.startRequest(mService.upgradePartnerQuery(mKeyword), new BaseRequestListener<UpgradePartner>(UpgradePartnerActivity.this) {

            @Override
            public void onSuccess(final UpgradePartner result) {
                // A missing member or one with an empty id counts as not found, so the no-data
                // layout shows and both upgrade labels are hidden.
                if (result.member == null || TextUtils.isEmpty(result.member.id)) {
                    mLayoutUserInfo.setVisibility(View.GONE);
                    mLayoutNoData.setVisibility(View.VISIBLE);
                    mTvUpgrade.setVisibility(View.GONE);
                    mTvUpgraded.setVisibility(View.GONE);
                } else {
                    mMemberId = result.member.id;
                    mLayoutUserInfo.setVisibility(View.VISIBLE);
                    mLayoutNoData.setVisibility(View.GONE);
                    // canUpgrade picks exactly one of the two labels. When it is false, the member
                    // is shown as already upgraded.
                    mTvUpgrade.setVisibility(result.canUpgrade ? View.VISIBLE : View.GONE);
                    mTvUpgraded.setVisibility(result.canUpgrade ? View.GONE : View.VISIBLE);

                    FrescoUtil.setImage(mIvAvatar, result.member.avatar);
                    mTvName.setText(result.member.nickname);
                    mTvPhone.setText(result.member.phone);
                }
            }
        });
    }
}
