/*
 * Binds each MeLinkModel of the given list to one item_me_link cell, in list order.
 */
package com.fenvavik.apps.module.user.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.user.model.MeLinkModel;

import java.util.ArrayList;

/**
 * The Me page's link grid: each cell shows its icon, title and, when not empty, its badge.
 */
public class MeLinksAdapter extends BaseQuickAdapter<MeLinkModel, BaseViewHolder> {
    public MeLinksAdapter(ArrayList<MeLinkModel> data) {
        super(R.layout.item_me_link, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MeLinkModel item) {
        ((ImageView) helper.getView(R.id.ivImage)).setImageResource(item.icon);
        // The badge text is set even when it is empty; StringUtils.isEmpty is true for both null
        // and "", so a model made with the two-argument constructor shows no badge.
        helper.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvNum, item.badge)
                .setVisible(R.id.tvNum, !StringUtils.isEmpty(item.badge));
    }
}
