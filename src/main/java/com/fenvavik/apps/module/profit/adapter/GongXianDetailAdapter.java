package com.fenvavik.apps.module.profit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;

/**
 * Inflates item_gongxian_detail for each string item. convert writes nothing into the row, so each
 * row shows the layout as inflated.
 */
public class GongXianDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

	public GongXianDetailAdapter() {
		super(R.layout.item_gongxian_detail);
	}

	@Override
	protected void convert(BaseViewHolder helper, String item) {

	}
}
