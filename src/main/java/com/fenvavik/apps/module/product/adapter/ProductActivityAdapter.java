/*
 * Shows one TextView row per ProductActivityModel, built in code. A model with an activityTag
 * shows the tag's title and content, and a model without one shows its gift lines. mIsDetail is
 * fixed at construction and picks the separator between gifts. mSingLine can change later through
 * setSingLine and limits each row to one line.
 */
package com.fenvavik.apps.module.product.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvavik.apps.shared.bean.Presents;
import com.fenvavik.apps.shared.bean.ProductActivityModel;
import com.fenvavik.apps.shared.util.ConvertUtil;

import java.util.ArrayList;

/**
 * Rows of a product's activities: an activity tag ("title  content") or its gifts
 * ("赠品  name x n"). In the detail list (isDetail) each gift takes its own line; otherwise the
 * gifts are joined on one line.
 */
public class ProductActivityAdapter extends RecyclerView.Adapter<ProductActivityAdapter.ViewHolder> {

    /**
     * May be null, in which case getItemCount returns 0. The caller's list is kept, not copied.
     */
    private final ArrayList<ProductActivityModel> mModels;
    private final boolean mIsDetail;
    private boolean mSingLine;

    public ProductActivityAdapter(ArrayList<ProductActivityModel> models, boolean isDetail) {
        mModels = models;
        mIsDetail = isDetail;
    }

    /**
     * Does not notify the adapter, so only rows bound after the call use the new mode.
     */
    public void setSingLine(boolean singLine) {
        mSingLine = singLine;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tv = new TextView(parent.getContext());
        tv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        int pad = ConvertUtil.dip2px(5);
        tv.setPadding(pad, pad, pad, pad);
        return new ViewHolder(tv);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProductActivityModel model = mModels.get(position);
        holder.textView.setSingleLine(mSingLine);
        // A single-line row that is too long ends with an ellipsis.
        if (mSingLine) {
            holder.textView.setEllipsize(TextUtils.TruncateAt.END);
        }
        // The tag takes precedence: a model with both a tag and presents shows only the tag.
        if (model.activityTag != null) {
            holder.textView.setText(String.format("%s  %s", model.activityTag.title, model.activityTag.content));
        } else {
            StringBuilder sb = new StringBuilder("赠品");
            if (model.presents != null) {
                for (Presents present : model.presents) {
                    // Example: gifts A x1 and B x2 give "赠品\nA x1\nB x2" in detail mode and "赠品  A
                    // x1  B x2" otherwise. Null presents leave just "赠品".
                    sb.append(mIsDetail ? "\n" : "  ").append(present.skuName).append(" x").append(present.quantity);
                }
            }
            holder.textView.setText(sb.toString());
        }
    }

    @Override
    public int getItemCount() {
        return mModels == null ? 0 : mModels.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView textView;

        ViewHolder(TextView itemView) {
            super(itemView);
            textView = itemView;
        }
    }
}
