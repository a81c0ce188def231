/*
 * Starts the tabbed reward screen and checks its first page. The server's one reply gives a total,
 * an unclaimed amount and months grouped by year. The test reads the page's summary and its rows,
 * then clicks a month and checks the intent for the month list.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.Rows;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudExtensionMonthTopTabActivityTest {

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
    public void receiveTabListsMonthsByYearAndOpensAMonth() {
        // unClearMoney 500 becomes "未领取: 5" below. yearMap holds one year with one month.
        server.ok("cloudProfit/getMemberProfit", "{\"totalMoney\":10000,\"unClearMoney\":500,"
                + "\"yearMap\":[{\"year\":\"2019\",\"list\":[{\"month\":\"201903\",\"money\":500,\"status\":0,\"statusStr\":\"待领取\"}]}]}");
        CloudExtensionMonthTopTabActivity activity = Robolectric.buildActivity(CloudExtensionMonthTopTabActivity.class).setup().get();
        // Runs the queued main looper work so the first page has loaded and shows its content
        // before any lookups.
        shadowOf(Looper.getMainLooper()).idle();

        // The first tab is 领取 (type 2).
        assertEquals("2", server.requests().get(0).getRequestUrl().queryParameter("type"));
        // Lookups are scoped to the view pager, so they find views on the page being shown.
        View page = activity.findViewById(R.id.viewPager);
        assertEquals("未领取: 5", ((TextView) page.findViewById(R.id.tvGrant)).getText().toString());
        // Row 0 is the year header, "2019年". That year's months follow from row 1.
        assertEquals("2019年", ((TextView) Rows.row(page, R.id.recyclerView, 0).findViewById(R.id.tvTitle)).getText().toString());

        View month = Rows.row(page, R.id.recyclerView, 1);
        // The month "201903" shows as "3月".
        assertEquals("3月", ((TextView) month.findViewById(R.id.tvMonth)).getText().toString());
        month.performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudExtensionMonthStatusListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("201903", intent.getStringExtra("month"));
        // The tab's type 2 and the month are forwarded, and isReceive is set on this tab.
        assertEquals(2, intent.getIntExtra("type", 0));
        assertTrue(intent.getBooleanExtra("isReceive", false));
    }
}
