/*
 * Attaches JoinUsActivity's views to its fields, and connects clicks on ivUpdateStore, tvAgain and
 * ivUpdateServicer to updateStore, showJoin and updateServicer. The constructor finds every
 * required view in source and keeps the three clickable views for unbind. A missing view, or one
 * of the wrong type, throws with a message naming the field or method. unbind clears the fields,
 * detaches the three listeners and then drops target; calling it again throws.
 */
package com.fenvavik.apps.module.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

/**
 * JoinUsActivity 的视图绑定类
 */
public class JoinUsActivity_ViewBinding<T extends JoinUsActivity> implements Unbinder {

	protected T target;

	private View updateStoreClickView;

	private View tvAgainClickView;

	private View updateServicerClickView;

	/**
	 * DebouncingOnClickListener drops taps that arrive while another click is still pending, so a
	 * quick double tap does not run a handler twice.
	 */
	public JoinUsActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// 绑定view
		View view = Utils.findRequiredView(source, R.id.ivUpdateStore, "field 'mUpdateStore' and method 'updateStore'");
		target.mUpdateStore = Utils.castView(view, R.id.ivUpdateStore, "field 'mUpdateStore'", ImageView.class);
		this.updateStoreClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.updateStore();
			}
		});
		target.mLayoutJoin = Utils.findRequiredViewAsType(source, R.id.layoutJoin, "field 'mLayoutJoin'", RelativeLayout.class);
		target.mTvUpdataType = Utils.findRequiredViewAsType(source, R.id.tvUpdataType, "field 'mTvUpdataType'", TextView.class);
		target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'mTvStatus'", TextView.class);
		target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
		target.mTvCard = Utils.findRequiredViewAsType(source, R.id.tvCard, "field 'mTvCard'", TextView.class);
		target.mTvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tvRemarkContent, "field 'mTvRemarkContent'", TextView.class);
		target.mLayoutInfo = Utils.findRequiredViewAsType(source, R.id.layoutInfo, "field 'mLayoutInfo'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.tvAgain, "field 'mTvAgain' and method 'showJoin'");
		target.mTvAgain = Utils.castView(view, R.id.tvAgain, "field 'mTvAgain'", TextView.class);
		this.tvAgainClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.showJoin();
			}
		});
		// ivUpdateServicer has no field in the activity, only a click handler, so it is found but
		// never cast or assigned.
		view = Utils.findRequiredView(source, R.id.ivUpdateServicer, "method 'updateServicer'");
		this.updateServicerClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.updateServicer();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target means unbind has already run on this binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.mUpdateStore = null;
		target.mLayoutJoin = null;
		target.mTvUpdataType = null;
		target.mTvStatus = null;
		target.mTvName = null;
		target.mTvCard = null;
		target.mTvRemarkContent = null;
		target.mLayoutInfo = null;
		target.mTvAgain = null;

		// Each listener captures the final target. Clearing the listeners stops views that outlive
		// the activity from keeping it reachable.
		this.updateStoreClickView.setOnClickListener(null);
		this.updateStoreClickView = null;
		this.tvAgainClickView.setOnClickListener(null);
		this.tvAgainClickView = null;
		this.updateServicerClickView.setOnClickListener(null);
		this.updateServicerClickView = null;

		this.target = null;
	}
}
