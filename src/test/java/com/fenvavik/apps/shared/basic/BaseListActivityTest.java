/*
 * Uses HideUserListActivity to check paging. Every page reply holds one row with totalPage 2.
 * create, start and resume load page 1. Making the activity visible lays out the list, so the
 * load-more row shows and asks for page 2. A refresh goes back to page 1. The test reads
 * mCurrentPage and mRefreshLayout on the activity directly.
 */
package com.fenvavik.apps.shared.basic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;

import com.fenvavik.apps.module.user.HideUserListActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/** The paging rules of BaseListActivity, driven through HideUserListActivity. */
@RunWith(RobolectricTestRunner.class)
public class BaseListActivityTest {

    private static final String PATH = "community/getHideAuthorList";
    private ShopServer server;

    @Before
    public void setUp() {
        // Until a test swaps it, every list request gets page 1.
        server = new ShopServer().ok(PATH, page(1)).start();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private static String page(int page) {
        // For example, page(2) gives one row with authorId "a2", marked as page 2 of 2.
        return "{\"list\":[{\"authorId\":\"a" + page + "\",\"nickName\":\"Ann\"}],\"page\":" + page + ",\"totalPage\":2}";
    }

    private String lastPage() {
        // Reads the pageOffset of the most recent request to the list path.
        return server.last(PATH).getRequestUrl().queryParameter("pageOffset");
    }

    @Test
    public void loadMoreAdvancesThePageAndRefreshStartsOverAtPageOne() {
        // The activity is not made visible yet, so no layout happens and no load-more is asked
        // for.
        ActivityController<HideUserListActivity> controller =
                Robolectric.buildActivity(HideUserListActivity.class).create().start().resume();
        HideUserListActivity activity = controller.get();
        assertEquals("1", lastPage());

        // Once shown, the load-more row comes into view under the single row and asks for the next
        // (last) page.
        server.ok(PATH, page(2));
        // The page 2 reply is set first, so the load-more request set off by layout gets page 2.
        controller.visible();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2", lastPage());
        assertEquals(2, activity.mCurrentPage);

        // The listener is read from SwipeRefreshLayout's private mListener field. Calling it runs
        // the activity's refresh without a swipe gesture.
        SwipeRefreshLayout.OnRefreshListener refresh = ReflectionHelpers.getField(activity.mRefreshLayout, "mListener");
        refresh.onRefresh();
        assertEquals("1", lastPage());
        // Refreshing sets both the request offset and mCurrentPage back to 1.
        assertEquals(1, activity.mCurrentPage);
    }
}
