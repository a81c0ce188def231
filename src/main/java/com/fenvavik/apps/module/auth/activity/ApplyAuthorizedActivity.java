/*
 * Collects four business details for an authorization certificate application and submits them to
 * the user service. onCreate binds the views through ButterKnife, sets the title, and then calls
 * initData. When the launching intent carries "type" equal to EDIT, initData first fetches the
 * existing application and fills the form. apply runs on a tap of the apply button and stops at
 * the first empty field. On success it broadcasts an applyAuthorized event, closes this screen and
 * opens the waiting screen.
 */
package com.fenvavik.apps.module.auth.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.AuthorizedApplication;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.ToastUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * 申请授权证书页面
 */
public class ApplyAuthorizedActivity extends BaseActivity {

    /**
     * Value of the intent extra "type" that switches the form into edit mode, where it is
     * prefilled from the server. ApplyAuthorizedFailureActivity.commitAgain sends it.
     */
    public static final int EDIT = 1;


    EditText mEdCompany; // 营业执照名称

    EditText mEdBusinessLicense; // 统一社会信用代码

    EditText mEdLegalEntity; // 法定代表人

    EditText mEdWechat; // 微信号

    /**
     * Created once per activity instance and used only by apply.
     */
    private IUserService mService = ServiceManager.getInstance().createService(IUserService.class);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_authorized);
        // Must follow setContentView so the binding can find the layout's views; initView and
        // initData both run after it because they touch the bound fields.
        ButterKnife.bind(this);

        initView();
        initData();
    }

    private void initData() {
        // A missing extra reads as 0, so a plain launch shows an empty form and makes no request.
        if (getIntent().getIntExtra("type", 0) == EDIT) {
            IUserService service = ServiceManager.getInstance().createService(IUserService.class);
            ToastUtil.showLoading(this);
            // Passes the "authorized/application" path with a null second argument, the same call
            // AuthorizedActivity makes in its TYPE_MY_AUTH mode.
            APIManager.startRequest(
                service.getAuthorizedApplication("authorized/application", null),
                new BaseRequestListener<AuthorizedApplication>(this) {
                    @Override
                    public void onSuccess(AuthorizedApplication result) {
                        // Copies the stored values into the editable fields so the user can
                        // correct them and submit again through apply.
                        mEdCompany.setText(result.company);
                        mEdBusinessLicense.setText(result.businessLicense);
                        mEdLegalEntity.setText(result.legalEntity);
                        mEdWechat.setText(result.wechat);
                    }
                });
        }
    }

    private void initView() {
        setLeftBlack();
        setTitle("授权证书");
    }

    /**
     * Reached through the apply button's click listener set up in the view binding. Fields are
     * checked in screen order and only the first empty one is reported; for example, company "A"
     * with an empty licence code shows the licence message and sends nothing. TextUtils.isEmpty
     * checks only length, so text made of spaces passes.
     */
    protected void apply() {

        final String company = mEdCompany.getText().toString();
        if (TextUtils.isEmpty(company)) {
            ToastUtil.error(this, "请输入营业执照名称");
            return;
        }

        final String businessLicense = mEdBusinessLicense.getText().toString();
        if (TextUtils.isEmpty(businessLicense)) {
            ToastUtil.error(this, "请输入统一社会信用代码");
            return;
        }

        final String legalEntity = mEdLegalEntity.getText().toString();
        if (TextUtils.isEmpty(legalEntity)) {
            ToastUtil.error(this, "请输入法定代表人");
            return;
        }

        final String wechat = mEdWechat.getText().toString();
        if (TextUtils.isEmpty(wechat)) {
            ToastUtil.error(this, "请输入微信号");
            return;
        }

        ToastUtil.showLoading(this);
        APIManager.startRequest(
            mService.applyAuthorized(company, businessLicense, legalEntity, wechat),
            new BaseRequestListener<Object>(this) {
                @Override
                public void onSuccess(Object result) {
                    // Subscribers to Event.applyAuthorized on the default EventBus learn of the
                    // submission before this screen closes.
                    EventBus.getDefault().post(new EventMessage(Event.applyAuthorized));
                    // finish comes before startActivity so this form drops out of the back stack;
                    // the activity can still start the next screen until it is destroyed.
                    finish();
                    startActivity(new Intent(ApplyAuthorizedActivity.this, ApplyAuthorizedWaitActivity.class));
                }
            });

    }


}
