/*
 * Builds the checkout list's views in code, with no item layout: each adapter position is one
 * CartStore, and binding rebuilds that store's vertical block from scratch. setItems, isFromGroup
 * and setYunType change the shared state and each calls notifyDataSetChanged, so every visible
 * block is rebound with the new values. Only the price line depends on the flags: a yun type equal
 * to NewProductDetailActivity.YUN_CANG_PICK_UP gives every row the same mYunAmount, otherwise each
 * row uses its own retail price and amount.
 */
package com.fenvavik.apps.module.pay.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.bean.CartItem;
import com.fenvavik.apps.shared.bean.CartStore;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Checkout list: one block per store, its name above its products (thumb, name, spec, price and
 * quantity). Group buys are labelled with the group price; a cloud pick-up (yunType 2) shows the
 * quantity taken from the cloud stock instead of a price.
 */
public class PayAdapter extends RecyclerView.Adapter<PayAdapter.ViewHolder> {

    private final Context mContext;
    /**
     * Starts as an empty list, and setItems swaps in an empty list for null, so getItemCount and
     * get(position) can rely on it being non-null; getItems hands out this same list.
     */
    private List<CartStore> mItems = new ArrayList<>();
    private boolean mIsFromGroup;
    /**
     * Stays -1 until setYunType is called; its only use is the comparison with YUN_CANG_PICK_UP
     * when a block is bound.
     */
    private int mYunType = -1;
    /**
     * Under cloud pick-up this one number is shown on every product row of every store, in place
     * of the row's own amount.
     */
    private int mYunAmount;

    public PayAdapter(Context context) {
        mContext = context;
    }

    public List<CartStore> getItems() {
        return mItems;
    }

    public void setItems(List<CartStore> items) {
        // The passed list itself is kept, not a copy.
        mItems = items == null ? new ArrayList<CartStore>() : items;
        notifyDataSetChanged();
    }

    public void isFromGroup(boolean fromGroup) {
        mIsFromGroup = fromGroup;
        notifyDataSetChanged();
    }

    public void setYunType(int yunType, int amount) {
        mYunType = yunType;
        mYunAmount = amount;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is a bare vertical LinearLayout filled in onBindViewHolder. It takes
        // RecyclerView.LayoutParams because RecyclerView is its parent.
        LinearLayout block = new LinearLayout(mContext);
        block.setOrientation(LinearLayout.VERTICAL);
        block.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        block.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(block);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CartStore store = mItems.get(position);
        LinearLayout block = (LinearLayout) holder.itemView;
        // A recycled block still holds the previous store's views, so clearing first keeps rows
        // from piling up.
        block.removeAllViews();
        int pad = ConvertUtil.dip2px(10);
        TextView storeTv = new TextView(mContext);
        storeTv.setPadding(pad, pad, pad, pad);
        storeTv.setText(store.name);
        block.addView(storeTv);
        // A store with null products shows only its name.
        if (store.products == null) {
            return;
        }
        for (CartItem item : store.products) {
            LinearLayout row = new LinearLayout(mContext);
            row.setPadding(pad, pad, pad, pad);
            SimpleDraweeView thumb = new SimpleDraweeView(mContext);
            FrescoUtil.setImage(thumb, item.thumb);
            int size = ConvertUtil.dip2px(80);
            row.addView(thumb, new LinearLayout.LayoutParams(size, size));
            TextView info = new TextView(mContext);
            info.setPadding(pad, 0, 0, 0);
            String price;
            // Example: with yun type YUN_CANG_PICK_UP and amount 3, every row reads "云仓提货 x3",
            // whatever its price or amount.
            if (mYunType == NewProductDetailActivity.YUN_CANG_PICK_UP) {
                price = String.format("云仓提货 x%s", mYunAmount);
            } else {
                // Otherwise, with mIsFromGroup true and item.amount 2, the row reads "拼团价 " plus
                // the retail price as formatted by MoneyUtil, then " x2".
                price = String.format("%s%s x%s", mIsFromGroup ? "拼团价 " : "",
                        MoneyUtil.centToYuan¥StrNoZero(item.retailPrice), item.amount);
            }
            // Three lines: name, properties (empty when null), then the price line.
            info.setText(String.format("%s\n%s\n%s", item.name, item.properties == null ? "" : item.properties, price));
            // Width 0 with weight 1 gives the text all the width left beside the 80dp thumb.
            row.addView(info, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            block.addView(row);
        }
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
