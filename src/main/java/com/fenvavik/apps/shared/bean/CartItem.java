package com.fenvavik.apps.shared.bean;

import java.util.List;

/**
 * One sku line in the cart or the checkout (prices in cents). Filled from the cart reply, or from a
 * SkuInfo by a Gson round trip, so the shared fields have SkuInfo's names.
 */
public class CartItem {
    public String skuId;
    public String name;
    public String thumb;
    public String properties;
    public int amount;
    public int stock;
    public boolean isSelected;
    public long retailPrice;
    public long marketPrice;
    /** the retail price kept while retailPrice holds the group price */
    public long tempPrice;
    public long currentVipTypePrice;
    public long scorePrice;
    /** 1 = may be paid with score */
    public int buyScore;
    public int coin;
    public int isCloud;
    public int isCross;
    public int productType;
    public List<VipTypePricesEntity> vipTypePrices;
    public List<SkuInfo.ActivityTagEntity> activityTag;

    /** Price for the given member (vip) type, or the retail price when none is set. */
    public long getTypePrice(int type) {
        if (vipTypePrices != null) {
            for (VipTypePricesEntity entity : vipTypePrices) {
                if (entity.vipType == type) {
                    return entity.price;
                }
            }
        }
        return retailPrice;
    }

    /** Whether the sku takes part in the second-item-half-price activity (an activity tag of type 2). */
    public boolean isHalfActivity() {
        if (activityTag != null) {
            for (SkuInfo.ActivityTagEntity tag : activityTag) {
                if (tag.type == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    public static class VipTypePricesEntity {
        public int vipType;
        public long price;
    }
}
