package com.fenvavik.apps.shared.bean;

import java.util.List;

/** Promotion reward overview: totals (cents) and the months of each year. */
public class CloudMemberProfit {
    public long totalMoney;
    public long unClearMoney;
    public List<YearMapEntity> yearMap;

    public static class YearMapEntity {
        public String year;
        public List<ListEntity> list;

        public static class ListEntity {
            /** yyyyMM */
            public String month;
            /** display text made by the list, e.g. "3月" */
            public String monthStr;
            public long money;
            public int status;
            public String statusStr;
        }
    }
}
