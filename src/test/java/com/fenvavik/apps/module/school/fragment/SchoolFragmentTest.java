/*
 * Robolectric test that opens the main screen, switches to its school tab and checks that the
 * category list fetched from a stub ShopServer shows and opens. The test lays the list out by hand
 * so the first row's view holder exists before it reads and clicks that row.
 */
package com.fenvavik.apps.module.school.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.MainActivity;
import com.fenvavik.apps.module.school.activity.SchoolListActivity;
import com.fenvavik.apps.shared.util.UiUtils;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SchoolFragmentTest {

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
    public void schoolTabShowsTheCategoriesAndOpensOne() {
        // Called before MainActivity is launched.
        UiUtils.agreePrivacyPolicy();
        server.ok("course/getCategoryList", "[{\"id\":\"7\",\"title\":\"护肤课\",\"intro\":\"入门\"}]");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tabSchoolLayout).performClick();
        // Idling runs the tab switch and the category response before the fragment is looked up.
        shadowOf(Looper.getMainLooper()).idle();

        // The school fragment is the third entry in the fragment manager's list.
        SchoolFragment school = (SchoolFragment) activity.getSupportFragmentManager().getFragments().get(2);
        RecyclerView list = school.getView().findViewById(R.id.recyclerView);
        list.measure(0, 0);
        // Without a measure and layout the RecyclerView binds no rows and the lookup below returns
        // null.
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("护肤课", ((TextView) row.itemView.findViewById(R.id.tvTitle)).getText().toString());

        row.itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SchoolListActivity.class.getName(), next.getComponent().getClassName());
        // The categoryId extra is the id "7" from the stubbed category.
        assertEquals("7", next.getStringExtra("categoryId"));
    }
}
