/*
 * Binds each sale referrer to a row with avatar, nickname and phone, and a purchase quantity. Only
 * the quantity part is colored, through an HTML font tag parsed by Html.fromHtml.
 */
package com.fenvavik.apps.module.cloud.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.SaleReferrer;
import com.fenvavik.apps.shared.util.FrescoUtil;

public class CloudSaleAdapter extends BaseQuickAdapter<SaleReferrer, BaseViewHolder> {

    public CloudSaleAdapter() {
        super(R.layout.item_cloud_sale);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleReferrer item) {
        FrescoUtil.setImage(helper.getView(R.id.ivAvatar), item.referrerHeadImage);
        helper.setText(R.id.tvName, String.format("%s(%s)",item.referrerNickName, item.referrerPhone));
        helper.setText(R.id.tvMoney, Html.fromHtml(String.format("进货额：<font color=\"#E60013\">%s盒</font>",item.quantity)));
    }
}
