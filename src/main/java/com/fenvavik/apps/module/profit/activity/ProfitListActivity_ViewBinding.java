/*
 * Binds the views of a ProfitListActivity layout to the activity's fields and routes clicks on the
 * right text to right() and on the back view to back(), both through debounced listeners. unbind()
 * reverses every step, so it needs the constructor to have run first. It may run only once: a
 * second call finds target null and throws IllegalStateException.
 */
package com.fenvavik.apps.module.profit.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

public class ProfitListActivity_ViewBinding<T extends ProfitListActivity> implements Unbinder {
	protected T target;

	/**
	 * Held only so unbind() can detach the click listener; the activity itself holds the same view
	 * as the TextView mRightText.
	 */
	private View rightTextView;

	private View backView;

	public ProfitListActivity_ViewBinding(final T target, View source) {
		this.target = target;

		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
		target.mNoDataLayout = Utils.findRequiredView(source, R.id.noDataLayout, "field 'mNoDataLayout'");
		target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTopTitle, "field 'mLayoutTitle'", RelativeLayout.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		View view;
		// One view serves both the mRightText field and the right() handler, so it is looked up
		// once, then cast and given the listener.
		view = Utils.findRequiredView(source, R.id.rightText, "field 'mRightText' and method 'right'");
		target.mRightText = Utils.castView(view, R.id.rightText, "field 'mRightText'", TextView.class);
		rightTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.right();
			}
		});
		view = Utils.findRequiredView(source, R.id.back, "method 'back'");
		backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.back();
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null) {throw new IllegalStateException("Bindings already cleared.");}

		target.mRefreshLayout = null;
		target.mRecyclerView = null;
		target.mNoDataLayout = null;
		target.mLayoutTitle = null;
		target.mTitle = null;
		target.mRightText = null;

		rightTextView.setOnClickListener(null);
		rightTextView = null;
		backView.setOnClickListener(null);
		backView = null;

		// Clearing target last marks the binding as released, which is what the guard at the top
		// of unbind() checks on a repeat call.
		this.target = null;
	}
}
