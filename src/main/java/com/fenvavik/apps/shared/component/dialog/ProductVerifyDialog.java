package com.fenvavik.apps.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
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
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        int pad = ConvertUtil.dip2px(15);
        content.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(getContext());
        title.setGravity(Gravity.CENTER);
        title.setText("服务说明");
        content.addView(title);
        Gson gson = new Gson();
        if (mItems != null) {
            for (Object item : mItems) {
                JsonElement name = gson.toJsonTree(item).getAsJsonObject().get("title");
                TextView row = new TextView(getContext());
                row.setPadding(0, pad / 2, 0, pad / 2);
                row.setText(name == null || name.isJsonNull() ? "" : name.getAsString());
                content.addView(row);
            }
        }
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
}
