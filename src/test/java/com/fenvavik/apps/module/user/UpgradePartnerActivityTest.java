/*
 * Tests the partner-upgrade screen against a ShopServer that answers each endpoint with a fixed
 * reply. setUp sets the stat, query and upgrade replies before it builds the activity, so requests
 * made while the screen opens get these replies. Each test types a phone, taps search, then taps
 * upgrade and confirms the dialog. It then checks both what the server received and what the
 * screen shows.
 */
package com.fenvavik.apps.module.user;

import static com.fenvavik.apps.module.user.Clicks.click;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UpgradePartnerActivityTest {

    private ShopServer server;
    private UpgradePartnerActivity activity;

    @Before
    public void setUp() {
        // The stat reply sets partnerUpgradeAmount to 2, the number of partners still allowed. The
        // query reply returns a member whose id is "7", and the upgrade reply carries null data.
        server = new ShopServer().ok("stat/myStat", "{\"partnerUpgradeAmount\":2}")
                .ok("upgrade-partner/query", "{\"canUpgrade\":true,\"member\":{\"id\":\"7\",\"nickname\":\"小红\",\"phone\":\"13900000000\"}}")
                .ok("upgrade-partner/upgrade", "null").start();
        activity = Robolectric.buildActivity(UpgradePartnerActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void findsTheMemberByPhoneAndMakesThemAPartner() throws Exception {
        ((EditText) activity.findViewById(R.id.keywordEt)).setText("13900000000");
        click(activity.findViewById(R.id.tvSearch));
        // The phone typed into keywordEt goes to the server as the phone query parameter.
        assertEquals("13900000000", server.last("upgrade-partner/query").getRequestUrl().queryParameter("phone"));
        assertEquals("小红", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());

        click(activity.findViewById(R.id.tvUpgrade));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wjDialogConfirm));

        // The upgrade is posted as a form body. It carries the member id from the query reply, not
        // the phone.
        assertEquals("memberId=7", server.last("upgrade-partner/upgrade").getBody().readUtf8());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvUpgraded).getVisibility());
        // One upgrade from a starting amount of 2 leaves 1, and the remaining-count text shows
        // that 1.
        assertEquals("还可以继续设置1个合伙人", ((TextView) activity.findViewById(R.id.tvUserNum)).getText().toString());
    }

    @Test
    public void upgradesWhenThePartnerCountFailedToLoad() {
        // A reply set after setUp replaces the earlier stat reply. The activity is rebuilt so that
        // it loads the failed stat, and the upgrade must still go through.
        server.fail("stat/myStat", 500, "busy");
        activity = Robolectric.buildActivity(UpgradePartnerActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.keywordEt)).setText("13900000000");
        click(activity.findViewById(R.id.tvSearch));

        click(activity.findViewById(R.id.tvUpgrade));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wjDialogConfirm));

        assertEquals("memberId=7", server.last("upgrade-partner/upgrade").getBody().readUtf8());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvUpgraded).getVisibility());
    }

    @Test
    public void emptyPhoneIsRefused() {
        click(activity.findViewById(R.id.tvSearch));

        assertEquals("请输入需要设置合伙人的手机号", ShadowToast.getTextOfLatestToast());
        // An empty keyword stops at a toast, and no query request reaches the server.
        assertEquals(0, server.count("upgrade-partner/query"));
    }
}
