/*
 * Checks the group-buy screen, which hosts a product fragment and a my-groups fragment in one
 * support fragment manager. Each test stubs the ShopServer before building the activity, finds the
 * fragment it needs by type, and calls that fragment's list click handler directly instead of
 * tapping a row. The first test follows a product into its detail request and the sku picker
 * dialog; the second follows one of the member's groups into the group detail screen.
 */
package com.fenvavik.apps.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.groupBuy.GroupDetailActivity;
import com.fenvavik.apps.shared.component.dialog.SkuSelectorDialog;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupProductActivityTest {

    /**
     * Set by each test rather than in a setUp, because the two tests stub different endpoints.
     */
    private ShopServer server;

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void listsGroupSkusAndStartsAGroupFromOne() {
        server = new ShopServer().ok("cloudGroup/getSkuList",
                "{\"list\":[{\"skuId\":\"s1\",\"productId\":\"p1\",\"name\":\"茶\",\"retailPrice\":1000}],\"page\":1,\"totalPage\":1}")
                .ok("product/getDetailById", "{\"productId\":\"p1\",\"name\":\"茶\"}").start();
        GroupProductActivity activity = Robolectric.buildActivity(GroupProductActivity.class).setup().get();

        GroupProductFragment products = null;
        boolean myGroups = false;
        // Fragments are found by type, not by tag or index; if none matches, products stays null
        // and the size check ends in a NullPointerException.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GroupProductFragment) products = (GroupProductFragment) fragment;
            if (fragment instanceof MyGroupFragment) myGroups = true;
        }
        assertTrue(myGroups);
        assertEquals(1, products.getAdapter().getData().size());

        // A bare view given the create-group id stands in for the row's button, since the handler
        // tells the row's controls apart by the clicked view's id.
        View creatGroup = new View(activity);
        creatGroup.setId(R.id.tvCreatGroup);
        products.onListItemClick(products.getAdapter(), creatGroup, 0);

        // Starting a group first fetches the product detail for the row's productId, then shows
        // the sku selector.
        assertEquals("p1", server.last("product/getDetailById").getRequestUrl().queryParameter("productId"));
        assertTrue(ShadowDialog.getLatestDialog() instanceof SkuSelectorDialog);
    }

    @Test
    public void myGroupsListsTheMembersGroupsAndOpensOne() {
        server = new ShopServer().ok("cloudGroup/getMyGroupList",
                "{\"list\":[{\"cGroupCode\":\"G7\"}],\"page\":1,\"totalPage\":1}").start();
        GroupProductActivity activity = Robolectric.buildActivity(GroupProductActivity.class).setup().get();
        MyGroupFragment groups = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MyGroupFragment) groups = (MyGroupFragment) fragment;
        }
        // The first page is requested with pageOffset 1, so paging starts at one.
        assertEquals("1", server.last("cloudGroup/getMyGroupList").getRequestUrl().queryParameter("pageOffset"));

        // The handler gets no view at all; the row position alone decides the group, so the
        // started intent carries that row's cGroupCode.
        groups.onListItemClick(groups.getAdapter(), null, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("G7", detail.getStringExtra("cGroupCode"));
    }
}
