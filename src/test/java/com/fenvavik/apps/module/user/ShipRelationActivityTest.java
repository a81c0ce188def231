/*
 * Checks shipping scanned goods to a member. The member comes in through the start intent and a
 * scan result is fed back as an activity result. The scanned codes are looked up and grouped into
 * the ship list, then sent with the member's id once the user confirms shipping. The ship button
 * stays disabled while the list is empty.
 */
package com.fenvavik.apps.module.user;

import static com.fenvavik.apps.module.user.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.user.adapter.ShipProductAdapter;
import com.fenvavik.apps.shared.bean.Family;
import com.fenvavik.apps.shopserver.ShopServer;
import com.google.zxing.activity.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShipRelationActivityTest {

    private ShopServer server;

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void scannedCodeJoinsTheShipListAndShipsToTheMember() throws Exception {
        server = new ShopServer()
                .ok("antiFake/scanAntiFakeCode", "{\"code\":0,\"antifakeList\":[{\"antifakeId\":\"a1\",\"skuId\":\"s1\",\"skuName\":\"茶\"},{\"antifakeId\":\"a2\",\"skuId\":\"s1\",\"skuName\":\"茶\"}]}")
                .ok("antiFake/shipRelationAntiFake", "null").start();
        // Storage and camera permissions are granted before setup, so the scan button can start
        // the capture screen.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Only memberId is set, and the ship request carries it as receiveMemberId.
        Family.DatasEntity member = new Family.DatasEntity();
        member.memberId = "m1";
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ShipRelationActivity.class).putExtra("item", member);
        ShipRelationActivity activity = Robolectric.buildActivity(ShipRelationActivity.class, start).setup().get();
        // Nothing has been scanned yet, so shipping is disabled.
        assertFalse(activity.findViewById(R.id.tvShip).isEnabled());

        click(activity.findViewById(R.id.layoutScan));
        // The scan screen is started for a result; the test plays the scanner by sending that same
        // intent back with RESULT_OK.
        Intent scan = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scanned text is an address with an f query parameter, and only that parameter's
        // value is sent as antifakeCode.
        shadowOf(activity).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(CaptureActivity.RESULT, "https://x.cn/a?f=BOX9"));

        assertEquals("BOX9", server.last("antiFake/scanAntiFakeCode").getRequestUrl().queryParameter("antifakeCode"));
        ShipProductAdapter adapter = (ShipProductAdapter) ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter();
        // The two codes share skuId s1, so they collapse into one row whose num is 2.
        assertEquals(1, adapter.getData().size());
        assertEquals(2, adapter.getItem(0).num);
        assertTrue(activity.findViewById(R.id.tvShip).isEnabled());

        click(activity.findViewById(R.id.tvShip));
        // Shipping asks for confirmation, and the request goes out only after the dialog's confirm
        // button is clicked.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wjDialogConfirm));
        String body = server.last("antiFake/shipRelationAntiFake").getBody().readUtf8();
        // The body is JSON carrying both anti-fake ids in the order they were returned.
        assertTrue(body, body.contains("\"receiveMemberId\":\"m1\"") && body.contains("\"antiFakeIds\":[\"a1\",\"a2\"]"));
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // On success the ship list is cleared.
        assertEquals(0, adapter.getData().size());
    }
}
