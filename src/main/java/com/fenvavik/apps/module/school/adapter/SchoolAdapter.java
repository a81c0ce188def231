/*
 * Binds school categories to cards showing title, intro and icon, and mirrors each card's side
 * margins by position so neighbouring cards get different inner and outer gaps.
 */
package com.fenvavik.apps.module.school.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.SchoolCategory;
import com.fenvavik.apps.shared.util.FrescoUtil;

public class SchoolAdapter extends BaseQuickAdapter<SchoolCategory, BaseViewHolder> {
    public SchoolAdapter() {
        super(R.layout.item_school_catrgory);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolCategory item) {
        helper.setText(R.id.tvTitle, item.title)
                .setText(R.id.tvIntro, item.intro);
        FrescoUtil.setImageSmall(helper.getView(R.id.ivPoster), item.iconUrl);

        RelativeLayout layoutItem = helper.getView(R.id.layoutItem);

        // The cast requires layoutItem's parent in this layout to be a LinearLayout. Position 0
        // gets 16dp on the right and 7.5dp on the left, and position 1 the reverse. Margins are
        // set on every bind because rows are recycled.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layoutItem.getLayoutParams();
        //偶数位置
        if (helper.getPosition() % 2 == 0) {
            layoutParams.rightMargin = SizeUtils.dp2px(16);
            layoutParams.leftMargin = SizeUtils.dp2px(7.5F);
        }
        //奇数位置
        else {
            layoutParams.leftMargin = SizeUtils.dp2px(16);
            layoutParams.rightMargin = SizeUtils.dp2px(7.5F);
        }
        layoutItem.setLayoutParams(layoutParams);
    }
}
