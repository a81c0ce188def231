/*
 * Binds red packet records into a list, choosing one of three row layouts from each record's item
 * type and filling the title plus either an expiry label or an amount.
 */
package com.fenvavik.apps.module.redPacket.adapter;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.RedPacketModel;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.List;

public class RedPacketAdapter extends BaseMultiItemQuickAdapter<RedPacketModel, BaseViewHolder> {


    /**
     * Types 1, 2 and 3 map to the unclaimed, claimed and expired layouts that convert fills.
     */
    public RedPacketAdapter(List<RedPacketModel> data) {
        super(data);
        addItemType(1, R.layout.item_rp_normal);
        addItemType(2, R.layout.item_rp_received);
        addItemType(3, R.layout.item_rp_expire);

    }

    @Override
    protected void convert(BaseViewHolder helper, RedPacketModel item) {
        // Built for every row, though only types 1 and 3 show it: expireDate is parsed with
        // TimeUtils' default pattern and printed again as yyyy.MM.dd after the label and a line
        // break.
        String  expireStr = String.format("截止至\n%s",TimeUtils.date2String(TimeUtils.string2Date(item.expireDate), "yyyy.MM.dd"));
        switch (item.getItemType()) {
            case 1: //1.没领的红包
                helper.setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvDate, expireStr);
                break;
            case 2: //2.已领的红包
                helper.setText(R.id.tvTitle,item.title)
                        .setText(R.id.tvMoney,MoneyUtil.centToYuanStrNoZero(item.money));
                break;
            case 3: //3.过期红包
                helper.setText(R.id.tvTitle, item.title)
                        .setText(R.id.tvDate, expireStr);
                break;
        }
    }


}
