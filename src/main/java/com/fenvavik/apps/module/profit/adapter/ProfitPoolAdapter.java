package com.fenvavik.apps.module.profit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.ProfitPool;

/**
 * One row per profit pool: its level picture, name and status picture. The resource ids are filled
 * in by ProfitPoolListActivity before the list is set.
 */
public class ProfitPoolAdapter extends BaseQuickAdapter<ProfitPool, BaseViewHolder> {

    public ProfitPoolAdapter() {
        super(R.layout.item_profit_pool);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProfitPool item) {
        helper.setImageResource(R.id.ivLogo, item.resType)
                .setImageResource(R.id.ivArrow, item.resStatus)
                .setText(R.id.tvTitle, item.typeStr);
    }
}
