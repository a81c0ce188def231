/*
 * Binds each group member entry to a grid cell. An entry with an empty memberId is an open slot
 * and shows the placeholder image with no count; otherwise the avatar and the purchased quantity
 * are shown.
 */
package com.fenvavik.apps.module.groupBuy;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.CloudGroupJoinInfo;
import com.fenvavik.apps.shared.util.FrescoUtil;

public class GroupAvatarAdapter extends BaseQuickAdapter<CloudGroupJoinInfo, BaseViewHolder> {
    public GroupAvatarAdapter() {
        super(R.layout.item_group_avatar);
    }

    @Override
    protected void convert(BaseViewHolder holder, CloudGroupJoinInfo item) {
        // The placeholder and the avatar are toggled as exact opposites, so each cell shows only
        // one of them.
        holder.setVisible(R.id.ivAvatarNoData, TextUtils.isEmpty(item.memberId));
        holder.setVisible(R.id.ivAvatar, !TextUtils.isEmpty(item.memberId));
        SimpleDraweeView view = holder.getView(R.id.ivAvatar);
        FrescoUtil.setImageSmall(view, item.headImage);
        holder.setText(R.id.tvBuyNum, TextUtils.isEmpty(item.memberId) ? "" : String.format("购买数量：%s", item.payNum));
    }
}
