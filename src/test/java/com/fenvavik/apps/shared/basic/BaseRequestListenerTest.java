/*
 * Sends logout through APIManager with a BaseRequestListener subclass that records each result in
 * successes. The server's fail or ok reply then sets the envelope the listener gets. The
 * assertions follow the call directly, so the tests rely on the callbacks having run by then. The
 * failure test also checks that the refresh layout stops refreshing and the loading dialog closes.
 */
package com.fenvavik.apps.shared.basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;

import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseRequestListenerTest {

    private ShopServer server;
    /**
     * JUnit makes a new instance for each test, so the list starts empty each time.
     */
    private final List<Object> successes = new ArrayList<>();

    @Before
    public void setUp() {
        server = new ShopServer().start();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private void logout(SwipeRefreshLayout refreshLayout) {
        // The refresh layout is given to the listener, which stops it refreshing once the request
        // ends.
        APIManager.startRequest(ServiceManager.getInstance().createService(IUserService.class).logout(),
                new BaseRequestListener<Object>(refreshLayout) {
                    @Override
                    public void onSuccess(Object result) {
                        successes.add(result);
                    }
                });
    }

    @Test
    public void failedEnvelopeToastsItsMessageSkipsOnSuccessAndStopsRefreshingAndLoading() {
        // An envelope with code 1 and a message counts as failed, and its message becomes the
        // toast.
        server.fail("logout", 1, "登录已过期");
        SwipeRefreshLayout refreshLayout = new SwipeRefreshLayout(RuntimeEnvironment.getApplication());
        refreshLayout.setRefreshing(true);
        // A loading dialog is opened on a plain activity so the test can check that the failure
        // path closes it.
        ToastUtil.showLoading(Robolectric.setupActivity(Activity.class));

        logout(refreshLayout);

        assertEquals("登录已过期", ShadowToast.getTextOfLatestToast());
        assertEquals(0, successes.size());
        assertFalse(refreshLayout.isRefreshing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void successfulEnvelopeHandsItsDataToOnSuccess() {
        // The data is the JSON string "bye", which reaches onSuccess as a String.
        server.ok("logout", "\"bye\"");

        logout(new SwipeRefreshLayout(RuntimeEnvironment.getApplication()));

        assertEquals(1, successes.size());
        assertEquals("bye", successes.get(0));
    }
}
