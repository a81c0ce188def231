/*
 * Binds stock change records to rows showing the signed stock change, the info code, the creation
 * date and the type.
 */
package com.fenvavik.apps.module.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.CloudSkuDetail;

public class CloudProductDetailAdapter extends BaseQuickAdapter<CloudSkuDetail, BaseViewHolder> {
    public CloudProductDetailAdapter() {
        super(R.layout.item_cloud_product_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudSkuDetail item) {
        // Stock above zero is red and gets a plus; zero or negative is green with no added sign.
        // For example, a stock of 5 shows +5.
        helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(item.stock > 0 ? R.color.red : R.color.cloud_text_green));
        helper.setText(R.id.tvMoney, String.format("%s%s", item.stock > 0 ? "+" : "", item.stock));
        helper.setText(R.id.tvOrderCode, String.format("订单号:  %s", item.infoCode));
        helper.setText(R.id.tvOrderDate, item.createDate);
        helper.setText(R.id.tvOrderStatus, String.format("类型：%s", item.typeStr));
    }
}
