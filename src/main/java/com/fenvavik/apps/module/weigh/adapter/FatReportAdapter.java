package com.fenvavik.apps.module.weigh.adapter;

import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.FatReport;

/**
 * One cell of the health report grid: the figure's name, its value and the server's verdict, the
 * verdict drawn in the colour the server gives (e.g. "#FF5A5A") when it gives one.
 */
public class FatReportAdapter extends BaseQuickAdapter<FatReport, BaseViewHolder> {

    public FatReportAdapter() {
        super(R.layout.item_fat_report);
    }

    @Override
    protected void convert(BaseViewHolder helper, FatReport item) {
        helper.setText(R.id.tvTitle, item.key);
        helper.setText(R.id.tvNum, item.value);
        helper.setText(R.id.tvDesc, item.desc);
        helper.setGone(R.id.tvDesc, !TextUtils.isEmpty(item.desc));
        if (!TextUtils.isEmpty(item.color)) {
            helper.setTextColor(R.id.tvDesc, Color.parseColor(item.color));
        }
    }
}
