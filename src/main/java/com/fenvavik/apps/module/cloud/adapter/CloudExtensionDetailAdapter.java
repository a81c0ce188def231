/*
 * Binds each member profit detail to a row with the ordering member's nickname and phone, type,
 * date, quantity, order code and a signed money amount.
 */
package com.fenvavik.apps.module.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.CloudMemberProfitDetail;
import com.fenvavik.apps.shared.util.MoneyUtil;

public class CloudExtensionDetailAdapter extends BaseQuickAdapter<CloudMemberProfitDetail, BaseViewHolder> {

    public CloudExtensionDetailAdapter() {
        super(R.layout.item_extension_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudMemberProfitDetail item) {
        helper.setText(R.id.tvName, String.format("用户：%s(%s)", item.orderMemberNickName, item.orderMemberPhone));
        helper.setText(R.id.tvType, String.format("类型：%s", item.typeStr));
        helper.setText(R.id.tvDate, String.format("时间：%s", item.createDate));
        helper.setText(R.id.tvNum, String.format("数量：%s盒", item.quantity));
        helper.setText(R.id.tvOrderCode, String.format("订单号：%s", item.orderCode));
        // A leading plus is added only when money is above zero. Zero and negative values show the
        // converted amount with no added prefix.
        helper.setText(R.id.tvMoney, String.format("%s%s", item.money > 0 ? "+" : "", MoneyUtil.centToYuanStrNoZero(item.money)));
        // The color uses the same test: red above zero and point_green otherwise, unlike the
        // cloud_text_green of the other detail adapters.
        helper.setTextColor(R.id.tvMoney, mContext.getResources().getColor(item.money > 0 ? R.color.red : R.color.point_green));
    }

}
