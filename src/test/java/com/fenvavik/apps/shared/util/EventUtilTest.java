/*
 * Drives EventUtil.compileEvent with "native" targets, each a route name plus a query string, and
 * checks what each one causes. Robolectric records the activities started from the application,
 * and a local ShopServer records the requests. setUp logs a user in and starts the server with no
 * routes, and each test adds the replies it needs. The tests cover routes that open a screen with
 * extras taken from the query, routes that call the server, a coupon route that refuses an empty
 * id, and a sweep that launches every listed screen route.
 */
package com.fenvavik.apps.shared.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenvavik.apps.module.order.OrderDetailActivity;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EventUtilTest {

    private ShopServer server;
    private Application app;

    @Before
    public void setUp() {
        server = new ShopServer().start();
        app = RuntimeEnvironment.getApplication();
        // A logged-in user lets add-to-cart reach the server, which CartManagerTest shows needs a
        // login.
        SessionUtil.getInstance().setLoginUser(new User());
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void nativeLinksOpenTheOrderAndAddToCart() {
        EventUtil.compileEvent(app, "native", "order-detail?orderCode=O9", true);
        Intent order = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("O9", order.getStringExtra("orderCode"));

        // Routes can be added to the running server: the SKU has stock 9 and the cart is empty, so
        // adding 2 is allowed.
        server.ok("product/getSkuById", "{\"skuId\":\"s1\",\"stock\":9,\"status\":1}").ok("cart/getAllList", "[]")
                .ok("cart/add", "{\"amount\":2}");
        // The query's cost value is posted as the amount.
        EventUtil.compileEvent(app, "native", "add-to-cart?skuId=s1&cost=2", true);
        assertEquals("skuId=s1&amount=2", server.last("cart/add").getBody().readUtf8());
    }

    @Test
    public void couponLinkNeedsAnId() {
        // An empty couponId gets only the error toast and sends no request.
        EventUtil.compileEvent(app, "native", "get-coupon?couponId=", true);
        assertEquals("优惠券错误", ShadowToast.getTextOfLatestToast());

        server.ok("coupon/receiveCoupon", "{}");
        EventUtil.compileEvent(app, "native", "get-coupon?couponId=c1", true);
        assertEquals("couponId=c1", server.last("coupon/receiveCoupon").getBody().readUtf8());
    }

    @Test
    public void everyScreenRouteOpensItsScreen() throws Exception {
        // Marks the privacy policy as agreed before any screen below is started.
        com.fenvavik.apps.shared.util.UiUtils.agreePrivacyPolicy();
        String[] targets = {"product?skuId=s1", "product-instant?skuId=s1", "product-list?categoryId=3",
                "order-detail?orderCode=O1", "order-list?type=1", "message", "about-us", "instant?id=1", "coupon",
                "coupon-center", "category", "profile", "user-center", "invite", "to-be-shopkeeper", "custom?pageId=p1",
                "new-products", "cart", "lottery", "sale-product", "team-member", "refund-detail?refundId=r1",
                "profit-list", "balance-list", "store-index", "notice", "notice-list", "notice-detail?id=n1",
                "subscribe", "app-download", "comments", "sign-in", "course", "course-detail?id=c1&type=1",
                "course-detail?id=c1&type=5", "course-detail?id=c1&type=3", "post-detail?id=l1",
                "cloud-seller-order?orderCode=O2", "cloud-buyer-order?orderCode=O3", "cloud-sku-stock?skuId=s1&stockType=1"};
        for (String target : targets) {
            EventUtil.compileEvent(app, "native", target, true);
            Intent next = shadowOf(app).getNextStartedActivity();
            // The route is the failure message, so a target that starts nothing is named.
            assertEquals(target, true, next != null && next.getComponent() != null);
            // Each started screen is built from its own intent and taken through create to
            // destroy, so a screen that fails with those extras fails the test; asSubclass throws
            // if the class is not an Activity.
            org.robolectric.Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next)
                    .setup().pause().stop().destroy();
        }
    }
}
