/*
 * Plain data for one product as the server sends it, plus two helpers. isInstant checks extType,
 * and getGroupEntity looks a sku up in the group-buy list. Every nested type implements
 * Serializable, so the whole object graph can be written when the Product is passed as an extra. A
 * field whose type is not serializable would make that write fail with NotSerializableException.
 */
package com.fenvavik.apps.shared.bean;

import java.io.Serializable;
import java.util.List;

/** A product (spu) with its specs, skus, store and group-buy data. Travels as the "spu" extra. */
public class Product implements Serializable {
    public String productId;
    public String name;
    public String thumb;
    public String content;
    public String mediaUrl;
    public List<String> tags;
    public int saleCount;
    /** 1 = 秒杀, 2 = 拼团 */
    public int extType;
    public String sellBegin;
    public String sellEnd;
    public List<Property> properties;
    public List<SkuPvIds> skus;
    public List<AuthsEntity> auths;
    public StoreEntity store;
    public CountryEntity country;
    public GroupExtEntity groupExt;
    /**
     * Reuses the nested type from SkuInfo rather than declaring its own.
     */
    public SkuInfo.CGroupSkuInfoEntity cGroupSkuInfo;

    /**
     * True only when extType is 1; any other value, including the default 0, gives false.
     */
    public boolean isInstant() {
        return extType == 1;
    }

    /** The group-buy entry of the given sku, or null when it has none. */
    public GroupExtEntity.GroupSkuListEntity getGroupEntity(String skuId) {
        // Either level may be absent from the reply, so both are checked before the loop.
        if (groupExt == null || groupExt.groupSkuList == null) {
            return null;
        }
        // Linear scan that returns the first entry whose skuId matches. A null skuId argument
        // never matches, because equals(null) is false.
        for (GroupExtEntity.GroupSkuListEntity entity : groupExt.groupSkuList) {
            // Entries without a skuId are skipped rather than dereferenced.
            if (entity.skuId != null && entity.skuId.equals(skuId)) {
                return entity;
            }
        }
        return null;
    }

    public static class AuthsEntity implements Serializable {
        public String title;
    }

    public static class StoreEntity implements Serializable {
        public String storeId;
        public String storeName;
        public String expressName;
        public String shipAddress;
    }

    public static class CountryEntity implements Serializable {
        public String countryName;
        public String flag;
    }

    public static class GroupExtEntity implements Serializable {
        public List<ActivityInfoListEntity> activityInfoList;
        public List<GroupSkuListEntity> groupSkuList;

        /** A group someone has opened that others can join. */
        public static class ActivityInfoListEntity implements Serializable {
            public String cGroupCode;
            public String nickName;
            /** quantity still needed */
            public int addBuyNum;
        }

        public static class GroupSkuListEntity implements Serializable {
            public String skuId;
            public long groupPrice;
            public int groupLeaderReturn;
        }
    }
}
