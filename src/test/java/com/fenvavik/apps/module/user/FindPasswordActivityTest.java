/*
 * Drives the password-reset screen against a stubbed ShopServer. setUp fills the phone and both
 * password fields with matching values, and each test then decides whether a captcha is requested
 * and typed before submitting. The server records every request, so a test can read the form body
 * it got or count the calls to a path.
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
public class FindPasswordActivityTest {

    private ShopServer server;
    private FindPasswordActivity activity;

    @Before
    public void setUp() {
        // Both endpoints answer with a null body, so the activity's success paths run with no
        // payload to parse.
        server = new ShopServer().ok("user/putPassword", "null").ok("user/sendCheckNumber", "null").start();
        activity = Robolectric.buildActivity(FindPasswordActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phoneEt)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.passwordEt)).setText("newpass");
        ((EditText) activity.findViewById(R.id.confirmedEt)).setText("newpass");
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void resetsThePasswordWithTheCaptcha() throws Exception {
        click(activity.findViewById(R.id.captchaBtn));
        // The captcha request carries only the phone as a form field.
        assertEquals("phone=13800000000", server.last("user/sendCheckNumber").getBody().readUtf8());
        ((EditText) activity.findViewById(R.id.captchaEt)).setText("1234");
        click(activity.findViewById(R.id.registerBtn));

        String body = server.last("user/putPassword").getBody().readUtf8();
        // Each field is checked with its own contains, so the assertion holds whatever order the
        // fields are sent in; the body is the message shown on failure.
        assertTrue(body, body.contains("phone=13800000000") && body.contains("checkNumber=1234") && body.contains("password=newpass"));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyCaptchaIsRefused() {
        // The captcha field is left empty, so validation must stop the submit before any network
        // call, which the zero count checks.
        click(activity.findViewById(R.id.registerBtn));

        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("user/putPassword"));
    }
}
