/*
 * Checks that the weigh history screen requests the first page when it is set up. The reply holds
 * three weighings and an "ex" list of months. The test lays the list out and checks that the
 * weighings are grouped under one row per month, in reply order.
 */
package com.fenvavik.apps.module.weigh.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BodyFatHistoryActivityTest {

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
    public void groupsTheWeighingsByMonth() {
        server.ok("memberBodyInfo/getMemberDataList", "{\"page\":1,\"totalPage\":1,\"list\":["
                + "{\"month\":\"2026-12\",\"createDate\":\"2026-12-18\",\"weight\":65.3,\"bfr\":12.6},"
                + "{\"month\":\"2026-12\",\"createDate\":\"2026-12-02\",\"weight\":66.1,\"bfr\":13.0},"
                + "{\"month\":\"2026-11\",\"createDate\":\"2026-11-20\",\"weight\":67.0,\"bfr\":13.4}],"
                + "\"ex\":[{\"month\":\"2026-12\"},{\"month\":\"2026-11\"}]}");
        BodyFatHistoryActivity activity = Robolectric.buildActivity(BodyFatHistoryActivity.class).setup().get();

        // The first load asks for pageOffset 1.
        assertEquals("1", server.last("memberBodyInfo/getMemberDataList").getRequestUrl().queryParameter("pageOffset"));
        // Running the main looper lets the reply be handled before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // The list is measured and laid out at a fixed 1080 by 1920. This makes
        // findViewHolderForAdapterPosition return bound holders for the first two positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View december = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("2026-12", ((TextView) december.findViewById(R.id.tvMonth)).getText().toString());
        LinearLayout weighings = (LinearLayout) december.findViewById(R.id.layoutContent);
        // Both December weighings sit in one month row. The single November weighing goes to
        // position 1.
        assertEquals(2, weighings.getChildCount());
        // The first child is the first December entry in the reply. Its weight 65.3 shows with a
        // "kg" suffix.
        assertEquals("65.3kg", ((TextView) weighings.getChildAt(0).findViewById(R.id.tvWeight)).getText().toString());
        View november = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("2026-11", ((TextView) november.findViewById(R.id.tvMonth)).getText().toString());
    }
}
