package com.fenvavik.apps.shared.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A row of the promotion reward list: item type 1 a year header, 2 a month. */
public class YearExtensionItem implements MultiItemEntity {
    public int mItemType;
    public String year;
    public CloudMemberProfit.YearMapEntity.ListEntity mItem;

    public YearExtensionItem(String year) {
        this.mItemType = 1;
        this.year = year;
    }

    public YearExtensionItem(CloudMemberProfit.YearMapEntity.ListEntity item) {
        this.mItemType = 2;
        this.mItem = item;
    }

    @Override
    public int getItemType() {
        return mItemType;
    }
}
