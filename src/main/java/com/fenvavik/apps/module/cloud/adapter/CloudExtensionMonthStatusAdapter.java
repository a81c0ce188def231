/*
 * Binds each month profit entry to a row with a status label, the other member's avatar, nickname
 * and phone, and the money amount.
 */
package com.fenvavik.apps.module.cloud.adapter;

import android.text.Html;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.CloudMemberProfitMonth;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

public class CloudExtensionMonthStatusAdapter extends BaseQuickAdapter<CloudMemberProfitMonth, BaseViewHolder> {

    public CloudExtensionMonthStatusAdapter() {
        super(R.layout.item_extension_month_status);
    }

    @Override
    protected void convert(BaseViewHolder helper, CloudMemberProfitMonth item) {
        ((TextView)(helper.getView(R.id.tvStatus))).setSelected(item.status==0);
        // The label was set selected just before, for status 0 only. Its text always comes from
        // statusStr.
        helper.setText(R.id.tvStatus, item.statusStr);
        FrescoUtil.setImage(helper.getView(R.id.ivAvatar), item.otherMemberHeadImage);
        helper.setText(R.id.tvName, String.format("%s(%s)", item.otherMemberNickName, item.otherMemberPhone));
        // The amount is wrapped in an HTML font tag and parsed with Html.fromHtml, so only the
        // number takes the given color and the prefix keeps the default.
        helper.setText(R.id.tvMoney, Html.fromHtml(String.format("推广奖：<font color=\"#E60013\">%s</font>", MoneyUtil.centToYuanStrNoZero(item.money))));

    }

}
