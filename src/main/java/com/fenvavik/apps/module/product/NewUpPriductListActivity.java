package com.fenvavik.apps.module.product;

import android.os.Bundle;
import android.text.TextUtils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;

/**
 * 新品上架: only opened by the app so far, so it shows its title (the "title" extra when one is
 * passed, e.g. a store's name) and closes with back.
 */
public class NewUpPriductListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setLeftBlack();
        String title = getIntent().getStringExtra("title");
        setTitle(TextUtils.isEmpty(title) ? "新品上架" : title);
    }
}
