/*
 * Static screen shown after a successful submission; it only sets its layout, back button and
 * title, and loads no data.
 */
package com.fenvavik.apps.module.auth.activity;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;

/**
 * 授权证书申请成功，等待审核
 */
public class ApplyAuthorizedWaitActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_authorized_wait);
        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        setLeftBlack();
        setTitle("授权证书");
    }
}
