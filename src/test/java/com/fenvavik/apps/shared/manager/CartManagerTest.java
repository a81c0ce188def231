/*
 * Runs CartManager under Robolectric against a local ShopServer that answers the cart endpoints
 * with fixed JSON and records each request, so the tests can count calls and read posted bodies.
 * setUp starts the server, builds a plain Activity to act as the caller, and makes a SKU with
 * stock 3; tearDown shuts the server after every test. The tests cover three things: adding to the
 * cart needs a login and enough stock, buying now opens checkout, and removeSelected edits the
 * parsed cart in place.
 */
package com.fenvavik.apps.shared.manager;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvavik.apps.module.pay.PayActivity;
import com.fenvavik.apps.shared.bean.CartStore;
import com.fenvavik.apps.shared.bean.SkuAmount;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shopserver.ShopServer;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CartManagerTest {

    private ShopServer server;
    private Activity activity;
    private SkuInfo sku;

    @Before
    public void setUp() {
        // The cart list already holds 2 of s1, and add answers with amount 3.
        server = new ShopServer()
                .ok("cart/getAllList", "[{\"products\":[{\"skuId\":\"s1\",\"amount\":2,\"stock\":10}]}]")
                .ok("cart/add", "{\"amount\":3}")
                .start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        sku = new SkuInfo();
        sku.skuId = "s1";
        sku.status = 1;
        // Stock 3 against the 2 already listed: adding 2 more is refused with the stock toast,
        // while adding 1 goes through.
        sku.stock = 3;
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void addToCartNeedsLoginAndStock() {
        SessionUtil.getInstance().setLoginUser(null);
        CartManager.addToCart(activity, sku, 1, true);
        // Logged out, addToCart stops before it even fetches the cart list.
        assertEquals(0, server.count("cart/getAllList"));

        SessionUtil.getInstance().setLoginUser(new User());
        CartManager.addToCart(activity, sku, 2, true);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        CartManager.addToCart(activity, sku, 1, true);
        // The body is form-encoded, and the add count of 1 shows the refused attempt posted
        // nothing.
        assertEquals("skuId=s1&amount=1", server.last("cart/add").getBody().readUtf8());
        assertEquals(1, server.count("cart/add"));
    }

    @Test
    public void buyNowOpensCheckout() {
        SessionUtil.getInstance().setLoginUser(new User());
        CartManager.buyNow(activity, sku, 1, -1);

        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("buy", pay.getStringExtra("from"));
        assertEquals(1, ((SkuAmount) pay.getSerializableExtra("skuAmount")).amount);
    }

    @Test
    public void removeSelectedDropsTheSelectedItems() {
        // s2 has no isSelected, so Gson leaves it at its default and only s1 counts as selected.
        List<CartStore> cart = new Gson().fromJson("[{\"products\":[{\"skuId\":\"s1\",\"isSelected\":true},{\"skuId\":\"s2\"}]}]",
                new TypeToken<List<CartStore>>() {}.getType());
        CartManager.removeSelected(cart);

        assertEquals(1, cart.get(0).products.size());
        assertEquals("s2", cart.get(0).products.get(0).skuId);
    }
}
