/*
 * Robolectric tests for a study-centre category list served by a stub ShopServer. One launches the
 * category with a title, runs a keyword search through the editor's search action and opens the
 * first course as an article. The other fills the list with four video courses, starts the first
 * video and scrolls to check when that player is released.
 */
package com.fenvavik.apps.module.school.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.community.ArticleDetailActivity;
import com.fenvavik.apps.shopserver.ShopServer;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 43: a study-centre category's courses, searched, opening an article. */
@RunWith(RobolectricTestRunner.class)
public class SchoolListActivityTest {

    private ShopServer server = new ShopServer();

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void searchesTheCategoryAndOpensAnArticle() {
        server.ok("course/getGanhuoList", "{\"list\":[{\"courseType\":5,\"title\":\"Tea\",\"thumbUrl\":\"\",\"images\":[],"
                + "\"createDate\":\"2026-01-01 10:00:00\",\"browseCount\":3}],\"page\":1,\"totalPage\":1}").start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolListActivity.class)
                .putExtra("title", "干货").putExtra("categoryId", "c1");
        SchoolListActivity a = Robolectric.buildActivity(SchoolListActivity.class, intent).setup().get();
        // The title extra becomes the activity title.
        assertEquals("干货", a.getTitle().toString());
        assertEquals(1, a.getAdapter().getData().size());

        a.mEdSearch.setText("tea");
        // The search action sends a new request with the keyword, restarting at page 1 with pages
        // of 10.
        a.mEdSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("/course/getGanhuoList?categoryId=c1&keyword=tea&pageSize=10&pageOffset=1", server.last("course/getGanhuoList").getPath());

        a.onListItemClick(a.getAdapter(), null, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), next.getComponent().getClassName());
        // The clicked course travels to the article screen as a serializable "COURSE" extra.
        assertEquals("Tea", ((com.fenvavik.apps.module.community.Course) next.getSerializableExtra("COURSE")).title);
    }

    @Test
    public void aPlayingVideoIsReleasedOnlyOnceItsRowScrollsAway() {
        // courseType 4 with an audioUrl makes the row a video row.
        String video = "{\"courseType\":4,\"title\":\"V\",\"audioUrl\":\"http://127.0.0.1/v.mp4\",\"images\":[],"
                + "\"createDate\":\"2026-01-01 10:00:00\",\"browseCount\":1}";
        // Four rows make the list taller than the screen, so row 0 can be scrolled fully out of
        // view.
        server.ok("course/getGanhuoList", "{\"list\":[" + video + "," + video + "," + video + "," + video + "],\"page\":1,\"totalPage\":1}").start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SchoolListActivity.class).putExtra("categoryId", "c1");
        SchoolListActivity a = Robolectric.buildActivity(SchoolListActivity.class, intent).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // The player inside row 0, whose holder exists only once the list has laid out its rows.
        GSYVideoPlayer player = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.videoView);
        player.startPlayLogic();

        list.scrollBy(0, 20);
        // A 20-pixel scroll keeps row 0 on screen, so the same player stays current and keeps
        // playing.
        assertSame(player, GSYVideoManager.instance().getCurrentPlayer());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        list.scrollBy(0, 2000);
        // After a 2000-pixel scroll row 0 is gone and its player is back in the normal state.
        assertEquals(GSYVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
    }
}
