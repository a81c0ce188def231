/*
 * Both periods have the same shape; the luckMember fields hold a period's winner and are read
 * through getNickName.
 */
package com.fenvavik.apps.shared.bean;

/** A coin-draw period (duoBaoActivity) and the previous one (lastActivity) with their winners. */
public class DuoBaoPeriodsDetail {
    public DuoBaoActivityEntity duoBaoActivity;
    public DuoBaoActivityEntity lastActivity;

    public static class DuoBaoActivityEntity {
        public String activityId;
        public String periodsId;
        public String periodsNo;
        public String title;
        public String bannerImage;
        public String rSkuId;
        public long marketPrice;
        public long coinNum;
        public int joinMemberNum;
        public int hasJoinMemberCount;
        /** 2 = 已结束 */
        public int status;
        public String luckMemberHeadImage;
        public String luckMemberNickName;
        public String luckDate;

        /**
         * Returns the stored nickname unchanged, null while no winner has been filled in.
         */
        public String getNickName() {
            return luckMemberNickName;
        }
    }
}
