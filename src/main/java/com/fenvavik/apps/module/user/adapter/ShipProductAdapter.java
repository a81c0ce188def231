package com.fenvavik.apps.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.AntifakeInfoEntity;
import com.fenvavik.apps.shared.util.FrescoUtil;

/**
 * One row per scanned sku on the scan-to-ship screen: image, name and how many codes were scanned.
 */
public class ShipProductAdapter extends BaseQuickAdapter<AntifakeInfoEntity, BaseViewHolder> {

    public ShipProductAdapter() {
        super(R.layout.item_ship_product);
    }

    @Override
    protected void convert(BaseViewHolder helper, AntifakeInfoEntity item) {
        FrescoUtil.loadRvItemImg(helper, R.id.ivProduct, item.skuImage);
        helper.setText(R.id.tvName, item.skuName)
                .setText(R.id.tvNum, String.format("x%s", item.num));
    }
}
