/*
 * Tests the address list in its select mode. A local ShopServer serves one address, and pick
 * starts the screen, lays out its list and clicks the first row. One test checks the result the
 * screen returns. The other checks the lottery path, which claims a prize through the server and
 * posts an event. The test object registers on the default EventBus for the length of each test
 * and records every posted EventMessage's event in events.
 */
package com.fenvavik.apps.module.address;

import static com.fenvavik.apps.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.Address;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shopserver.ShopServer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AddressListActivityTest {

    private ShopServer server;
    /**
     * A new list per test, because JUnit builds a new test object for each test method.
     */
    private final List<Event> events = new ArrayList<>();

    @Before
    public void setUp() {
        // The list reply holds exactly one address, with id a1. Both tests rely on it being
        // adapter position 0.
        server = new ShopServer().ok("address/list", "[{\"addressId\":\"a1\",\"contacts\":\"张三\",\"phone\":\"138\"}]").start();
        // Registering before the activity is built means events posted by the click are caught.
        // EventBus needs the @Subscribe method below to accept this registration.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // The default EventBus lives across tests. Without unregistering, earlier test objects
        // would keep receiving events.
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getEvent());
    }

    private Activity pick(Intent intent) {
        // Every intent gets action=select_address, so callers only add their extra flags.
        Activity activity = Robolectric.buildActivity(AddressListActivity.class, intent.putExtra("action", "select_address")).setup().get();
        // Runs what is queued on the main looper, so the list has its rows before it is measured.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        // A RecyclerView creates view holders only after measure and layout. Without this,
        // findViewHolderForAdapterPosition(0) returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        return activity;
    }

    @Test
    public void selectReturnsTheAddress() {
        ShadowActivity shadow = shadowOf(pick(new Intent()));

        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("a1", ((Address) shadow.getResultIntent().getSerializableExtra("address")).addressId);
    }

    @Test
    public void lotterySelectClaimsThePrize() {
        // The prize reply is stubbed on top of the list stub from setUp, before the screen starts.
        server.ok("coin/acceptPrize", "{}");
        Activity activity = pick(new Intent().putExtra("isLottery", true).putExtra("logId", "L1"));

        // The form body joins logId L1 from the intent with addressId a1 from the clicked row.
        assertEquals("logId=L1&addressId=a1", server.last("coin/acceptPrize").getBody().readUtf8());
        assertTrue(events.contains(Event.acceptPrizeSuccess));
        assertTrue(activity.isFinishing());
    }
}
