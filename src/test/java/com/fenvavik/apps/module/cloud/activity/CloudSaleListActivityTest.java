/*
 * Robolectric test of the sales-reward screen for a logged-in user of member type 2. It checks the
 * reward request, the formatted header values, and that tapping a referrer row starts the
 * per-referrer detail screen. The user's member type flows into the profit request and then on
 * into the detail screen's extras, next to the row's referrer id.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.Rows;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shopserver.ShopServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloudSaleListActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = new ShopServer().start();
        // The user is built from JSON so that memberType and its label are set, and the profit
        // request's memberType comes from here.
        SessionUtil.getInstance().setLoginUser(new Gson().fromJson("{\"memberType\":2,\"memberTypeStr\":\"创客\"}", User.class));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsTheRewardAndOpensAReferrersPurchases() {
        server.ok("saleProfit/getSaleProfitMemberType", "[{\"memberType\":2,\"memberTypeStr\":\"创客\"}]")
                .ok("saleProfit/getSaleProfit", "{\"expectProfit\":12345,\"quantity\":6,\"maxProfit\":50000,\"endDay\":\"20261231\"}")
                .ok("saleProfit/getSaleReferrer", "{\"list\":[{\"referrerMemberId\":\"m9\",\"referrerNickName\":\"A\",\"referrerPhone\":\"1\",\"quantity\":6}],\"page\":1,\"totalPage\":1}");
        CloudSaleListActivity activity = Robolectric.buildActivity(CloudSaleListActivity.class).setup().get();

        assertEquals("2", server.last("saleProfit/getSaleProfit").getRequestUrl().queryParameter("memberType"));
        // expectProfit is in hundredths, so 12345 is shown as 123.45.
        assertEquals("123.45", ((TextView) activity.findViewById(R.id.tvExpectProfit)).getText().toString());
        // The eight-digit endDay is shown split into year, month and day, joined by dashes.
        assertEquals("2026-12-31", ((TextView) activity.findViewById(R.id.tvDate)).getText().toString());
        // The title bar's right text shows the member type label.
        assertEquals("创客", ((TextView) activity.findViewById(R.id.RightTv)).getText().toString());

        // Clicking the first referrer row must carry that row's referrerMemberId and the current
        // member type over to the detail screen.
        Rows.row(activity.getWindow().getDecorView(), R.id.recyclerView, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudSaleDetailListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("m9", intent.getStringExtra("referrerMemberId"));
        assertEquals(2, intent.getIntExtra("memberType", 0));
    }
}
