/*
 * Renders the results of the authorization search. BaseQuickAdapter inflates
 * item_authorized_search for each row, and convert fills it from one AuthorizedApplication.
 */
package com.fenvavik.apps.module.auth.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.AuthorizedApplication;

/**
 * One row per dealer found by the authorization search: company name and credit code.
 */
public class AuthorizedSearchAdapter extends BaseQuickAdapter<AuthorizedApplication, BaseViewHolder> {

    public AuthorizedSearchAdapter() {
        // No data list is passed here, so the adapter starts empty and shows rows only once data
        // is set on it later.
        super(R.layout.item_authorized_search);
    }

    @Override
    protected void convert(BaseViewHolder helper, AuthorizedApplication item) {
        helper.setText(R.id.tvName, item.company)
                .setText(R.id.tvCode, String.format("统一社会信用代码：%s", item.businessLicense));
    }
}
