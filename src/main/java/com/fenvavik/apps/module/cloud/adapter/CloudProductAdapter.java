/*
 * Binds SKU entries to product rows with thumbnail, tagged title, cloud stock, retail price,
 * properties and stock type. It also registers child clicks for the check-detail and update views,
 * so the hosting screen can tell those taps apart from a tap on the row itself.
 */
package com.fenvavik.apps.module.cloud.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.component.TagTextView;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

public class CloudProductAdapter extends BaseQuickAdapter<SkuInfo, BaseViewHolder> {
    public CloudProductAdapter() {
        super(R.layout.item_cloud_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuInfo item) {
        SimpleDraweeView avatarView = helper.getView(R.id.ivAvatar);
        FrescoUtil.setImage(avatarView, item.thumb);
        TagTextView titleView = helper.getView(R.id.tvTitle);
        titleView.setTags(item.tags);
        titleView.setText(item.name);
        helper.setText(R.id.tvStock, String.format("云库存：%s", item.stock));
        helper.setText(R.id.tvMoney, MoneyUtil.centToYuan¥StrNoZero(item.retailPrice));
        helper.setText(R.id.tvProperty, item.properties);
        // addOnClickListener sends taps on these children to the adapter's child-click listener
        // instead of the item-click listener.
        helper.addOnClickListener(R.id.tvCheckDetail);
        helper.addOnClickListener(R.id.tvUpDate);
        helper.setText(R.id.tvStockType, item.stockTypeStr);
        // The pick-up view shows only for stockType 0, and the update view only when updateStatus
        // is 1. setVisible uses INVISIBLE, so hidden views still take up layout space.
        helper.setVisible(R.id.tvPickUp, item.stockType == 0);
        helper.setVisible(R.id.tvUpDate, item.updateStatus == 1);
    }
}
