/*
 * Checks the invitation posters screen in three cases: posters present, no posters, and a poster
 * that cannot be downloaded. Each test stubs the poster list response before building the
 * activity. The pager gets one page per poster URL, and the code text view shows the invitation
 * code after a label. Save and share need a poster to exist, and a save starts a download whose
 * loading dialog must close even when that download fails.
 */
package com.fenvavik.apps.module.user;

import static com.fenvavik.apps.module.user.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QRCodeListActivityTest {

    private ShopServer server;

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsPostersAndCopiesTheInvitationCode() {
        server = new ShopServer().ok("invite/getInvitationPosters",
                "{\"nickname\":\"小明\",\"invitationCode\":\"AB12\",\"posters\":[\"http://127.0.0.1/p1.jpg\",\"http://127.0.0.1/p2.jpg\"]}").start();
        QRCodeListActivity activity = Robolectric.buildActivity(QRCodeListActivity.class).setup().get();

        // Two poster URLs give a pager adapter with two pages.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
        TextView code = activity.findViewById(R.id.tvCode);
        assertEquals("邀请码：AB12", code.getText().toString());

        // Clicking the code puts only the code on the clipboard, without its label.
        click(code);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("AB12", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveAndShareWaitWhileThereIsNoPoster() {
        // An empty posters array leaves nothing to save or share, so both buttons answer with the
        // same waiting toast.
        server = new ShopServer().ok("invite/getInvitationPosters", "{\"nickname\":\"小明\",\"invitationCode\":\"AB12\",\"posters\":[]}").start();
        QRCodeListActivity activity = Robolectric.buildActivity(QRCodeListActivity.class).setup().get();

        click(activity.findViewById(R.id.tvSave));
        assertEquals("等待数据加载", ShadowToast.getTextOfLatestToast());
        click(activity.findViewById(R.id.tvShare));
        assertEquals("等待数据加载", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPosterThatFailsToDownloadClosesTheLoadingDialog() throws Exception {
        // The poster URL points at a path ShopServer has no stub for, and the count below needs
        // the download to reach this same server.
        server = new ShopServer().ok("invite/getInvitationPosters", "{\"nickname\":\"小明\",\"invitationCode\":\"AB12\","
                + "\"posters\":[\"http://127.0.0.1:8090/posters/gone.jpg\"]}").start();
        QRCodeListActivity activity = Robolectric.buildActivity(QRCodeListActivity.class).setup().get();

        click(activity.findViewById(R.id.tvSave));
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        // The download finishes off the main thread, so the loop sleeps and idles the looper until
        // the dialog closes, giving up after 100 rounds of 50 ms, about 5 seconds.
        for (int i = 0; i < 100 && loading.isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one download attempt is made, and after it the loading dialog is gone.
        assertEquals(1, server.count("posters/gone.jpg"));
        assertFalse(loading.isShowing());
    }
}
