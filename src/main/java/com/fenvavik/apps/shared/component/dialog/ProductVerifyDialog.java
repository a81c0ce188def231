/*
 * Lists one TextView row per item in a bottom sheet titled "服务说明". Items of any type are turned
 * into a Gson JSON tree, and only their "title" field is read. Rows are built once, in onCreate,
 * from the list passed to the constructor.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.util.CommonUtil;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.List;

/**
 * Bottom sheet listing a product's certifications / service promises by title. Callers pass
 * product auths or group-buy service entries; both carry a title.
 */
public class ProductVerifyDialog extends Dialog {

    private final List<?> mItems;

    public ProductVerifyDialog(Context context, List<?> items) {
        super(context, R.style.Theme_Light_Dialog);
        mItems = items;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        // Rows get half of this as top and bottom padding, using integer division; for example,
        // 45px gives 22px on each side.
        int pad = ConvertUtil.dip2px(15);
        Gson gson = new Gson();
        if (mItems != null) {
            for (Object item : mItems) {
                // Each item must serialize to a JSON object. A missing or JSON-null title gives an
                // empty row instead of failing.
                JsonElement name = gson.toJsonTree(item).getAsJsonObject().get("title");
                TextView row = new TextView(getContext());
                row.setPadding(0, pad / 2, 0, pad / 2);
                row.setText(name == null || name.isJsonNull() ? "" : name.getAsString());
                rows.addView(row);
            }
        }
        CommonUtil.setBottomSheet(this, "服务说明", rows, true);
    }
}
