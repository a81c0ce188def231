/*
 * Builds a small menu at runtime: each addRow call inflates one text row into layoutContent, and
 * the rows appear in the order of the calls.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseActivity;

/**
 * 云仓: one row each for 我的云仓 (CloudProductListActivity), 销售奖 (CloudSaleListActivity) and
 * 推广奖 (CloudExtensionMonthTopTabActivity).
 */
public class CloudStoreActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_store);
        setLeftBlack();
        setTitle("云仓");
        addRow("我的云仓", CloudProductListActivity.class);
        addRow("销售奖", CloudSaleListActivity.class);
        addRow("推广奖", CloudExtensionMonthTopTabActivity.class);
    }

    /**
     * Each row captures its target class and starts that screen with a plain intent that carries
     * no extras. The row is inflated against the container for its layout params but not attached,
     * so the addView call adds it exactly once.
     */
    private void addRow(String title, final Class<?> screen) {
        ViewGroup rows = (ViewGroup) findViewById(R.id.layoutContent);
        TextView row = (TextView) getLayoutInflater().inflate(R.layout.item_text_row, rows, false);
        row.setText(title);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CloudStoreActivity.this, screen));
            }
        });
        rows.addView(row);
    }
}
