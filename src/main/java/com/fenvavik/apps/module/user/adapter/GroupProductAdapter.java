package com.fenvavik.apps.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

/**
 * One row per cloud group-buy sku: image, name, group price (the first of its group prices, else
 * the retail price) and the tvCreatGroup button, a child click the list handles.
 */
public class GroupProductAdapter extends BaseQuickAdapter<SkuInfo, BaseViewHolder> {

    public GroupProductAdapter() {
        super(R.layout.item_group_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuInfo item) {
        long price = item.retailPrice;
        if (item.cGroupSkuInfo != null && item.cGroupSkuInfo.skuPrices != null && item.cGroupSkuInfo.skuPrices.size() > 0) {
            price = item.cGroupSkuInfo.skuPrices.get(0).price;
        }
        FrescoUtil.loadRvItemImg(helper, R.id.ivProduct, item.thumb);
        helper.setText(R.id.tvName, item.name)
                .setText(R.id.priceTv, MoneyUtil.centToYuan¥StrNoZero(price))
                .addOnClickListener(R.id.tvCreatGroup);
    }
}
