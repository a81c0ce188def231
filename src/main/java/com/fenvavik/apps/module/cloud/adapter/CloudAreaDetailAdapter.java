/*
 * Binds area-profit entries to detail rows showing a signed money amount, the order code, the
 * creation date and the type text.
 */
package com.fenvavik.apps.module.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.event.AreaProfitExtra;
import com.fenvavik.apps.shared.util.MoneyUtil;

public class CloudAreaDetailAdapter extends BaseQuickAdapter<AreaProfitExtra, BaseViewHolder> {
    public CloudAreaDetailAdapter() {
        super(R.layout.item_cloud_sale_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaProfitExtra item) {
        // Only amounts above zero are red. Zero and negative amounts use cloud_text_green, so zero
        // is not shown as income.
        helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(item.money > 0 ? R.color.red : R.color.cloud_text_green));
        // A plus is added only above zero; for example, a positive amount shows + before the
        // converted text, while zero or a negative amount gets no added prefix.
        helper.setText(R.id.tvMoney, String.format("%s%s元", item.money > 0 ? "+" : "", MoneyUtil.centToYuanStrNoZero(item.money)));
        helper.setText(R.id.tvOrderCode, String.format("订单号:  %s", item.orderCode));
        helper.setText(R.id.tvOrderDate, String.format("时间：%s", item.createDate));
        helper.setText(R.id.tvOrderStatus, String.format("类型：%s", item.typeStr));
    }
}
