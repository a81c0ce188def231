package com.fenvavik.apps.module.cloud;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/** Test helper for the cloud screens: the views of a list, laid out on a phone-sized screen. */
public final class Rows {

    private Rows() {
    }

    /** The item view at adapter position of the RecyclerView with this id under root. */
    public static View row(View root, int recyclerViewId, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) root.findViewById(recyclerViewId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
