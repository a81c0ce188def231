/*
 * Builds every row's views in code, with no layout file, and fills them from the SkuInfo list. The
 * owner should set the column count before rows are created, because onCreateViewHolder reads
 * mColumns. The select flag is read only when a row is tapped. Items only accumulate through
 * addItems, and getItems exposes the live list.
 */
package com.fenvavik.apps.module.category.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.EventUtil;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Product rows (thumb, name, price). A tap opens the product detail, or in select mode posts the
 * chosen SKU as a selectProduct event. With more than one column each cell stacks the picture
 * above the text.
 */
public class ProductListAdapter extends RecyclerView.Adapter<ProductListAdapter.ViewHolder> {

    private final Context mContext;
    private final List<SkuInfo> mItems = new ArrayList<>();
    private boolean mSelectProduct;
    /**
     * Defaults to 0, which, like 1, gives the horizontal list row; only values above 1 switch to
     * the stacked grid cell.
     */
    private int mColumns;

    public ProductListAdapter(Context context) {
        mContext = context;
    }

    public void isSelectProdut(boolean selectProduct) {
        mSelectProduct = selectProduct;
    }

    public void setColumns(int columns) {
        mColumns = columns;
    }

    /**
     * Returns the live backing list, not a copy. Changes made through it appear only after the
     * caller calls a notify method.
     */
    public List<SkuInfo> getItems() {
        return mItems;
    }

    /**
     * Appends only; nothing here clears the list, so a reload must clear getItems first. A null
     * argument still triggers a full redraw.
     */
    public void addItems(List<SkuInfo> items) {
        if (items != null) {
            mItems.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Example: setColumns(2) gives a vertical cell with a 160dp square image; 1 or unset gives
        // a horizontal row with a 90dp image.
        boolean grid = mColumns > 1;
        int pad = ConvertUtil.dip2px(10);
        int size = ConvertUtil.dip2px(grid ? 160 : 90);
        LinearLayout row = new LinearLayout(mContext);
        row.setOrientation(grid ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        row.setPadding(pad, pad, pad, pad);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        SimpleDraweeView thumb = new SimpleDraweeView(mContext);
        row.addView(thumb, new LinearLayout.LayoutParams(size, size));
        LinearLayout texts = new LinearLayout(mContext);
        texts.setOrientation(LinearLayout.VERTICAL);
        // Left padding is added only in list mode, where the text sits to the right of the image;
        // in the grid cell the text sits below the image and needs none.
        texts.setPadding(grid ? 0 : pad, 0, 0, 0);
        TextView name = new TextView(mContext);
        name.setMaxLines(2);
        TextView price = new TextView(mContext);
        price.setGravity(Gravity.BOTTOM);
        price.setTextColor(mContext.getResources().getColor(R.color.red));
        texts.addView(name);
        texts.addView(price);
        row.addView(texts, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row, thumb, name, price);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SkuInfo item = mItems.get(position);
        FrescoUtil.setImage(holder.thumb, item.thumb);
        holder.name.setText(item.name);
        holder.price.setText(MoneyUtil.centToYuan¥StrNoZero(item.retailPrice));
        // A new listener is set on each bind so that it captures this position's item; recycled
        // rows would otherwise act on an old SKU.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read when the row is tapped, not when it is bound, so calling
                // isSelectProdut changes the behaviour of rows already on screen without a rebind.
                if (mSelectProduct) {
                    EventBus.getDefault().post(new EventMessage(Event.selectProduct, item));
                } else {
                    EventUtil.viewProductDetail(mContext, item.skuId, false);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView thumb;
        final TextView name;
        final TextView price;

        ViewHolder(View itemView, SimpleDraweeView thumb, TextView name, TextView price) {
            super(itemView);
            this.thumb = thumb;
            this.name = name;
            this.price = price;
        }
    }
}
