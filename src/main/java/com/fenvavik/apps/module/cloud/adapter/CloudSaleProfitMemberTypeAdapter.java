/*
 * Shows member types as a list where one position at a time is marked selected. The adapter keeps
 * that position in mSelect.
 */
package com.fenvavik.apps.module.cloud.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.SaleProfitMemberType;

public class CloudSaleProfitMemberTypeAdapter extends BaseQuickAdapter<SaleProfitMemberType, BaseViewHolder> {

    /**
     * Starts at 0, so the first row shows as selected until setSelect is called.
     */
    private int mSelect;

    public void setSelect(int position) {
        mSelect = position;
        // Rebinds every row, because both the old and the new selected row must redraw.
        notifyDataSetChanged();
    }

    public int getSelect() {
        return mSelect;
    }

    public CloudSaleProfitMemberTypeAdapter() {
        super(R.layout.item_sale_profit_membertype);
    }

    @Override
    protected void convert(BaseViewHolder helper, SaleProfitMemberType item) {
        ((TextView) helper.getView(R.id.tvType)).setSelected(mSelect == helper.getPosition());
        helper.setText(R.id.tvType, item.memberTypeStr);
        // The divider follows each item's showLine flag and is hidden as INVISIBLE, not removed.
        helper.setVisible(R.id.line, item.showLine);
    }
}
