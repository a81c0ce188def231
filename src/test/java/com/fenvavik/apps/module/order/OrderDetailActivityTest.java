/*
 * Robolectric tests of the order-detail screen's action buttons. open stubs the order lookup with
 * a given status and starts the screen through a controller kept in a field; tearDown destroys
 * that controller before shutting the server down, so each test has to call open. For an unpaid
 * order, pay opens the payment screen, and cancel, after a confirm dialog, posts the cancel and
 * reloads the order. For a paid order, the refund button needs a typed reason before it posts a
 * refund.
 */
package com.fenvavik.apps.module.order;

import static com.fenvavik.apps.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.pay.PayOrderActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {

    private ShopServer server;
    private ActivityController<OrderDetailActivity> controller;

    @Before
    public void setUp() {
        server = new ShopServer().start();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.shutdown();
    }

    /**
     * Registers the lookup stub before building, so the first load already sees this status, which
     * is spliced into the JSON as a bare number.
     */
    private OrderDetailActivity open(int status) {
        server.ok("order/getOrderByOrderCode", "{\"orderMain\":{\"orderCode\":\"O1\",\"status\":" + status
                + ",\"statusStr\":\"状态\",\"totalMoney\":2000},\"products\":[{\"skuId\":\"s1\",\"name\":\"面膜\",\"amount\":2}]}");
        controller = Robolectric.buildActivity(OrderDetailActivity.class, new Intent().putExtra("orderCode", "O1")).setup();
        return controller.get();
    }

    /**
     * Depth-first search for the first EditText under root, checking root itself first; it returns
     * null if the tree holds none. It is used to reach the refund dialog's reason field without
     * knowing its id.
     */
    private static EditText firstEditText(View root) {
        if (root instanceof EditText) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = firstEditText(((ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void unpaidOrderIsPaidOrCancelled() throws Exception {
        server.ok("order/cancelOrder", "{}");
        OrderDetailActivity activity = open(OrderDetailActivity.STATUS_UNPAID);

        click(activity.findViewById(R.id.itemPayBtn));
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("O1", pay.getStringExtra("orderCode"));

        // Takes a snapshot of the loads made so far, so the check below does not depend on how
        // many loads startup made.
        int loads = server.count("order/getOrderByOrderCode");
        click(activity.findViewById(R.id.itemCancelBtn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wjDialogConfirm));
        assertEquals("orderCode=O1", server.last("order/cancelOrder").getBody().readUtf8());
        assertEquals("订单已取消", ShadowToast.getTextOfLatestToast());
        // Cancelling causes exactly one more order lookup.
        assertEquals(loads + 1, server.count("order/getOrderByOrderCode"));
    }

    @Test
    public void refundNeedsAReason() throws Exception {
        server.ok("refund/apply", "{}");
        OrderDetailActivity activity = open(OrderDetailActivity.STATUS_PAID);

        click(activity.findViewById(R.id.itemApplyRefundMoneyBtn));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming with an empty reason is refused on the device: a toast is shown and no refund
        // request is sent.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("请输入退款原因", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("refund/apply"));

        // The refund dialog is opened again for a second attempt with a reason.
        click(activity.findViewById(R.id.itemApplyRefundMoneyBtn));
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        firstEditText(dialog.getWindow().getDecorView()).setText("不想要了");
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // The typed reason is sent form-encoded in UTF-8, next to refundType 1.
        assertEquals("orderCode=O1&refundType=1&reason=%E4%B8%8D%E6%83%B3%E8%A6%81%E4%BA%86",
                server.last("refund/apply").getBody().readUtf8());
    }
}
