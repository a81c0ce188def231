/*
 * Binds ProfitPoolListActivity's title layout and title text on top of the base list bindings and
 * sends debounced clicks on the back view to back(). unbind() copies the target before calling
 * super.unbind(), then clears the two title fields through that copy and detaches the back
 * listener.
 */
package com.fenvavik.apps.module.profit.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class ProfitPoolListActivity_ViewBinding<T extends ProfitPoolListActivity> extends BaseListActivity_ViewBinding<T> {
	/**
	 * Held only so unbind() can remove the back listener.
	 */
	private View backView;

	public ProfitPoolListActivity_ViewBinding(final T target, View source) {
		super(target, source);

		target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitlie, "field 'mLayoutTitle'", RelativeLayout.class);
		target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
		View view;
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

		super.unbind();
		target.mLayoutTitle = null;
		target.mTitle = null;

		backView.setOnClickListener(null);
		backView = null;
	}
}
