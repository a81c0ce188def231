/*
 * Screen where the user applies with real name, ID card number and an optional remark, sent as
 * application type 2. The flow matches UpdateServicerActivity. onCreate binds the views and fills
 * the header from the User returned by getSuperior. commit, triggered by the tvCommit click,
 * checks the required fields, posts the form as JSON through IUpgradeService.upgrade, and on
 * success shows a toast, posts a commitJoin event and finishes.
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

public class UpdateStoreActivity extends BaseActivity {

    SimpleDraweeView mIvAvatar;
    TextView mTvName;
    TextView mTvPhone;
    EditText mEditName;
    EditText mEditMarke;
    EditText mEditCard;
    /**
     * Built at construction time, ready before the first commit.
     */
    IUpgradeService mService =  ServiceManager.getInstance().createService(IUpgradeService.class);;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_store);
        // Must follow setContentView, since the bound views come from that layout. initData's
        // callback depends on these fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        // The avatar, nickname and phone shown come from getSuperior's User, not from the person
        // applying.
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
        setTitle("申请成为店主");
    }

    /**
     * Reached through the tvCommit click wired in the view binding. If the name or ID card is
     * empty, it shows an error toast and sends nothing.
     */
    protected void commit() {
        String realName = mEditName.getText().toString();
        String identifyCard = mEditCard.getText().toString();
        if (TextUtils.isEmpty(realName)) {
            ToastUtil.error(UpdateStoreActivity.this, "请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(identifyCard)) {
            ToastUtil.error(UpdateStoreActivity.this, "请输入对应的身份证号码");
            return;
        }

        // The remark is optional and sent even when empty.
        String remark = mEditMarke.getText().toString();
        HashMap<String, Object> data = new HashMap<>();
        data.put("realName", realName);
        data.put("identifyCard", identifyCard);
        data.put("remark", remark);
        // Type 2 marks this form. UpdateServicerActivity sends 3 with otherwise identical keys.
        data.put("applyVipType", 2);

        APIManager.startRequest(mService.upgrade(APIManager.buildJsonBody(data)), new BaseRequestListener<Object>(UpdateStoreActivity.this) {
            @Override
            public void onSuccess(Object result) {
                ToastUtil.success(UpdateStoreActivity.this, "提交成功");
                // Posted before finish so subscribers hear of the submission before the screen
                // closes.
                EventBus.getDefault().post(new EventMessage(Event.commitJoin));
                finish();
            }

        });

    }
}
