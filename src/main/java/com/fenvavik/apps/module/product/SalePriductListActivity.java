package com.fenvavik.apps.module.product;

import android.os.Bundle;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;

/**
 * 特卖商品: only opened by the app so far, so it shows its title and closes with back.
 */
public class SalePriductListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setLeftBlack();
        setTitle("特卖商品");
    }
}
