/*
 * Adds the title bar of a ProfitPoolDetailActivity on top of the base list bindings. It binds the
 * title layout and text, and sends debounced clicks on the right text to month() and on the back
 * view to back(). The superclass constructor runs first and binds the shared list views. unbind()
 * calls super.unbind() before clearing its own fields and listeners.
 */
package com.fenvavik.apps.module.profit.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class ProfitPoolDetailActivity_ViewBinding<T extends ProfitPoolDetailActivity> extends BaseListActivity_ViewBinding<T> {
	private View backView;

	private View rightTextView;

	public ProfitPoolDetailActivity_ViewBinding(final T target, View source) {
		super(target, source);

		target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitlie, "field 'mLayoutTitle'", RelativeLayout.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		View view;
		view = Utils.findRequiredView(source, R.id.rightText, "field 'mRightText' and method 'month'");
		target.mRightText = Utils.castView(view, R.id.rightText, "field 'mRightText'", TextView.class);
		// Kept only so unbind() can remove the listener that calls month().
		rightTextView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.month();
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
		// The activity is copied into a local before super.unbind() runs, and the subclass fields
		// below are cleared through this copy rather than through this.target.
		T target = this.target;

		super.unbind();
		target.mLayoutTitle = null;
		target.mTitle = null;
		target.mRightText = null;

		rightTextView.setOnClickListener(null);
		rightTextView = null;
		backView.setOnClickListener(null);
		backView = null;
	}
}
