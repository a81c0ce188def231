/*
 * Checks that the loading screen shows readings that reach the scale screen, and that closing it
 * finishes the scale screen. Both activities are built side by side with the shared member reply
 * and scale readiness. A reading is then pushed into the scale screen only.
 */
package com.fenvavik.apps.module.weigh.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BodyFatLoadingActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        // The member profile and the scale readiness come from BodyFatScaleActivityTest, so the
        // scale screen starts its scan as in those tests.
        server = new ShopServer().ok("memberBodyInfo/getMemberBodyInfo", BodyFatScaleActivityTest.MEMBER).start();
        BodyFatScaleActivityTest.scaleReady();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsTheScalesLiveWeightAndClosesTheScaleScreenWhenLeft() {
        BodyFatScaleActivity scale = Robolectric.buildActivity(BodyFatScaleActivity.class).setup().get();
        ActivityController<BodyFatLoadingActivity> loading = Robolectric.buildActivity(BodyFatLoadingActivity.class).setup();

        // A type 1 reading of 718 tenths of a kilogram appears on the loading screen as "71.8",
        // with the data layout shown.
        scale.onScanResult(BodyFatScaleActivityTest.bm15(1, 718, 0));
        assertEquals(View.VISIBLE, loading.get().findViewById(R.id.layoutData).getVisibility());
        assertEquals("71.8", ((TextView) loading.get().findViewById(R.id.tvWeight)).getText().toString());

        // Destroying only the loading screen must leave the scale screen finishing.
        loading.destroy();
        assertTrue(scale.isFinishing());
    }
}
