/*
 * Robolectric test of coupon selection for an order. The screen is started in select_coupon mode
 * with a map of SKU ids to amounts, and it requests the coupons usable for those products.
 * Clicking a row returns the chosen coupon as the activity result. The coupon-list stub is
 * registered before the server starts.
 */
package com.fenvavik.apps.module.coupon;

import static com.fenvavik.apps.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.Coupon;
import com.fenvavik.apps.shopserver.ShopServer;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CouponListActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = new ShopServer().ok("coupon/getOrderCouponList", "[{\"couponId\":\"c1\",\"title\":\"满100减10\",\"cost\":1000}]").start();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void selectReturnsTheCouponForTheOrderProducts() throws Exception {
        HashMap<String, Integer> products = new HashMap<>();
        products.put("s1", 2);
        // products maps skuId to amount, and s1 with amount 2 must show up in the coupon request
        // body.
        Intent intent = new Intent().putExtra("action", "select_coupon").putExtra("products", products);
        Activity activity = Robolectric.buildActivity(CouponListActivity.class, intent).setup().get();
        // Lets the load queued on the main looper finish so the adapter has its rows.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The RecyclerView needs a measure and layout pass before any view holders exist; without
        // it, findViewHolderForAdapterPosition has no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row clicked is adapter position 1, and selecting it must return coupon c1.
        click(list.findViewHolderForAdapterPosition(1).itemView);

        String body = server.last("coupon/getOrderCouponList").getBody().readUtf8();
        assertTrue(body, body.contains("\"skuId\":\"s1\"") && body.contains("\"amount\":2"));
        ShadowActivity shadow = shadowOf(activity);
        // Selecting a coupon sets RESULT_OK and puts the Coupon in the coupon extra.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("c1", ((Coupon) shadow.getResultIntent().getSerializableExtra("coupon")).couponId);
    }
}
