package com.fenvavik.apps.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.RegionAreaEntity;
import com.fenvavik.apps.shared.util.MoneyUtil;

/**
 * One row per area of the regional sales list: area name and its sales of the month.
 */
public class RegionAreaAdapter extends BaseQuickAdapter<RegionAreaEntity, BaseViewHolder> {

    public RegionAreaAdapter() {
        super(R.layout.item_region_area);
    }

    @Override
    protected void convert(BaseViewHolder helper, RegionAreaEntity item) {
        helper.setText(R.id.tvArea, item.name)
                .setText(R.id.tvMoney, MoneyUtil.centToYuan¥StrNoZero(item.totalMoney));
    }
}
