/*
 * Starts the app once, end to end. A ShopServer answers the two start-up requests, MainActivity
 * runs through its full lifecycle, and the test checks that MyApplication.context was switched to
 * the activity.
 */
package com.fenvavik.apps.module;

import static org.junit.Assert.assertSame;

import com.fenvavik.apps.MyApplication;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The app's start command (README): MyApplication and the launcher MainActivity under Robolectric,
 * with the shop-server stand-in answering the start-up requests.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheApp() {
        // Replies are registered before start, so they are already there for the first requests
        // MainActivity sends.
        ShopServer server = new ShopServer()
                .ok("ad/getMainAd", "{\"backUrl\":\"\"}")
                .ok("product/getPopupOrderList", "{\"datas\":[]}")
                .start();
        try {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            assertSame(controller.get(), MyApplication.context);
            controller.pause().stop().destroy();
        } finally {
            // Shutting down in finally frees the server even when an assertion fails.
            server.shutdown();
        }
    }
}
