/*
 * Robolectric test that opens the per-referrer sales screen with a referrer id and a member type
 * in its start intent. It checks that both extras reach the sale-log request as query parameters
 * and that the stubbed reply is rendered in the header and in the first list row. Each test gets a
 * fresh stub server and an empty logged-in user, and the server is shut down afterwards.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.Rows;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudSaleDetailListActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = new ShopServer().start();
        SessionUtil.getInstance().setLoginUser(new User());
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsOneReferrersPurchases() {
        // The stubbed page holds one log row with quantity 4, plus an ex block with the referrer's
        // nickname, phone and total quantity that feeds the header.
        server.ok("saleProfit/getSaleLogList", "{\"list\":[{\"quantity\":4,\"orderCode\":\"O1\",\"typeStr\":\"进货\"}],"
                + "\"ex\":{\"referrerNickName\":\"A\",\"referrerPhone\":\"1\",\"quantity\":4},\"page\":1,\"totalPage\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudSaleDetailListActivity.class)
                .putExtra("referrerMemberId", "m9").putExtra("memberType", 3);
        CloudSaleDetailListActivity activity = Robolectric.buildActivity(CloudSaleDetailListActivity.class, intent).setup().get();

        assertEquals("m9", server.last("saleProfit/getSaleLogList").getRequestUrl().queryParameter("referrerMemberId"));
        assertEquals("3", server.last("saleProfit/getSaleLogList").getRequestUrl().queryParameter("memberType"));
        // The header joins nickname and phone as name(phone), so A and 1 give A(1).
        assertEquals("A(1)", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        // The row's money field shows the log quantity with a plus sign, so 4 becomes +4.
        TextView quantity = (TextView) Rows.row(activity.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.tvMoney);
        assertEquals("+4", quantity.getText().toString());
    }
}
