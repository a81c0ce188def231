package com.fenvavik.apps.shared.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One sku of a product with its prices (in cents), stock and activity data. Travels in Intents as
 * the "sku" extra; PayActivity copies it into a CartItem by a Gson round trip, so fields shared with
 * CartItem keep the same names.
 */
public class SkuInfo implements Serializable {
    public String skuId;
    public String productId;
    public String name;
    public String desc;
    public String thumb;
    public List<String> images;
    public List<String> tags;
    /** 规格文字 */
    public String properties;
    public int status;
    public int stock;
    public int quantity;
    public int sales;
    public int totalSaleCount;
    public int productType;
    /** 2 = 拼团 */
    public int extType;
    public int isCloud;
    public int isCross;
    public int isFav;
    public long retailPrice;
    public long marketPrice;
    public long vipPrice;
    public long expectProfit;
    public String storeId;
    public String storeName;
    public int stockType;
    public String stockTypeStr;
    public int updateStatus;
    public List<CartItem.VipTypePricesEntity> vipTypePrices;
    public List<ActivityTagEntity> activityTag;
    public List<Presents> presents;
    public GroupSkuInfoEntity groupSkuInfo;
    public CGroupSkuInfoEntity cGroupSkuInfo;

    /** Price of this sku for the given member (vip) type, or the retail price when none is set. */
    public long getTypePrice(int type) {
        if (vipTypePrices != null) {
            for (CartItem.VipTypePricesEntity entity : vipTypePrices) {
                if (entity.vipType == type) {
                    return entity.price;
                }
            }
        }
        return retailPrice;
    }

    /** A member price is shown only when it is set and below the retail price. */
    public boolean isShowVipView() {
        return vipPrice > 0 && vipPrice < retailPrice;
    }

    public static class ActivityTagEntity implements Serializable {
        /** 2 = 第二件半价, 4 = 限购区域 (config.provinces) */
        public int type;
        public String title;
        public String content;
        public ConfigEntity config;

        public static class ConfigEntity implements Serializable {
            public List<ProvincesEntity> provinces;

            public static class ProvincesEntity implements Serializable {
                public String provinceId;
            }
        }
    }

    public static class GroupSkuInfoEntity implements Serializable {
        public long groupPrice;
    }

    /** Cloud group-buy data of the sku. */
    public static class CGroupSkuInfoEntity implements Serializable {
        public List<SkuPricesEntity> skuPrices;
        public ActivityEntity activity;

        public static class SkuPricesEntity implements Serializable {
            public long price;
        }

        public static class ActivityEntity implements Serializable {
            public String activityId;
            public int buyNum;
            public String rule;
        }
    }
}
