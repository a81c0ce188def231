/*
 * Robolectric tests of two coin screens: joining a coin-draw period from its detail screen, and
 * viewing a won prize before starting address selection to claim it. The stub server is created
 * with the field, but each test registers its own stubs and only then starts it; the server is
 * shut down after every test. Clicks go through the local helper so the main looper runs between
 * taps, and text reads a TextView's current string by id.
 */
package com.fenvavik.apps.module.coin.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.address.AddressListActivity;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shopserver.ShopServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 24-25: join a coin draw; view and claim a won prize. */
@RunWith(RobolectricTestRunner.class)
public class CoinActivitiesTest {

    /** ButterKnife lets the next click through only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Created per test instance; each test adds its stubs before calling start.
     */
    private ShopServer server = new ShopServer();

    @After
    public void tearDown() {
        server.shutdown();
    }

    /**
     * The view under the id must be a TextView; any other type fails the cast.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void joinsAPeriodWhenTheCoinsSuffice() {
        // Period 3 has 4 of 10 members joined at 100 coins each, and the balance stub reports 500
        // available coins, enough to cover that price.
        server.ok("coin/getDuoBaoPeriodsDetail", "{\"duoBaoActivity\":{\"activityId\":\"a1\",\"periodsId\":\"p1\",\"periodsNo\":\"3\","
                + "\"coinNum\":100,\"joinMemberNum\":10,\"hasJoinMemberCount\":4,\"status\":0},\"lastActivity\":{}}")
                .ok("balance/get", "{\"availableCoin\":500}")
                .ok("coin/joinDuoBaoPeriods", "null")
                .start();
        SessionUtil.getInstance().setLoginUser(new User());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoinDuoBaoDetailActivity.class)
                .putExtra("activityId", "a1").putExtra("periodsId", "p1");
        CoinDuoBaoDetailActivity a = Robolectric.buildActivity(CoinDuoBaoDetailActivity.class, intent).setup().get();
        // periodsNo 3 is wrapped as 第3期, and the join count is shown as joined over total, here
        // 4/10.
        assertEquals("第3期", text(a, R.id.tvPeriodsNo));
        assertEquals("4/10", text(a, R.id.tvJoinUserNum));

        // The join tap opens a confirm dialog; the join request is only sent once the dialog's
        // confirm button is clicked.
        click(a.findViewById(R.id.tvJoin));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wjDialogConfirm));

        // The join is form-encoded and carries both ids from the start intent.
        assertEquals("activityId=a1&periodsId=p1", server.last("coin/joinDuoBaoPeriods").getBody().readUtf8());
        // Two detail loads: one at startup and one reload after the join.
        assertEquals(2, server.count("coin/getDuoBaoPeriodsDetail"));
    }

    @Test
    public void showsAnUnclaimedPrizeAndPicksTheDeliveryAddress() {
        // receiveStatus 0 is shown as 待领取, and the record has no address, so the address line
        // reads 无.
        server.ok("coin/getCoinActivityRecordDetail", "{\"periodsDetail\":{},\"record\":{\"logId\":\"L1\","
                + "\"activityTypeStr\":\"FEXC夺宝\",\"luckDate\":\"2026-01-02\",\"receiveStatus\":0}}").start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrizeActivity.class).putExtra("logId", "L1");
        PrizeActivity a = Robolectric.buildActivity(PrizeActivity.class, intent).setup().get();
        assertEquals("奖品状态:  待领取", text(a, R.id.tvReceiveStatus));
        assertEquals("收货地址:  无", text(a, R.id.tvAddress));

        // Claiming opens the address list in select_address mode, flagged as a lottery claim and
        // carrying the record's logId.
        click(a.findViewById(R.id.tvReceive));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(AddressListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("select_address", next.getStringExtra("action"));
        assertTrue(next.getBooleanExtra("isLottery", false));
        assertEquals("L1", next.getStringExtra("logId"));

        // A claim made on the address screen reloads the prize.
        EventBus.getDefault().post(new EventMessage(Event.acceptPrizeSuccess));
        assertEquals(2, server.count("coin/getCoinActivityRecordDetail"));
    }
}
