/*
 * Shows why an authorization application was rejected and lets the user resubmit it. On creation
 * it always fetches the stored application and writes its reason into one text view. commitAgain
 * runs on a tap of the commit button and reopens ApplyAuthorizedActivity in edit mode, so the form
 * arrives prefilled with the rejected data.
 */
package com.fenvavik.apps.module.auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.AuthorizedApplication;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.ToastUtil;

/**
 * 授权证书申请失败
 */
public class ApplyAuthorizedFailureActivity extends BaseActivity {


    TextView mTvReason; // 失败原因

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_authorized_failure);
        ButterKnife.bind(this);

        initView();
        initData();
    }

    /**
     * Unlike ApplyAuthorizedActivity, this fetch has no condition; the screen exists to show the
     * returned reason.
     */
    private void initData() {
        IUserService service = ServiceManager.getInstance().createService(IUserService.class);
        ToastUtil.showLoading(this);
        APIManager.startRequest(
            service.getAuthorizedApplication("authorized/application", null),
            new BaseRequestListener<AuthorizedApplication>(this) {
                @Override
                public void onSuccess(AuthorizedApplication result) {
                    // String.format prints a null reason as the text "null".
                    mTvReason.setText(String.format("失败原因：%s", result.reason));
                }
            });
    }

    private void initView() {
        setLeftBlack();
        setTitle("授权证书");
    }

    /**
     * Sends EDIT as "type" so the form loads the stored values. finish keeps this screen from
     * showing again when the user goes back from the form.
     */
    protected void commitAgain() {
        Intent intent = new Intent(this, ApplyAuthorizedActivity.class);
        intent.putExtra("type", ApplyAuthorizedActivity.EDIT);
        startActivity(intent);
        finish();
    }
}
