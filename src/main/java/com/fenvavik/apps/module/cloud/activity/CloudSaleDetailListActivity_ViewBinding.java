/*
 * Binds the quantity, name and avatar header views into CloudSaleDetailListActivity on top of the
 * base list bindings, and nulls them again in unbind().
 */
package com.fenvavik.apps.module.cloud.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class CloudSaleDetailListActivity_ViewBinding<T extends CloudSaleDetailListActivity> extends BaseListActivity_ViewBinding<T> {

    public CloudSaleDetailListActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup is required, so a layout missing one of these ids fails at bind time rather
        // than inside getData's callback.
        target.mTvQuantity = Utils.findRequiredViewAsType(source, R.id.tvQuantity, "field 'mTvQuantity'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'mIvAvatar'", SimpleDraweeView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        super.unbind();

        target.mTvQuantity = null;
        target.mTvName = null;
        target.mIvAvatar = null;
    }
}
