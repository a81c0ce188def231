/*
 * A horizontal row for one open group of a group-buy product. It holds the leader's nickname,
 * which takes up the spare width, a highlighted count of buyers still needed, and a "去参团" button.
 * The button opens GroupDetailActivity with the group's cGroupCode. setData must be called before
 * the button can be tapped, because the click handler reads mData.
 */
package com.fenvavik.apps.module.groupBuy;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.bean.SkuInfo;

/**
 * One open group on a group-buy product page: the leader, how many are still needed, and a
 * "去参团" button that opens the group's detail.
 */
public class JoinGroupView extends LinearLayout {

    private TextView mNameTv;
    private TextView mTipTv;
    private Product.GroupExtEntity.ActivityInfoListEntity mData;
    private Product mProduct;
    private SkuInfo mSkuInfo;

    public JoinGroupView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        mNameTv = new TextView(context);
        mTipTv = new TextView(context);
        TextView joinTv = new TextView(context);
        joinTv.setText("去参团");
        // Width 0 with weight 1 gives the name all the space left after the tip and the button,
        // which keep their natural widths.
        addView(mNameTv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(mTipTv);
        addView(joinTv);
        joinTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GroupDetailActivity.class);
                // Reads the entry from the last setData call; the extra name "cGroupCode" matches
                // the one OrderDetailActivity uses to open the same screen.
                intent.putExtra("cGroupCode", mData.cGroupCode);
                getContext().startActivity(intent);
            }
        });
    }

    public void setData(Product.GroupExtEntity.ActivityInfoListEntity data) {
        mData = data;
        mNameTv.setText(data.nickName);
        // Html.fromHtml renders the missing count in the given colour, e.g. addBuyNum 2 shows "还差
        // 2个" with the 2 highlighted.
        mTipTv.setText(Html.fromHtml(String.format("还差 <font color=\"#F51861\">%s</font>个", data.addBuyNum)));
    }

    public void setProduct(Product product) {
        mProduct = product;
    }

    public void setSkuinfo(SkuInfo skuInfo) {
        mSkuInfo = skuInfo;
    }
}
