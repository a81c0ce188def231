/*
 * Finds ShipRelationActivity's view fields by id and wires two click targets: tvShip calls ship()
 * and layoutScan calls sacn(). unbind clears the fields and listeners; calling it twice throws.
 */
package com.fenvavik.apps.module.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

public class ShipRelationActivity_ViewBinding<T extends ShipRelationActivity> implements Unbinder {
    protected T target;
    private View tvShipView;
    private View layoutScanView;

    public ShipRelationActivity_ViewBinding(final T target, View source) {
        this.target = target;
        // Throws if the id is missing or the view has the wrong type; the quoted text names the
        // field in that message.
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mTvVipType = Utils.findRequiredViewAsType(source, R.id.tvVipType, "field 'mTvVipType'", TextView.class);
        target.mTvScanTip = Utils.findRequiredViewAsType(source, R.id.tvScanTip, "field 'mTvScanTip'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        View view;
        // tvShip is both a field and a click target, so it is looked up once and then cast.
        view = Utils.findRequiredView(source, R.id.tvShip, "field 'mTvShip' and method 'ship'");
        target.mTvShip = Utils.castView(view, R.id.tvShip, "field 'mTvShip'", TextView.class);
        tvShipView = view;
        // Debouncing drops rapid repeat clicks, so one tap starts a single confirm dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ship();
            }
        });
        // layoutScan has no field; the view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.layoutScan, "method 'sacn'");
        layoutScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sacn();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mIvAvatar = null;
        target.mTvName = null;
        target.mTvVipType = null;
        target.mTvScanTip = null;
        target.mRecyclerView = null;
        target.mTvShip = null;

        // Removing the listeners stops the views from holding on to the activity.
        tvShipView.setOnClickListener(null);
        tvShipView = null;
        layoutScanView.setOnClickListener(null);
        layoutScanView = null;

        this.target = null;
    }
}
