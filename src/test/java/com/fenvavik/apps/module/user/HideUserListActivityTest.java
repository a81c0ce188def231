/*
 * Checks the hidden-authors list. One stubbed author is loaded, its cancel-hide control is clicked
 * through the list handler, and the confirm dialog is accepted; the test then expects an unhide
 * request followed by a reload of the list.
 */
package com.fenvavik.apps.module.user;

import static com.fenvavik.apps.module.user.Clicks.click;
import static org.junit.Assert.assertEquals;

import android.view.View;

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
public class HideUserListActivityTest {

    private ShopServer server;

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void unhidesAnAuthorAndReloads() throws Exception {
        server = new ShopServer().ok("community/getHideAuthorList",
                "{\"list\":[{\"authorId\":\"au1\",\"nickName\":\"作者\"}],\"page\":1,\"totalPage\":1}")
                .ok("community/showAuthor", "null").start();
        HideUserListActivity activity = Robolectric.buildActivity(HideUserListActivity.class).setup().get();
        assertEquals(1, activity.getAdapter().getData().size());

        // A bare view with the cancel-hide id stands in for the row's button, since the handler
        // picks the action by the clicked view's id.
        View cancelHide = new View(activity);
        cancelHide.setId(R.id.tvCancelHide);
        activity.onListItemClick(activity.getAdapter(), cancelHide, 0);
        // Unhiding waits for the confirm dialog, and clicking its confirm button through Clicks
        // idles the looper, so the request and toast happen before the asserts.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wjDialogConfirm));

        assertEquals("authorId=au1", server.last("community/showAuthor").getBody().readUtf8());
        assertEquals("操作成功", ShadowToast.getTextOfLatestToast());
        // There are two list requests: one when the activity is set up and one reload after the
        // unhide succeeds.
        assertEquals(2, server.count("community/getHideAuthorList"));
    }
}
