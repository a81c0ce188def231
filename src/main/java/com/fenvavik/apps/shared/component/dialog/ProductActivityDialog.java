/*
 * Shows a product's activity list in a bottom sheet that CommonUtil.setBottomSheet builds around a
 * RecyclerView. The adapter is made in the constructor over the dialog's own list, so setData
 * works whether it is called before or after the dialog is shown.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.product.adapter.ProductActivityAdapter;
import com.fenvavik.apps.shared.bean.ProductActivityModel;
import com.fenvavik.apps.shared.util.CommonUtil;

import java.util.ArrayList;

/**
 * Bottom sheet with the full text of a product's activities and gifts.
 */
public class ProductActivityDialog extends Dialog {

    private final ProductActivityAdapter mAdapter;
    /**
     * This is the list handed to the adapter. setData refills this same instance rather than
     * replacing it, so the adapter keeps seeing the current data.
     */
    private final ArrayList<ProductActivityModel> mModels = new ArrayList<>();

    public ProductActivityDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        mAdapter = new ProductActivityAdapter(mModels, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        CommonUtil.setBottomSheet(this, "活动", recyclerView, true);
    }

    /**
     * Copies the models into the dialog's own list, so later changes to the caller's list do not
     * show up here. A null argument just clears the list.
     */
    public void setData(ArrayList<ProductActivityModel> models) {
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mAdapter.notifyDataSetChanged();
    }
}
