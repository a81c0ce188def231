/*
 * Binds one sales-ranking entry to each row: ranks 1 to 3 get a medal image, later ranks show
 * their number as text, and every row shows the sales amount in red, the avatar, and the name with
 * the phone number. The base adapter calls convert for each row. getSortDrawable then picks the
 * medal from the row's adapter position, while the row's indexNumber decides whether the medal or
 * the number is shown.
 */
package com.fenvavik.apps.module.cloud.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.Ranking;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

public class SellSortAdapter extends BaseQuickAdapter<Ranking, BaseViewHolder> {

    public SellSortAdapter() {
        super(R.layout.item_sell_sort);
    }

    @Override
    protected void convert(BaseViewHolder helper, Ranking ranking) {
        ImageView ivSortStart = helper.getView(R.id.ivSortStart);
        // Below 4 the medal shows and tvSort is hidden, and from 4 upward it is the other way
        // round, so exactly one of the two is visible.
        ivSortStart.setVisibility(ranking.indexNumber < 4 ? View.VISIBLE : View.GONE);
        ivSortStart.setImageDrawable(mContext.getResources().getDrawable(getSortDrawable(helper.getPosition())));
        helper.setVisible(R.id.tvSort, ranking.indexNumber > 3);
        helper.setText(R.id.tvSort, String.valueOf(ranking.indexNumber));
        // The amount goes through MoneyUtil before it is wrapped in a font tag, and Html.fromHtml
        // turns that tag into the red colour span.
        helper.setText(R.id.tvMoney, Html.fromHtml(String.format("销售额：<font color=\"#E60013\">%s</font> ", MoneyUtil.centToYuanStrNoZero(ranking.totalSumMoney))));
        FrescoUtil.setImageSmall(helper.getView(R.id.ivAvatar), ranking.headImage);
        helper.setText(R.id.tvName, String.format("%s(%s)", ranking.nickName, ranking.phone));
    }

    /**
     * Positions 0, 1 and 2 map to the three medals, and any other position falls back to the first
     * one. For example, position 5 gives ic_sort_one.
     */
    private int getSortDrawable(int position) {
        switch (position) {
            case 0:
                return R.drawable.ic_sort_one;
            case 1:
                return R.drawable.ic_sort_two;
            case 2:
                return R.drawable.ic_sort_three;
        }
        return R.drawable.ic_sort_one;
    }

}
