/*
 * Checks the invitation QR screen. The stubbed invitation code response supplies an image address,
 * storage and camera permissions are granted to the application before the activity is built, and
 * clicking the header's right control must show the share dialog.
 */
package com.fenvavik.apps.module.user;

import static com.fenvavik.apps.module.user.Clicks.click;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.community.ShareDialogNew;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    private ShopServer server;

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void loadsTheQrCodeAndSharesIt() {
        server = new ShopServer().ok("invite/getInvitationCode", "{\"imgUrl\":\"http://127.0.0.1:8090/qr.png\"}").start();
        // Granted on the application before setup, so permission checks made while the activity
        // starts find them already held.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        QRCodeActivity activity = Robolectric.buildActivity(QRCodeActivity.class).setup().get();

        // Clicks.click idles the main looper, so the dialog exists by the time the asserts run.
        click(activity.findViewById(R.id.baseHeaderRight));

        // The latest dialog must be the share dialog, and the next assert requires it to still be
        // showing.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialogNew);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
