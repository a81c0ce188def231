package com.fenvavik.apps.shared.bean;

import java.util.List;

/** A cloud group buy: the group, its sku, who joined and the service labels. */
public class CloudGroupDetail {
    public GroupInfoEntity groupInfo;
    public SkuInfo sku;
    public List<CloudGroupJoinInfo> joinInfos;
    public List<ServiceTempsEntity> serviceTemps;

    public static class GroupInfoEntity {
        public String cGroupCode;
        public String headImage;
        /** 2 = 拼团成功 */
        public int activityStatus;
        /** quantity still needed */
        public int addBuyNum;
    }

    public static class ServiceTempsEntity {
        public String title;
    }
}
