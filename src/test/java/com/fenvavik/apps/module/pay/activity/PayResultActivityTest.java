/*
 * Robolectric tests that open the payment result screen for order "O1" against a local stub
 * ShopServer, then advance the main looper's simulated clock so the screen's pay-status check can
 * run. In each test the status endpoint is stubbed only after launch but before the clock moves.
 * One test answers with success and follows the order link; the other answers with a failure and
 * waits longer for the no-result title.
 */
package com.fenvavik.apps.module.pay.activity;

import static com.fenvavik.apps.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.order.OrderListActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    private ShopServer server;
    private PayResultActivity activity;

    @Before
    public void setUp() {
        server = new ShopServer().start();
        // The orderCode extra is the value later expected as the query parameter of the status
        // request.
        activity = Robolectric.buildActivity(PayResultActivity.class, new Intent().putExtra("orderCode", "O1")).setup().get();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void confirmedPaymentThenOpensTheOrderList() {
        server.ok("order/checkOrderPayStatus", "{}");
        // Four simulated seconds are enough here for the status response to arrive and the title
        // to change.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));

        assertEquals("支付成功", title());
        // Proves the status request carries the launch extra as its orderCode query parameter.
        assertEquals("O1", server.last("order/checkOrderPayStatus").getRequestUrl().queryParameter("orderCode"));
        click(activity.findViewById(R.id.tvOrder));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // The order link opens the full order list, marked by the "all" type extra.
        assertEquals("all", next.getStringExtra("type"));
    }

    @Test
    public void unconfirmedPaymentEndsWithNoResult() {
        server.fail("order/checkOrderPayStatus", 1, "未支付");
        // The failing case waits twelve simulated seconds, three times the success wait, before
        // the no-result title is expected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(12));

        assertEquals("没有查询结果", title());
    }
}
