/*
 * Starts the monthly list of members' rewards for one month, with a signed-in user set first. The
 * test checks that the month extra reaches the query and the header, then clicks the first row and
 * checks the intent for the detail screen.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudExtensionMonthStatusListActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = new ShopServer().start();
        // The session singleton gets a user with memberType 3 before the activity is built, so
        // anything the screen reads from the session sees that user. It is not reset in tearDown.
        SessionUtil.getInstance().setLoginUser(new Gson().fromJson("{\"memberType\":3}", User.class));
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void listsEachMembersRewardAndOpensItsDetail() {
        // One row for member m7, plus an ex block whose month and statusStr form the header.
        server.ok("cloudProfit/getMemberProfitMonthList", "{\"list\":[{\"month\":\"201903\",\"otherMemberId\":\"m7\",\"otherMemberNickName\":\"B\","
                + "\"otherMemberPhone\":\"2\",\"money\":500,\"status\":0,\"statusStr\":\"待领取\"}],"
                + "\"ex\":{\"month\":\"201903\",\"statusStr\":\"待领取\",\"totalMoney\":500},\"page\":1,\"totalPage\":1}");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CloudExtensionMonthStatusListActivity.class)
                .putExtra("type", 2).putExtra("month", "201903").putExtra("isReceive", true);
        CloudExtensionMonthStatusListActivity activity = Robolectric.buildActivity(CloudExtensionMonthStatusListActivity.class, start).setup().get();

        assertEquals("201903", server.last("cloudProfit/getMemberProfitMonthList").getRequestUrl().queryParameter("month"));
        // The header follows the same format as the detail screen: 201903 becomes "2019年3月", then
        // the status and the label.
        assertEquals("2019年3月待领取推广奖（元）", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());

        // The row is laid out and clicked through the shared Rows helper.
        Rows.row(activity.getWindow().getDecorView(), R.id.recyclerView, 0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CloudExtensionDetailListActivity.class.getName(), intent.getComponent().getClassName());
        // The default true means this assertion passes only if isGrant was really set to false.
        assertFalse(intent.getBooleanExtra("isGrant", true));
        // The row's member and month are forwarded so the detail screen can query that member's
        // reward.
        assertEquals("m7", intent.getStringExtra("otherMemberId"));
        assertEquals("201903", intent.getStringExtra("month"));
    }
}
