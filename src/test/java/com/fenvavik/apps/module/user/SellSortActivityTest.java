/*
 * Checks the sales ranking screen, which has one page per member type. The member types are
 * fetched first, then each page makes a ranking request with the chosen month and its own
 * memberType. The test keeps the ActivityController so it can recreate the activity later and
 * check that the restored page still asks for its own type.
 */
package com.fenvavik.apps.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.Rows;
import com.fenvavik.apps.shopserver.ShopServer;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SellSortActivityTest {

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
    public void ranksEachMemberTypeForTheChosenMonth() {
        // One member type gives one page; the single ranking row has rank 1, nickname A and phone
        // 1.
        server.ok("saleProfit/getSaleProfitMemberType", "[{\"memberType\":2,\"memberTypeStr\":\"创客\"}]")
                .ok("ranking/getList", "[{\"indexNumber\":1,\"nickName\":\"A\",\"phone\":\"1\",\"totalSumMoney\":10000}]");
        ActivityController<SellSortActivity> controller = Robolectric.buildActivity(SellSortActivity.class).setup();
        SellSortActivity activity = controller.get();
        // Idling the main looper runs any work queued during setup, so the ranking request has
        // been made before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        Calendar calendar = Calendar.getInstance();
        // The same formatter builds every expected month string, so the expected values use yyyyMM
        // in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMM", Locale.getDefault());
        String thisMonth = format.format(calendar.getTime());
        assertEquals(thisMonth, server.last("ranking/getList").getRequestUrl().queryParameter("month"));
        assertEquals("2", server.last("ranking/getList").getRequestUrl().queryParameter("memberType"));
        // Rows.row takes the first row of the recycler view in the pager's page; its name shows
        // the nickname with the phone in parentheses.
        TextView name = (TextView) Rows.row(activity.findViewById(R.id.viewPager), R.id.recyclerView, 0).findViewById(R.id.tvName);
        assertEquals("A(1)", name.getText().toString());

        // Choosing the month before reloads the page for it.
        activity.findViewById(R.id.baseHeaderRight).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 1 in the month dialog is the previous month, so the calendar is moved back one
        // month to build the expected value.
        dialog.getListView().performItemClick(null, 1, 1);
        calendar.add(Calendar.MONTH, -1);
        // Choosing a month makes exactly one more ranking request.
        assertEquals(2, server.count("ranking/getList"));
        assertEquals(format.format(calendar.getTime()), server.last("ranking/getList").getRequestUrl().queryParameter("month"));

        // A rotation restores the page, which still asks for its own member type.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // After recreate, the newest ranking request must still carry memberType 2.
        assertEquals("2", server.last("ranking/getList").getRequestUrl().queryParameter("memberType"));
    }
}
