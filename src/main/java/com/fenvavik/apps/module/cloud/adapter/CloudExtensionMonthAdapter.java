/*
 * Shows one flat list that mixes year headings and month rows. The constructor registers a layout
 * for each type, and each item's type picks the layout used.
 */
package com.fenvavik.apps.module.cloud.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.YearExtensionItem;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.List;

public class CloudExtensionMonthAdapter extends BaseMultiItemQuickAdapter<YearExtensionItem, BaseViewHolder> {

    // Item type 1 is a year title, item type 2 a month row
    public CloudExtensionMonthAdapter(List<YearExtensionItem> data) {
        super(data);
        addItemType(1, R.layout.item_year_extension_title);
        addItemType(2, R.layout.item_extension_month);
    }


    @Override
    protected void convert(BaseViewHolder helper, YearExtensionItem item) {
        // Type 1 rows read only item.year, and type 2 rows read only the nested mItem. A month
        // item must carry mItem, while a year item need not. Any other type binds nothing.
        switch (helper.getItemViewType()) {
            case 1:
                helper.setText(R.id.tvTitle, item.year);
                break;
            case 2:
                helper.setText(R.id.tvMonth, item.mItem.monthStr);
                helper.setText(R.id.tvStatus, item.mItem.statusStr);
                // The status label is shown for every status except 1. setVisible hides it as
                // INVISIBLE, so the row keeps its space.
                helper.setVisible(R.id.tvStatus, item.mItem.status != 1);
                helper.setText(R.id.tvMoney, MoneyUtil.centToYuanStrNoZero(item.mItem.money));
                break;
        }
    }
}
