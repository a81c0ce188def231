package com.fenvavik.apps.shared.bean;

/** A coin-draw prize: the draw period and the member's win record (receiveStatus 0 = not claimed). */
public class CoinActivityRecordDetail {
    public PeriodsDetailEntity periodsDetail;
    public RecordEntity record;

    public static class PeriodsDetailEntity {
        public String bannerImage;
    }

    public static class RecordEntity {
        public String logId;
        public String activityTypeStr;
        public String luckDate;
        public int receiveStatus;
        public String province;
        public String city;
        public String district;
        public String detail;
    }
}
