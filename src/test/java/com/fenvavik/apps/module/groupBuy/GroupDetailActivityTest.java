/*
 * Robolectric tests of the group-buy detail screen. With a group code, it loads the group, shows
 * how many purchases are still missing, and shares an invite link built from the group code and
 * the user's invitation code. Without a group code, it shows an error toast and makes no detail
 * request. The detail stub is registered before the server starts in setUp.
 */
package com.fenvavik.apps.module.groupBuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Job 26: a group buy's progress, and sharing its invite link. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailActivityTest {

    /** ButterKnife lets the next click through only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ShopServer server;

    @Before
    public void setUp() {
        // addBuyNum 2 is the number the tip reports as still missing, and joinInfos lists one
        // member.
        server = new ShopServer().ok("cloudGroup/getDetail", "{\"groupInfo\":{\"cGroupCode\":\"G1\",\"activityStatus\":1,\"addBuyNum\":2},"
                + "\"sku\":{\"name\":\"Tea\",\"status\":1,\"retailPrice\":1000,\"marketPrice\":2000},"
                + "\"joinInfos\":[{\"memberId\":\"m1\",\"payNum\":3}]}").start();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsTheMissingQuantityAndSharesTheInviteLink() {
        User user = new User();
        user.invitationCode = "INV";
        // The invitation code set here becomes the last path segment of the shared link, right
        // after the group code.
        SessionUtil.getInstance().setLoginUser(user);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupDetailActivity.class).putExtra("cGroupCode", "G1");
        GroupDetailActivity a = Robolectric.buildActivity(GroupDetailActivity.class, intent).setup().get();

        assertEquals("还差 2个购买数量即可拼团成功", ((TextView) a.findViewById(R.id.tvGroupTip)).getText().toString());
        // One member plus two open slots.
        assertEquals(3, ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        click(a.findViewById(R.id.tvShare));
        // The share tap starts a chooser, and the real share intent is carried in its EXTRA_INTENT
        // extra.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://shop.example/gb/G1/INV"));
    }

    @Test
    public void refusesToLoadWithoutAGroupCode() {
        // Started with no extras, so there is no cGroupCode and the screen stops before any load.
        Robolectric.buildActivity(GroupDetailActivity.class).setup();
        assertEquals("数据出错", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("cloudGroup/getDetail"));
    }
}
