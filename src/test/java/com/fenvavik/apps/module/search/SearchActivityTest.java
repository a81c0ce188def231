/*
 * Robolectric tests for the product search screen against a stub ShopServer holding hot keywords
 * and one search result. A search is started from a hot keyword chip, from a keyword extra on
 * launch, or by reaching the screen from the home tab. tearDown destroys the stored controller, so
 * each test has to build the search screen through it.
 */
package com.fenvavik.apps.module.search;

import static com.fenvavik.apps.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.MainActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    private ShopServer server;
    private ActivityController<SearchActivity> controller;

    @Before
    public void setUp() {
        server = new ShopServer()
                .ok("product/getHotKeywords", "[{\"name\":\"面膜\"}]")
                .ok("product/search", "{\"list\":[{\"skuId\":\"s1\",\"name\":\"补水面膜\",\"retailPrice\":9900}],\"page\":1,\"totalPage\":1}")
                .start();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.shutdown();
    }

    @Test
    public void hotKeywordSearchesAndOpensAResult() {
        controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        // The first child of the hot keyword layout is the "面膜" keyword, and clicking it runs a
        // search for that word.
        click(((ViewGroup) activity.findViewById(R.id.hotKeywordsLayout)).getChildAt(0));

        assertEquals("面膜", server.last("product/search").getRequestUrl().queryParameter("keyword"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Clicking the only result opens its detail page with the result's skuId.
        click(list.findViewHolderForAdapterPosition(0).itemView);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("s1", next.getStringExtra("skuId"));
    }

    @Test
    public void freeTextKeywordFromTheLaunch() {
        controller = Robolectric.buildActivity(SearchActivity.class, new Intent().putExtra("keyword", "面霜")).setup();

        // A keyword extra at launch is searched right away, with no user input.
        assertEquals("面霜", server.last("product/search").getRequestUrl().queryParameter("keyword"));
    }

    @Test
    public void homeTabSearchEntryOpensSearch() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get().findViewById(R.id.tvSearch));
        Intent next = shadowOf(main.get()).getNextStartedActivity();
        // The main screen is torn down before the search screen is built from the captured intent.
        main.pause().stop().destroy();
        assertEquals(SearchActivity.class.getName(), next.getComponent().getClassName());

        controller = Robolectric.buildActivity(SearchActivity.class, next).setup();
        // Across both screens only one hot keyword request is counted.
        assertEquals(1, server.count("product/getHotKeywords"));
    }
}
