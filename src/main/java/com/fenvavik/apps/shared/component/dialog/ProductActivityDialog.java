package com.fenvavik.apps.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.product.adapter.ProductActivityAdapter;
import com.fenvavik.apps.shared.bean.ProductActivityModel;
import com.fenvavik.apps.shared.util.CommonUtil;
import com.fenvavik.apps.shared.util.ConvertUtil;

import java.util.ArrayList;

/**
 * Bottom sheet with the full text of a product's activities and gifts.
 */
public class ProductActivityDialog extends Dialog {

    private final ProductActivityAdapter mAdapter;
    private final ArrayList<ProductActivityModel> mModels = new ArrayList<>();

    public ProductActivityDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
        mAdapter = new ProductActivityAdapter(mModels, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        int pad = ConvertUtil.dip2px(15);
        content.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText("活动");
        content.addView(title);
        RecyclerView recyclerView = new RecyclerView(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mAdapter);
        content.addView(recyclerView);
        TextView close = new TextView(getContext());
        close.setGravity(Gravity.CENTER);
        close.setPadding(0, pad, 0, 0);
        close.setText("完成");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        content.addView(close);
        setContentView(content);
        CommonUtil.initDialogWindow(getWindow(), Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    public void setData(ArrayList<ProductActivityModel> models) {
        mModels.clear();
        if (models != null) {
            mModels.addAll(models);
        }
        mAdapter.notifyDataSetChanged();
    }
}
