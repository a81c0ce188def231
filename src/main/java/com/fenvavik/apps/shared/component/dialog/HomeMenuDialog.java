/*
 * A small bottom-right menu with three entries: home, cart and user center. onCreate builds the
 * rows through addItem, each carrying a Runnable. It then places the window and lets a touch
 * outside close it. A tap on any row first dismisses the menu and then runs that row's action,
 * which opens the matching screen.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cart.CartActivity;
import com.fenvavik.apps.shared.util.CommonUtil;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.EventUtil;

/**
 * Floating shortcut menu: home, cart, my account; each entry closes the menu and opens its screen.
 */
public class HomeMenuDialog extends Dialog {

    public HomeMenuDialog(Context context) {
        super(context, R.style.Theme_Light_Dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout content = new LinearLayout(getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        addItem(content, "首页", new Runnable() {
            @Override
            public void run() {
                // EventUtil opens the home screen from this dialog's context.
                EventUtil.viewHome(getContext());
            }
        });
        addItem(content, "购物车", new Runnable() {
            @Override
            public void run() {
                // The cart is opened by an explicit Intent to CartActivity, started from the
                // dialog's context.
                getContext().startActivity(new Intent(getContext(), CartActivity.class));
            }
        });
        addItem(content, "我的", new Runnable() {
            @Override
            public void run() {
                // The false argument is passed to EventUtil.viewUserCenter unchanged.
                EventUtil.viewUserCenter(getContext(), false);
            }
        });
        setContentView(content);
        // CommonUtil sets up the window and anchors it to the bottom-right corner.
        CommonUtil.initDialogWindow(getWindow(), Gravity.BOTTOM | Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    private void addItem(LinearLayout content, String text, final Runnable action) {
        TextView item = new TextView(getContext());
        int pad = ConvertUtil.dip2px(15);
        // Side padding is twice the top and bottom padding, 30dp against 15dp.
        item.setPadding(pad * 2, pad, pad * 2, pad);
        item.setText(text);
        item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before running the action closes the menu before the next screen
                // starts.
                dismiss();
                action.run();
            }
        });
        content.addView(item);
    }
}
