/*
 * Checks the service provider application form. setUp stubs the superior lookup and the upgrade
 * call and types a name, and each test then decides whether to enter an id card before submitting.
 */
package com.fenvavik.apps.module.user;

import static com.fenvavik.apps.module.user.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpdateServicerActivityTest {

    private ShopServer server;
    private UpdateServicerActivity activity;

    @Before
    public void setUp() {
        server = new ShopServer().ok("user/superior", "{\"nickname\":\"上级\"}").ok("upgrade/upgrade", "null").start();
        activity = Robolectric.buildActivity(UpdateServicerActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.editName)).setText("李四");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void appliesAsServiceProvider() throws Exception {
        ((EditText) activity.findViewById(R.id.editCard)).setText("220202");
        // Clicks.click idles the looper, so the request and the finish happen before the asserts.
        click(activity.findViewById(R.id.tvCommit));

        // The upgrade body is JSON, and a service provider application uses applyVipType 3.
        assertTrue(server.last("upgrade/upgrade").getBody().readUtf8().contains("\"applyVipType\":3"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyIdCardIsRefused() {
        // The name is filled but the id card is not, so validation stops the submit and no upgrade
        // request is sent.
        click(activity.findViewById(R.id.tvCommit));

        assertEquals("请输入对应的身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("upgrade/upgrade"));
    }
}
