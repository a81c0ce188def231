/*
 * Fills one month card per BodyInfoHistory, inflating one record row into layoutContent for each
 * entry of bodyInfoExtraList.
 */
package com.fenvavik.apps.module.weigh.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.BodyInfoExtra;
import com.fenvavik.apps.shared.bean.BodyInfoHistory;
import com.fenvavik.apps.shared.util.MoneyUtil;

/**
 * Weighing history, one row per month: the month, then each weighing of that month with its date,
 * weight and body-fat rate.
 */
public class FatHistoryAdapter extends BaseQuickAdapter<BodyInfoHistory, BaseViewHolder> {

    public FatHistoryAdapter() {
        super(R.layout.item_fat_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, BodyInfoHistory item) {
        helper.setText(R.id.tvMonth, item.bodyInfoExtra.month);
        LinearLayout layoutContent = helper.getView(R.id.layoutContent);
        // Recycled holders still hold the rows of the month they showed before; without this step
        // those rows would pile up under the new month.
        layoutContent.removeAllViews();
        for (BodyInfoExtra extra : item.bodyInfoExtraList) {
            // Inflating with the parent but without attaching gives the row LinearLayout params,
            // and addView below attaches it; an empty list leaves the card showing only its month.
            View row = LayoutInflater.from(mContext).inflate(R.layout.item_fat_history_record, layoutContent, false);
            ((TextView) row.findViewById(R.id.tvDate)).setText(extra.createDate);
            ((TextView) row.findViewById(R.id.tvWeight)).setText(MoneyUtil.getFourFiveStr(extra.weight) + "kg");
            ((TextView) row.findViewById(R.id.tvDesc)).setText("体脂率 " + MoneyUtil.getFourFiveStr(extra.bfr) + "%");
            layoutContent.addView(row);
        }
    }
}
