/*
 * Starts the reward detail screen for one member and month, then confirms receiving the reward.
 * The replies are added inside the test, before the screen starts, because the server starts with
 * no stubs. The test checks the list query, the header, the total, a row, the confirm form body,
 * and that the list is fetched again afterwards.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CloudExtensionDetailListActivityTest {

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
    public void showsTheOrdersBehindARewardAndConfirmsReceivingIt() throws Exception {
        // The ex block carries the total (500) and the status (0, "待领取") that drive the header and
        // the receive button.
        server.ok("cloudProfit/getMemberProfitDetailList", "{\"list\":[{\"orderMemberNickName\":\"C\",\"orderMemberPhone\":\"3\",\"quantity\":2,"
                + "\"orderCode\":\"O5\",\"money\":500}],\"ex\":{\"money\":500,\"status\":0,\"statusStr\":\"待领取\"},\"page\":1,\"totalPage\":1}")
                .ok("cloudProfit/confirmMemberProfit", "null");
        // isGrant false together with type 2 selects the receiving side, and the receive label
        // below depends on that.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CloudExtensionDetailListActivity.class)
                .putExtra("isGrant", false).putExtra("type", 2).putExtra("month", "201903").putExtra("otherMemberId", "m7");
        CloudExtensionDetailListActivity activity = Robolectric.buildActivity(CloudExtensionDetailListActivity.class, start).setup().get();

        assertEquals("m7", server.last("cloudProfit/getMemberProfitDetailList").getRequestUrl().queryParameter("otherMemberId"));
        // The month "201903" shows as "2019年3月", followed by the statusStr and the reward label.
        assertEquals("2019年3月待领取推广奖（元）", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The reply's 500 shows as "5", so the money is divided by 100 and printed without
        // decimals.
        assertEquals("5", ((TextView) activity.findViewById(R.id.tvMoney)).getText().toString());
        View row = Rows.row(activity.getWindow().getDecorView(), R.id.recyclerView, 0);
        // A quantity of 2 shows as "数量：2盒".
        assertEquals("数量：2盒", ((TextView) row.findViewById(R.id.tvNum)).getText().toString());

        TextView receive = (TextView) activity.findViewById(R.id.tvReceive);
        assertEquals("确认领取", receive.getText().toString());
        receive.performClick();
        // The confirm body is built from the start extras type, month and otherMemberId, in that
        // order.
        assertEquals("type=2&month=201903&otherMemberId=m7", server.last("cloudProfit/confirmMemberProfit").getBody().readUtf8());
        assertEquals("已确认领取", ShadowToast.getTextOfLatestToast());
        // Two fetches: one on create and one after the confirm succeeds.
        assertEquals(2, server.count("cloudProfit/getMemberProfitDetailList"));
    }
}
