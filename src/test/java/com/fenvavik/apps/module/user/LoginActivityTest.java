/*
 * Checks login against a ShopServer that starts with no stubs; each test adds the ones it needs
 * before filling the form. The test class subscribes to the default EventBus for the length of
 * each test and records the event of every EventMessage in posted, so a test can check what the
 * activity announced. fill builds the activity, types the phone and password and clicks submit.
 */
package com.fenvavik.apps.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.util.SessionUtil;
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
public class LoginActivityTest {

    private ShopServer server;
    /**
     * Filled by onEvent in posting order; each test has its own list, since JUnit creates a new
     * instance for every test.
     */
    private final List<Event> posted = new ArrayList<>();

    @Before
    public void setUp() {
        server = new ShopServer().start();
        // The default bus is process-wide, so registering here and unregistering in tearDown keeps
        // one test's subscriber from getting another test's events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onEvent(EventMessage message) {
        posted.add(message.getEvent());
    }

    private LoginActivity fill(String phone, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phoneEt)).setText(phone);
        ((EditText) activity.findViewById(R.id.passwordEt)).setText(password);
        // A plain performClick, not Clicks.click, so the main looper is not idled after submit.
        activity.findViewById(R.id.submitBtn).performClick();
        return activity;
    }

    @Test
    public void logsInLoadsTheUserAndCloses() throws Exception {
        server.ok("login", "{\"token\":\"t1\"}").ok("user/getUserInfo", "{\"nickname\":\"小明\"}");
        LoginActivity activity = fill("13800000000", "secret");

        // An exact match, so the field order and the fixed deviceType of 1 are part of what is
        // checked.
        assertEquals("username=13800000000&password=secret&deviceType=1", server.last("login").getBody().readUtf8());
        // The login response holds only a token and the nickname comes from the user info call, so
        // this proves the second request ran and its result was stored in the session.
        assertEquals("小明", SessionUtil.getInstance().getLoginUser().nickname);
        assertEquals(Event.loginSuccess, posted.get(0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefused() {
        LoginActivity activity = fill("13800000000", "");

        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // The empty password is refused before any request, and the screen stays open.
        assertEquals(0, server.count("login"));
        assertFalse(activity.isFinishing());
    }
}
