package com.fenvavik.apps.module.coin.activity;

import android.os.Bundle;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;

/**
 * 往期揭晓: opened from CoinDuoBaoDetailActivity with the "activityId" extra. Only its title bar
 * is shown.
 */
public class CoinDuoBaoHistoryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle("往期揭晓");
        setLeftBlack();
    }
}
