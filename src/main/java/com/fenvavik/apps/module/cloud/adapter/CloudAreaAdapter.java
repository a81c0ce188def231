/*
 * Fills each item_cloud_area row with one area-profit entry: its relation name, and its profit
 * money converted by MoneyUtil.centToYuan¥StrNoZero.
 */
package com.fenvavik.apps.module.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.event.AreaProfitExtra;
import com.fenvavik.apps.shared.util.MoneyUtil;

public class CloudAreaAdapter extends BaseQuickAdapter<AreaProfitExtra, BaseViewHolder> {
    public CloudAreaAdapter() {
        super(R.layout.item_cloud_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaProfitExtra item) {
        helper.setText(R.id.tvArea, item.relationName);
        helper.setText(R.id.tvMoney, MoneyUtil.centToYuan¥StrNoZero(item.profitMoney));
    }
}
