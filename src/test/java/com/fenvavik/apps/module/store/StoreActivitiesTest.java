package com.fenvavik.apps.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.order.OrderListActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 46-47: the store dashboard and the store info form. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivitiesTest {

    /** ButterKnife lets the next click through only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShopServer server = new ShopServer();

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void dashboardShowsSalesAndOpensOrdersToShip() {
        server.ok("store/getMemberStore", "{\"monthSaleMoney\":12300,\"totalSaleMoney\":99900,\"refundCount\":2,\"commentCount\":5}").start();
        StoreManageActivity a = Robolectric.buildActivity(StoreManageActivity.class).setup().get();
        assertEquals("123", a.mTvMonthMoney.getText().toString());
        assertEquals("2", a.mTvRefundQuantity.getText().toString());

        click(a.findViewById(R.id.itemDaifahuo));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("paid", next.getStringExtra("type"));
    }

    @Test
    public void submitsTheLoadedStore() {
        server.ok("store/getEditMemberStore", "{\"storeName\":\"S1\",\"phone\":\"138\"}")
                .ok("store/addOrUpdateMemberStore", "null").start();
        StoreInfoActivity a = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        assertEquals("S1", a.mTvName.getText().toString());

        click(a.findViewById(R.id.tvSubmit));
        String body = server.last("store/addOrUpdateMemberStore").getBody().readUtf8();
        assertTrue(body, body.contains("\"storeName\":\"S1\""));
        assertTrue(a.isFinishing());
    }
}
