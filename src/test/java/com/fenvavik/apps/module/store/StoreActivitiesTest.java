/*
 * Robolectric tests for the store screens against a stub ShopServer that each test starts after
 * adding its own stubs. The first checks the dashboard's money and counts and the orders-to-ship
 * link. The others load the store info form: one submits the loaded store and expects the screen
 * to finish, and one edits a freight through two dialogs, checks the empty-input toasts and saves
 * the changed list in cents.
 */
package com.fenvavik.apps.module.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.order.OrderListActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 46-47: the store dashboard and the store info form. */
@RunWith(RobolectricTestRunner.class)
public class StoreActivitiesTest {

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
    public void dashboardShowsSalesAndOpensOrdersToShip() {
        server.ok("store/getMemberStore", "{\"monthSaleMoney\":12300,\"totalSaleMoney\":99900,\"refundCount\":2,\"commentCount\":5}").start();
        StoreManageActivity a = Robolectric.buildActivity(StoreManageActivity.class).setup().get();
        // Sales money comes in cents: 12300 / 100 gives "123".
        assertEquals("123", a.mTvMonthMoney.getText().toString());
        assertEquals("2", a.mTvRefundQuantity.getText().toString());

        click(a.findViewById(R.id.itemDaifahuo));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), next.getComponent().getClassName());
        // The orders-to-ship item opens the order list with type "paid".
        assertEquals("paid", next.getStringExtra("type"));
    }

    @Test
    public void submitsTheLoadedStore() {
        server.ok("store/getEditMemberStore", "{\"storeName\":\"S1\",\"phone\":\"138\"}")
                .ok("store/addOrUpdateMemberStore", "null").start();
        StoreInfoActivity a = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        assertEquals("S1", a.mTvName.getText().toString());

        click(a.findViewById(R.id.tvSubmit));
        String body = server.last("store/addOrUpdateMemberStore").getBody().readUtf8();
        // The submit body is JSON that carries the store name loaded from the edit endpoint.
        assertTrue(body, body.contains("\"storeName\":\"S1\""));
        // The screen finishes once the save replies.
        assertTrue(a.isFinishing());
    }

    @Test
    public void editsAFreightAndSavesTheChangedList() {
        server.ok("store/getEditMemberStore", "{}")
                .ok("store/getStoreFreight", "[{\"name\":\"江浙沪\",\"freight\":500}]")
                .ok("store/saveStoreFreight", "null").start();
        StoreInfoActivity a = Robolectric.buildActivity(StoreInfoActivity.class).setup().get();
        // Opens a list dialog holding the store's freights.
        click(a.findViewById(R.id.layoutExpressSetting));

        // Empty input is refused with a toast.
        editFirstFreight("");
        assertEquals("请输入运费", ShadowToast.getTextOfLatestToast());
        // The reset clears the recorded toast, so the next assertion sees a fresh toast for "."
        // and not the earlier one.
        ShadowToast.reset();
        editFirstFreight(".");
        assertEquals("请输入运费", ShadowToast.getTextOfLatestToast());
        // "8.5" is stored in cents: 8.5 × 100 gives 850.
        editFirstFreight("8.5");
        // The list dialog's positive button saves the whole edited freight list.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("[{\"name\":\"江浙沪\",\"freight\":850}]", server.last("store/saveStoreFreight").getBody().readUtf8());
    }

    /** Taps the first freight in the open list and confirms this amount for it. */
    private static void editFirstFreight(String amount) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        // Clicking a freight opens a second dialog, now the latest one.
        AlertDialog edit = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) edit.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0)).setText(amount);
        click(edit.getButton(DialogInterface.BUTTON_POSITIVE));
    }
}
