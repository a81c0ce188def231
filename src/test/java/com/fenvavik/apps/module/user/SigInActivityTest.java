/*
 * Checks the sign-in screen, whose stat response feeds the reward line and a seven-day date strip.
 * The test builds the seven days so that the third is today and the others are fixed past dates.
 * It then signs in and expects the stats to be fetched again.
 */
package com.fenvavik.apps.module.user;

import static com.fenvavik.apps.module.user.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shopserver.ShopServer;

import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SigInActivityTest {

    private ShopServer server;

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsTodayInTheStripThenSignsInAndReloads() {
        // Uses the same pattern as the other stubbed dates, so today has the same form as they do.
        String today = TimeUtils.date2String(new Date(), "yyyy-MM-dd");
        StringBuilder days = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            // Index 2 holds today and every other index gets a fixed past date, all with an amount
            // of 100.
            days.append(i == 0 ? "" : ",").append("{\"date\":\"").append(i == 2 ? today : "2020-01-0" + (i + 1)).append("\",\"amount\":100}");
        }
        server = new ShopServer()
                .ok("charm/sign-in-stat", "{\"isSignIn\":false,\"amount\":200,\"typeStr\":\"魅力值\",\"signInDailyInfos\":[" + days + "]}")
                .ok("charm/sign-in", "null").start();
        SigInActivity activity = Robolectric.buildActivity(SigInActivity.class).setup().get();

        // The stubbed amount of 200 is shown as 2, so the amount is divided by 100 before display.
        assertEquals("今日签到可领：2魅力值", ((TextView) activity.findViewById(R.id.tvSignInTypeStr)).getText().toString());
        TextView third = activity.findViewById(R.id.tvDateThree);
        // Today's slot shows a today label instead of its date.
        assertEquals("今天", third.getText().toString());
        // With isSignIn false, the slot before today is the selected one.
        assertTrue(activity.findViewById(R.id.tvDateTwo).isSelected());

        click(activity.findViewById(R.id.tvSignIn));
        assertEquals(1, server.count("charm/sign-in"));
        // Signing in makes the screen fetch the stats a second time.
        assertEquals(2, server.count("charm/sign-in-stat"));
    }
}
