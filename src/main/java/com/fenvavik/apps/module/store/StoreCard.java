package com.fenvavik.apps.module.store;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.shared.bean.Product;

/**
 * The store strip on a product page: the store's name. The page shows it only for a product sold
 * by a store.
 */
public class StoreCard extends LinearLayout {

    private TextView mNameTv;

    public StoreCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        mNameTv = new TextView(context);
        addView(mNameTv);
    }

    public void setStore(Product.StoreEntity store) {
        mNameTv.setText(store.storeName);
    }
}
