package com.fenvavik.apps.shared.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A red packet; its item type is its status: 1 not claimed, 2 claimed, 3 expired. */
public class RedPacketModel implements MultiItemEntity {
    public String title;
    public long money;
    public String expireDate;
    public int status;

    @Override
    public int getItemType() {
        return status;
    }
}
