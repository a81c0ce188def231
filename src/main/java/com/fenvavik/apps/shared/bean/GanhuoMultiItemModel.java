package com.fenvavik.apps.shared.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.fenvavik.apps.module.community.Course;

/** A course row of the study list; its item type is the course type. */
public class GanhuoMultiItemModel implements MultiItemEntity {
    public Course mItem;

    public GanhuoMultiItemModel(Course item) {
        this.mItem = item;
    }

    @Override
    public int getItemType() {
        return mItem.courseType;
    }
}
