package com.fenvavik.apps.module.user.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.Author;
import com.fenvavik.apps.shared.util.FrescoUtil;

/**
 * One row per hidden author: avatar, name and the tvCancelHide button, a child click the list
 * screen handles.
 */
public class HideUserAdapter extends BaseQuickAdapter<Author, BaseViewHolder> {

    public HideUserAdapter() {
        super(R.layout.item_hide_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, Author item) {
        FrescoUtil.loadRvItemImg(helper, R.id.ivAvatar, item.headImage);
        helper.setText(R.id.tvName, item.nickName)
                .addOnClickListener(R.id.tvCancelHide);
    }
}
