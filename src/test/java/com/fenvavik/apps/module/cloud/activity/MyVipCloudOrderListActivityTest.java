/*
 * Robolectric test of the VIP cloud order list, whose rows live inside a view pager. It checks
 * that the first tab's request sends no status filter, that the stubbed order appears with its
 * code, and that tapping the order opens order detail with the order code and a yuncangType extra
 * of 3.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.Rows;
import com.fenvavik.apps.module.order.OrderDetailActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyVipCloudOrderListActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = new ShopServer().start();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void allTabListsVipOrdersAndOpensOneAsSeller() {
        // One order, V1, on a single page.
        server.ok("cloudOrder/getVipCloudOrderList", "{\"list\":[{\"orderMain\":{\"orderCode\":\"V1\",\"totalMoney\":1000}}],\"page\":1,\"totalPage\":1}");
        MyVipCloudOrderListActivity activity = Robolectric.buildActivity(MyVipCloudOrderListActivity.class).setup().get();
        // Runs the pending main-looper tasks so that the pager's page has loaded its list before
        // the rows are looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The first recorded request is the default tab's load, and it carries no status
        // parameter.
        assertNull(server.requests().get(0).getRequestUrl().queryParameter("status"));
        // Rows are searched for under the view pager, because the list belongs to one of its
        // pages.
        View row = Rows.row(activity.findViewById(R.id.viewPager), R.id.recyclerView, 0);
        assertEquals("订单号：V1", ((TextView) row.findViewById(R.id.tvOrderCode)).getText().toString());

        row.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("V1", intent.getStringExtra("orderCode"));
        assertEquals(3, intent.getIntExtra("yuncangType", 0));
    }
}
