package com.fenvavik.apps.module.foot;

import android.os.Bundle;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;

/**
 * 我的足迹: only opened by the app so far, so it shows its title and closes with back.
 */
public class FootListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setLeftBlack();
        setTitle("我的足迹");
    }
}
