/*
 * Checks that UiUtils.checkUserLogin, called while no user is logged in, returns false and posts
 * exactly one goToLogin event. The test registers itself on the default EventBus, and its
 * subscriber collects each posted EventMessage's event.
 */
package com.fenvavik.apps.shared.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UiUtilsTest {

    public final List<Event> events = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        events.add(message.getEvent());
    }

    @Test
    public void loggedOutCheckAsksForTheLoginScreen() {
        EventBus.getDefault().register(this);
        try {
            assertFalse(UiUtils.checkUserLogin(RuntimeEnvironment.getApplication()));
        } finally {
            // Unregistering in finally keeps the shared default bus from holding this test object
            // after a failure.
            EventBus.getDefault().unregister(this);
        }
        // The check runs after unregistering, which works because default POSTING subscribers are
        // delivered synchronously during the post.
        assertEquals(1, events.size());
        assertEquals(Event.goToLogin, events.get(0));
    }
}
