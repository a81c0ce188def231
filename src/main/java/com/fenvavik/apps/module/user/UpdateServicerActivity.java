/*
 * Screen where the user applies with real name, ID card number and an optional remark, sent as
 * application type 3. onCreate binds the views, sets the title and fills the avatar, nickname and
 * phone from the User returned by getSuperior. commit runs when the bound tvCommit view is
 * clicked. It checks that name and ID card are filled, posts the form as JSON through
 * IUpgradeService.upgrade, and on success shows a toast, posts a commitJoin event and closes the
 * screen.
 */
package com.fenvavik.apps.module.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUpgradeService;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

// 申请成为服务商
public class UpdateServicerActivity extends BaseActivity {

    SimpleDraweeView mIvAvatar;
    TextView mTvName;
    TextView mTvPhone;
    EditText mEditName;
    EditText mEditCard;
    EditText mEditMarke;
    /**
     * Created when the activity object is constructed, so it exists before any click can reach
     * commit.
     */
    IUpgradeService mService = ServiceManager.getInstance().createService(IUpgradeService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_service);
        // Must come after setContentView, because binding looks up views in the inflated layout.
        // It must also come before initData, whose callback writes to these fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The header shows the User returned by getSuperior, not the applicant's own data. The
        // listener is built with this activity.
        APIManager.startRequest(
                ServiceManager.getInstance().createService(IUserService.class).getSuperior(),
                new BaseRequestListener<User>(this) {
                    @Override
                    public void onSuccess(final User result) {
                        FrescoUtil.setImage(mIvAvatar, result.avatar);
                        mTvName.setText(result.nickname);
                        mTvPhone.setText(result.phone);
                    }
                });
    }

    private void initView() {
        setLeftBlack();
        setTitle("申请成为服务商");
    }

    /**
     * Called by the tvCommit click handler in the view binding. An empty name or ID card shows an
     * error toast and returns before any request is made, so nothing is sent.
     */
    protected void commit() {
        String realName = mEditName.getText().toString();
        String indentifyCard = mEditCard.getText().toString();
        if (TextUtils.isEmpty(realName) ) {
            ToastUtil.error(UpdateServicerActivity.this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(indentifyCard)) {
            ToastUtil.error(UpdateServicerActivity.this, "请输入对应的身份证号码");
            return;
        }

        // The remark is not validated, so an empty string is sent as is.
        String remark = mEditMarke.getText().toString();
        HashMap<String, Object> data = new HashMap<>();
        data.put("realName", realName);
        data.put("identifyCard", indentifyCard);
        data.put("remark", remark);
        // Type 3 is the only field that differs from the form in UpdateStoreActivity, which sends
        // 2 under the same keys.
        data.put("applyVipType", 3);

        APIManager.startRequest(mService.upgrade(APIManager.buildJsonBody(data)), new BaseRequestListener<Object>(UpdateServicerActivity.this) {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.success(UpdateServicerActivity.this, "提交成功");
                // Posted before finish, so subscribers learn of the submission while this screen
                // is still open.
                EventBus.getDefault().post(new EventMessage(Event.commitJoin));
                finish();
            }

        });

    }
}
