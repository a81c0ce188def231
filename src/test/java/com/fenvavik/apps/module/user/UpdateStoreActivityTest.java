/*
 * Checks the store owner application form. The superior's details come from a stubbed lookup at
 * setup. Submitting a name and id card sends an upgrade request, shows a toast, posts an event on
 * the default EventBus and closes the screen. The test class subscribes to the bus itself and
 * records every posted event.
 */
package com.fenvavik.apps.module.user;

import static com.fenvavik.apps.module.user.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.fenvavik.apps.R;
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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateStoreActivityTest {

    private ShopServer server;
    private UpdateStoreActivity activity;
    /**
     * Holds the events in the order they were posted; the first test reads it.
     */
    private final List<Event> posted = new ArrayList<>();

    @Before
    public void setUp() {
        server = new ShopServer().ok("user/superior", "{\"nickname\":\"上级\",\"phone\":\"13700000000\"}")
                .ok("upgrade/upgrade", "null").start();
        // Registered before the activity is built, so any event posted during setup is recorded
        // too, and the first test relies on commitJoin being the first entry.
        EventBus.getDefault().register(this);
        activity = Robolectric.buildActivity(UpdateStoreActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Unregistered first, since the default bus outlives the test instance.
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        posted.add(message.getEvent());
    }

    @Test
    public void showsTheSuperiorAndAppliesAsStoreOwner() throws Exception {
        // The superior's nickname from the setup stub is shown in tvName.
        assertEquals("上级", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        ((EditText) activity.findViewById(R.id.editName)).setText("张三");
        ((EditText) activity.findViewById(R.id.editCard)).setText("110101");
        click(activity.findViewById(R.id.tvCommit));

        String body = server.last("upgrade/upgrade").getBody().readUtf8();
        // Store owner applications use applyVipType 2 and carry the typed name and id card.
        assertTrue(body, body.contains("\"applyVipType\":2") && body.contains("\"realName\":\"张三\"") && body.contains("\"identifyCard\":\"110101\""));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The event is checked at position 0, so no other event may be posted before it.
        assertEquals(Event.commitJoin, posted.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyNameIsRefused() {
        ((EditText) activity.findViewById(R.id.editCard)).setText("110101");
        click(activity.findViewById(R.id.tvCommit));

        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("upgrade/upgrade"));
        assertFalse(activity.isFinishing());
    }
}
