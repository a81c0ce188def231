package com.fenvavik.apps.module.groupBuy;

import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.bean.SkuInfo;

/**
 * Sticky EventBus message holding the product shown on the detail page, for the group-buy views
 * that open the spec selector.
 */
public class MsgGroupDialog {

    private final SkuInfo skuInfo;
    private final Product product;

    public MsgGroupDialog(SkuInfo skuInfo, Product product) {
        this.skuInfo = skuInfo;
        this.product = product;
    }

    public SkuInfo getSkuInfo() {
        return skuInfo;
    }

    public Product getProduct() {
        return product;
    }
}
