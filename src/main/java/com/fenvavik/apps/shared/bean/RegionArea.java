package com.fenvavik.apps.shared.bean;

import java.util.List;

/** Regional sales of a month: total (cents) and one row per region. */
public class RegionArea {
    public long totalMoney;
    public List<RegionAreaEntity> regionAreas;
}
