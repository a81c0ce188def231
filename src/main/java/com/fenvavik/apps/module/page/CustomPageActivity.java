package com.fenvavik.apps.module.page;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;

/**
 * 自定义页面: only opened by the app so far, so it shows its title (the "title" extra when one is
 * passed, e.g. a store's name) and closes with back.
 */
public class CustomPageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setLeftBlack();
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "详情" : title);
    }
}
