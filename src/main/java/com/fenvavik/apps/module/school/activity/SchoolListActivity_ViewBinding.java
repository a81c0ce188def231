/*
 * Finds the search box and its clear button in the inflated view by id and stores them in the
 * activity's fields after the base list bindings, failing at once if either is missing; unbind
 * clears the base bindings first, then nulls both fields.
 */
package com.fenvavik.apps.module.school.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class SchoolListActivity_ViewBinding<T extends SchoolListActivity> extends BaseListActivity_ViewBinding<T> {

    public SchoolListActivity_ViewBinding(T target, View source) {
        super(target, source);

        target.mEdSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'mEdSearch'", EditText.class);
        target.mCleanBtn = Utils.findRequiredViewAsType(source, R.id.cleanBtn, "field 'mCleanBtn'", ImageView.class);

    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.mEdSearch = null;
        target.mCleanBtn = null;
    }
}
