/*
 * Binds sale log entries to rows with a signed quantity, order code, date and type. It uses the
 * same item_cloud_sale_detail layout as CloudAreaDetailAdapter.
 */
package com.fenvavik.apps.module.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.SaleLog;

public class CloudSaleDetailAdapter extends BaseQuickAdapter<SaleLog, BaseViewHolder> {
    public CloudSaleDetailAdapter() {
        super(R.layout.item_cloud_sale_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleLog item) {
        // Positive quantities are red and get a plus; zero and negative ones are green with no
        // added sign. For example, a quantity of 2 shows +2.
        helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(item.quantity > 0 ? R.color.red : R.color.cloud_text_green));
        helper.setText(R.id.tvMoney, String.format("%s%s", item.quantity > 0 ? "+" : "", item.quantity));
        helper.setText(R.id.tvOrderCode, String.format("订单号:  %s", item.orderCode));
        helper.setText(R.id.tvOrderDate, String.format("时间：%s", item.createDate));
        helper.setText(R.id.tvOrderStatus, String.format("类型：%s", item.typeStr));
    }
}
