/*
 * Binds the clear button and keyword box from the layout into CloudProductListActivity.
 * Clear-button clicks are routed to cleanKeyword() through a debouncing listener. unbind() nulls
 * both fields and detaches that listener.
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class CloudProductListActivity_ViewBinding<T extends CloudProductListActivity> extends BaseListActivity_ViewBinding<T> {
    private View cleanBtnView;

    public CloudProductListActivity_ViewBinding(final T target, View source) {
        super(target, source);
        View view;
        // A required lookup: a layout without cleanBtn fails here at bind time instead of later on
        // first use.
        view = Utils.findRequiredView(source, R.id.cleanBtn, "field 'mCleanBtn' and method 'cleanKeyword'");
        target.mCleanBtn = Utils.castView(view, R.id.cleanBtn, "field 'mCleanBtn'", ImageView.class);
        // Kept so unbind() can remove the click listener from this same view.
        cleanBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cleanKeyword();
            }
        });
        target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keywordEt, "field 'mKeywordEt'", EditText.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mCleanBtn = null;
        target.mKeywordEt = null;

        cleanBtnView.setOnClickListener(null);
        cleanBtnView = null;
    }
}
