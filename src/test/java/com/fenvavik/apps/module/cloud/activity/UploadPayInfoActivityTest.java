/*
 * Robolectric test of the payment-receipt flow for order O1. Tapping the add cell launches an
 * image picker, a fake picked image is returned and uploaded, and submitting posts the uploaded
 * URL together with the order code. After submitting, the test expects a success toast, a started
 * order-detail screen and the activity finishing. Both endpoints are stubbed before the screen
 * starts, and the server is shut down after each test.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.Rows;
import com.fenvavik.apps.module.order.OrderDetailActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UploadPayInfoActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = new ShopServer().start();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void picksUploadsAndSubmitsAReceipt() throws Exception {
        // upload/image answers with the URL that must later appear in the tickets list, and
        // addOrderTicket answers with a JSON null body.
        server.ok("upload/image", "{\"url\":\"http://img/1.jpg\"}").ok("order/addOrderTicket", "null");
        Uri picked = Uri.parse("content://media/external/images/1");
        // Registers three bytes under the picked content URI, so the screen can open a stream for
        // it through the content resolver as if a real image had been chosen.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        Intent start = new Intent(RuntimeEnvironment.getApplication(), UploadPayInfoActivity.class)
                .putExtra("orderCode", "O1").putExtra("yuncangType", 1);
        UploadPayInfoActivity activity = Robolectric.buildActivity(UploadPayInfoActivity.class, start).setup().get();

        // The "+" cell opens the picker; its result is uploaded and shown in the grid.
        Rows.row(activity.getWindow().getDecorView(), R.id.recyclerView, 0).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Delivers RESULT_OK with the picked URI as the picker's reply, which triggers the
        // multipart upload checked next; its body must hold a part named file.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(server.last("upload/image").getBody().readUtf8().contains("name=\"file\""));

        activity.findViewById(R.id.submitBtn).performClick();
        String body = server.last("order/addOrderTicket").getBody().readUtf8();
        // The whole body is passed as the failure message, so a mismatch shows exactly what was
        // posted.
        assertTrue(body, body.contains("\"orderCode\":\"O1\"") && body.contains("\"tickets\":[\"http://img/1.jpg\"]"));
        assertEquals("付款凭证上传成功，订单已提交", ShadowToast.getTextOfLatestToast());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is started with orderType 3, and the upload screen then finishes
        // itself.
        assertEquals(3, detail.getIntExtra("orderType", 0));
        assertTrue(activity.isFinishing());
    }
}
