/*
 * Robolectric tests for the profit screens against a stub ShopServer that each test starts after
 * adding its own stubs. The first walks from the pool list, through a click on the first pool,
 * into that pool's detail for the current month, and checks the detail request's query. The second
 * opens the income list for type 2 and checks its header row, a money row and the link to the
 * pools.
 */
package com.fenvavik.apps.module.profit.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.Rows;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

/** Jobs 41-42: the profit pools with one pool's month, and the income list. */
@RunWith(RobolectricTestRunner.class)
public class ProfitActivitiesTest {

    /** ButterKnife lets the next click through only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * JUnit builds a new instance for every test, so each test gets its own server.
     */
    private ShopServer server = new ShopServer();

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void opensAPoolForTheCurrentMonth() {
        server.ok("balance/getProfitPool", "{\"V7\":{\"type\":7,\"typeStr\":\"V7分红池\",\"status\":1},\"V3\":{\"type\":3,\"typeStr\":\"V3分红池\"}}")
                .ok("balance/getProfitPoolDetail", "{\"list\":[{\"nickName\":\"Li\",\"money\":1200}],\"page\":1,\"totalPage\":1}")
                .start();
        ProfitPoolListActivity list = Robolectric.buildActivity(ProfitPoolListActivity.class).setup().get();
        // The two pool entries in the response map, V7 and V3, give two adapter items.
        assertEquals(2, list.getAdapter().getData().size());

        // Position 0 is the V7 pool, as its type 7 in the intent shows.
        list.onListItemClick(list.getAdapter(), null, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        // The month extra is today's date as "yyyyMM", so the expected value follows the clock.
        String month = new SimpleDateFormat("yyyyMM").format(new Date());
        assertEquals(7, next.getIntExtra("type", 0));
        assertEquals(month, next.getStringExtra("month"));

        // The detail screen is launched with the exact intent the list built.
        ProfitPoolDetailActivity detail = Robolectric.buildActivity(ProfitPoolDetailActivity.class, next).setup().get();
        assertEquals("V7分红池", detail.mTitle.getText().toString());
        // The first detail page is requested with pageOffset 1 and pageSize 15, after the type and
        // month.
        assertEquals("/balance/getProfitPoolDetail?type=7&month=" + month + "&pageOffset=1&pageSize=15",
                server.last("balance/getProfitPoolDetail").getPath());
        assertEquals(1, detail.getAdapter().getData().size());
    }

    @Test
    public void listsTheIncomeOfTheChosenTypeAndOpensThePools() {
        server.ok("balance/getProfitList", "{\"list\":[{\"nickName\":\"小李\",\"money\":4550}],\"ex\":{\"month\":\"5月\",\"profitSumMoney\":12300},\"page\":1,\"totalPage\":1}").start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfitListActivity.class).putExtra("type", 2);
        ProfitListActivity a = Robolectric.buildActivity(ProfitListActivity.class, intent).setup().get();

        assertEquals("/balance/getProfitList?type=2&pageOffset=1&pageSize=15", server.last("balance/getProfitList").getPath());
        // The header row and one income row.
        assertEquals(2, a.mRecyclerView.getAdapter().getItemCount());
        // The header text is built from the "5月" month in the response's ex object.
        assertEquals("5月您的收入总数为", ((TextView) a.mRecyclerView.getChildAt(0).findViewById(R.id.title)).getText().toString());
        assertEquals(View.GONE, a.mNoDataLayout.getVisibility());
        View row = Rows.row(a.getWindow().getDecorView(), R.id.recyclerView, 1);
        assertEquals("小李", ((TextView) row.findViewById(R.id.name)).getText().toString());
        // Money comes in cents: 4550 / 100 gives "45.5", shown without a trailing zero and
        // followed by a space.
        assertEquals("贡献收入：45.5 ", ((TextView) row.findViewById(R.id.salesAmount)).getText().toString());

        // The right title text opens the pool list.
        click(a.findViewById(R.id.rightText));
        assertEquals(ProfitPoolListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }
}
