package com.fenvavik.apps.shared.bean;

import java.util.List;

/** The member's footprints (recently viewed skus). */
public class ViewHistory {
    public List<SkuInfo> datas;
}
