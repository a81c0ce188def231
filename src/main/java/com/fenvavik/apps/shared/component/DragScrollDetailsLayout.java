/*
 * Measures every child to exactly this layout's size and stacks them top to bottom, then switches
 * between the first two by scrolling itself by one height. A touch is intercepted only when a
 * vertical move beyond the touch slop reaches the edge of the current page's content. onTouchEvent
 * then follows the finger, clamped to 0..height, and on release slideTo animates through the
 * Scroller, which computeScroll steps frame by frame. mCurrent records the page, and the listener
 * hears only of real changes.
 */
package com.fenvavik.apps.shared.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

/**
 * Two pages stacked vertically, each as tall as this layout: the upper one (product info) and the
 * lower one (details). Pulling up past the end of the upper page slides to the lower one, pulling
 * down at the top of the lower page slides back.
 */
public class DragScrollDetailsLayout extends ViewGroup {

    public enum CurrentTargetIndex {
        UPSTAIRS,
        DOWNSTAIRS
    }

    public interface OnSlideFinishListener {
        void onStatueChanged(CurrentTargetIndex currentStatus);
    }

    private final Scroller mScroller;
    private final int mTouchSlop;
    private CurrentTargetIndex mCurrent = CurrentTargetIndex.UPSTAIRS;
    private OnSlideFinishListener mListener;
    private float mDownY;
    private float mLastY;

    public DragScrollDetailsLayout(Context context) {
        this(context, null);
    }

    public DragScrollDetailsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScroller = new Scroller(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideFinishListener listener) {
        mListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Child i is placed at i times the height, so scrollY 0 shows the first page and
            // scrollY height shows the second.
            child.layout(0, top, r - l, top + (b - t));
            top += b - t;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                // Moves within the touch slop stay with the children; with fewer than two children
                // there is nowhere to slide to.
                if (Math.abs(dy) < mTouchSlop || getChildCount() < 2) {
                    return false;
                }
                if (mCurrent == CurrentTargetIndex.UPSTAIRS) {
                    // On the upper page: the finger moves up and the first child cannot scroll
                    // further down.
                    return dy < 0 && !getChildAt(0).canScrollVertically(1);
                }
                // On the lower page: the finger moves down and the second child is already at its
                // top.
                return dy > 0 && !getChildAt(1).canScrollVertically(-1);
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int h = getHeight();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = mLastY = ev.getY();
                // Returning true keeps the following moves coming here when no child consumed the
                // down.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Uses the last position, not the down position, so each move adds only its own
                // step; a finger moving 10 px up raises scrollY by 10.
                int dy = (int) (mLastY - ev.getY());
                mLastY = ev.getY();
                // Clamped to one page of travel: with h 2000, scrollY 1990 and dy 30, the result
                // is 2000.
                scrollTo(0, Math.max(0, Math.min(h, getScrollY() + dy)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A pull of more than a fifth of the height switches page, else it snaps back.
                boolean far = Math.abs(ev.getY() - mDownY) > h / 5f;
                CurrentTargetIndex target = mCurrent;
                if (far) {
                    target = mCurrent == CurrentTargetIndex.UPSTAIRS ? CurrentTargetIndex.DOWNSTAIRS : CurrentTargetIndex.UPSTAIRS;
                }
                slideTo(target);
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void slideTo(CurrentTargetIndex target) {
        int destY = target == CurrentTargetIndex.UPSTAIRS ? 0 : getHeight();
        // Animates over 300 ms from the current offset. mCurrent changes at once, before the
        // animation ends.
        mScroller.startScroll(0, getScrollY(), 0, destY - getScrollY(), 300);
        invalidate();
        if (target != mCurrent) {
            mCurrent = target;
            if (mListener != null) {
                mListener.onStatueChanged(mCurrent);
            }
        }
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            // Requests another frame until computeScrollOffset reports the animation finished.
            postInvalidate();
        }
    }
}
