// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.listener.SimpleClickListener),
// which no registry here serves: a RecyclerView.OnItemTouchListener that turns a tap on a row into
// onItemClick(adapter, rowView, dataPosition), or onItemChildClick when the tap lands on a child registered
// with BaseViewHolder.addOnClickListener. Header, footer, empty and load-more rows are ignored.
package com.chad.library.adapter.base.listener;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {

    private View mDownChild;
    private float mDownX, mDownY;

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownChild = rv.findChildViewUnder(e.getX(), e.getY());
                mDownX = e.getX();
                mDownY = e.getY();
                break;
            case MotionEvent.ACTION_UP:
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                int slop = ViewConfiguration.get(rv.getContext()).getScaledTouchSlop();
                if (child != null && child == mDownChild
                        && Math.abs(e.getX() - mDownX) <= slop && Math.abs(e.getY() - mDownY) <= slop) {
                    dispatchTap(rv, child, e);
                }
                mDownChild = null;
                break;
            case MotionEvent.ACTION_CANCEL:
                mDownChild = null;
                break;
        }
        return false;
    }

    private void dispatchTap(RecyclerView rv, View child, MotionEvent e) {
        if (!(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        RecyclerView.ViewHolder holder = rv.getChildViewHolder(child);
        if (holder == null || adapter.isFixedViewType(holder.getItemViewType())) {
            return;
        }
        int position = holder.getAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        position -= adapter.getHeaderLayoutCount();
        if (holder instanceof BaseViewHolder) {
            Rect rect = new Rect();
            int x = (int) e.getRawX(), y = (int) e.getRawY();
            for (Integer id : ((BaseViewHolder) holder).getChildClickViewIds()) {
                View childView = child.findViewById(id);
                if (childView != null && childView.isShown() && childView.getGlobalVisibleRect(rect) && rect.contains(x, y)) {
                    onItemChildClick(adapter, childView, position);
                    return;
                }
            }
        }
        onItemClick(adapter, child, position);
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    /**
     * This stub has only tap callbacks. The library's SimpleClickListener also declares
     * onItemLongClick and onItemChildLongClick and detects taps through a gesture detector.
     */
    public abstract void onItemClick(BaseQuickAdapter adapter, View view, int position);

    public abstract void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
}
