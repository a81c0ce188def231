/*
 * Checks the regional sales screen, which takes a month from its start intent and asks the server
 * for that month's details. The first test checks the title and total and that a row opens the
 * sale list for its area. The second walks the month switch: a header click, the month picker
 * activity, and the picked intent fed back into a new RegionAreaActivity.
 */
package com.fenvavik.apps.module.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.profit.activity.ProfitPoolYearActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import java.time.YearMonth;
import java.time.format.DateTimeFormatter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RegionAreaActivityTest {

    private ShopServer server;

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsTheMonthsTotalAndOpensAnArea() {
        server = new ShopServer().ok("achievement/getAddressDetail",
                "{\"totalMoney\":12300,\"regionAreas\":[{\"name\":\"杭州\",\"month\":\"202611\",\"modId\":\"m9\",\"type\":2,\"totalMoney\":500}]}").start();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RegionAreaActivity.class).putExtra("month", "202611");
        RegionAreaActivity activity = Robolectric.buildActivity(RegionAreaActivity.class, start).setup().get();

        // The month extra is sent unchanged as the month query parameter.
        assertEquals("202611", server.last("achievement/getAddressDetail").getRequestUrl().queryParameter("month"));
        assertEquals("202611您的区域销售额", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        // The stubbed total of 12300 is shown as 123, so the screen divides the amount by 100 and
        // shows no decimals for it.
        assertEquals("123", ((TextView) activity.findViewById(R.id.tvMoney)).getText().toString());

        // Any view works for a plain row click; the started intent carries the row's modId, and
        // its type as areaType.
        activity.onListItemClick(activity.getAdapter(), new View(activity), 0);
        Intent area = shadowOf(activity).getNextStartedActivity();
        assertEquals(SaleMoneyListActivity.class.getName(), area.getComponent().getClassName());
        assertEquals("m9", area.getStringExtra("modId"));
        // The default of 0 makes a missing extra fail rather than pass.
        assertEquals(2, area.getIntExtra("areaType", 0));
    }

    @Test
    public void switchMonthPicksAMonthAndShowsIt() {
        // Started with no month extra; the stub gives a total of 0 and no area list.
        server = new ShopServer().ok("achievement/getAddressDetail", "{\"totalMoney\":0}").start();
        RegionAreaActivity current = Robolectric.buildActivity(RegionAreaActivity.class).setup().get();
        current.findViewById(R.id.baseHeaderRight).performClick();

        Intent pick = shadowOf(current).getNextStartedActivity();
        // The picker is built from the intent the header click started, so it runs with whatever
        // extras RegionAreaActivity sent.
        ProfitPoolYearActivity months = Robolectric.buildActivity(ProfitPoolYearActivity.class, pick).setup().get();
        // Twelve months are offered.
        assertEquals(12, months.getAdapter().getItemCount());
        // Position 1 is the month before the current one, as the last assert shows by comparing
        // with YearMonth.now minus one month.
        months.onListItemClick(months.getAdapter(), null, 1);

        Intent picked = shadowOf(months).getNextStartedActivity();
        // The picker's result intent starts a new RegionAreaActivity, and its load is the last
        // request recorded.
        Robolectric.buildActivity(RegionAreaActivity.class, picked).setup();
        String lastMonth = YearMonth.now().minusMonths(1).format(DateTimeFormatter.ofPattern("yyyyMM"));
        assertEquals(lastMonth, server.last("achievement/getAddressDetail").getRequestUrl().queryParameter("month"));
    }
}
