package com.fenvavik.apps.shared.bean;

import java.util.List;

/** A row of the product activity list: type 1 an activity tag, type 2 the gift list. */
public class ProductActivityModel {
    public int type;
    public SkuInfo.ActivityTagEntity activityTag;
    public List<Presents> presents;

    public ProductActivityModel(int type, SkuInfo.ActivityTagEntity activityTag) {
        this.type = type;
        this.activityTag = activityTag;
    }

    public ProductActivityModel(int type, List<Presents> presents) {
        this.type = type;
        this.presents = presents;
    }
}
