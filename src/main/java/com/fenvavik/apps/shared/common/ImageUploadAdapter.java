/*
 * Keeps its own url list. setItems replaces it, addItem appends, and delete buttons remove; every
 * change triggers a full rebind. The "+" cell, when present, always sits at position
 * mItems.size(), so binding tells it apart by position alone. The host hears of taps only through
 * EventBus and has to call addItem itself with the uploaded url.
 */
package com.fenvavik.apps.shared.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.util.FrescoUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of uploaded image urls. In upload mode each image has a delete button, and while fewer
 * than maxCount images are held a last "+" cell posts selectImage2Upload so the host opens the
 * picker. Read-only mode shows the images only.
 */
public class ImageUploadAdapter extends RecyclerView.Adapter<ImageUploadAdapter.ViewHolder> {

    private final LayoutInflater mInflater;
    private final int mMaxCount;
    /**
     * Filled by copying in setItems, so later changes to the caller's list do not reach the grid.
     * getItems hands out this live list, and edits made through it skip notify.
     */
    private final List<String> mItems = new ArrayList<>();
    private boolean mIsUpload = true;

    public ImageUploadAdapter(Context context, int maxCount) {
        mInflater = LayoutInflater.from(context);
        mMaxCount = maxCount;
    }

    public void setIsUpload(boolean isUpload) {
        mIsUpload = isUpload;
        notifyDataSetChanged();
    }

    /**
     * items must not be null; addAll throws NullPointerException on null.
     */
    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * No cap here: once the size reaches mMaxCount, hasAddCell turns false and the "+" cell
     * disappears.
     */
    public void addItem(String url) {
        mItems.add(url);
        notifyDataSetChanged();
    }

    public List<String> getItems() {
        return mItems;
    }

    private boolean hasAddCell() {
        return mIsUpload && mItems.size() < mMaxCount;
    }

    @Override
    public int getItemCount() {
        // Example with maxCount 3 in upload mode: 2 images give 3 cells and 3 images give 3 cells;
        // in read-only mode 2 images give 2 cells.
        return mItems.size() + (hasAddCell() ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_image_upload, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // This can be true only when the add cell exists, since otherwise positions stop at
        // mItems.size() - 1.
        boolean isAdd = position == mItems.size();
        holder.mIvImage.setVisibility(isAdd ? View.GONE : View.VISIBLE);
        holder.mTvAdd.setVisibility(isAdd ? View.VISIBLE : View.GONE);
        holder.mTvDelete.setVisibility(!isAdd && mIsUpload ? View.VISIBLE : View.GONE);
        if (isAdd) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new EventMessage(Event.selectImage2Upload));
                }
            });
            return;
        }
        // A recycled holder may have been the add cell, so its click listener is cleared.
        holder.itemView.setOnClickListener(null);
        FrescoUtil.setImage(holder.mIvImage, mItems.get(position));
        holder.mTvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured at bind time, because
                // earlier deletes shift the rows. It is -1 while the holder is unbound, hence the
                // range check.
                int index = holder.getAdapterPosition();
                if (index >= 0 && index < mItems.size()) {
                    mItems.remove(index);
                    notifyDataSetChanged();
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final SimpleDraweeView mIvImage;
        final View mTvAdd;
        final View mTvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            mIvImage = (SimpleDraweeView) itemView.findViewById(R.id.ivImage);
            mTvAdd = itemView.findViewById(R.id.tvAdd);
            mTvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
