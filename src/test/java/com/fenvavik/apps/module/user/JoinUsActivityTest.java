/*
 * Checks the join-us screen when the stubbed progress reports status 3 with a refusal remark. The
 * activity opens in its read-only detail state, and clicking apply-again changes the title and
 * swaps the detail layout for the form.
 */
package com.fenvavik.apps.module.user;

import static com.fenvavik.apps.module.user.Clicks.click;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JoinUsActivityTest {

    private ShopServer server;

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsARefusedApplicationAndOffersToApplyAgain() {
        server = new ShopServer().ok("upgrade/getMyUpProgress",
                "{\"status\":3,\"statusStr\":\"审核未通过\",\"applyVipTypeStr\":\"店主\",\"realName\":\"张三\",\"identifyCard\":\"110101\",\"remark\":\"资料不全\"}").start();
        JoinUsActivity activity = Robolectric.buildActivity(JoinUsActivity.class).setup().get();

        assertEquals("申请详情", activity.getTitle().toString());
        // The name follows a label and two spaces, and the whole string is compared.
        assertEquals("姓名:  张三", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tvAgain).getVisibility());

        // Applying again stays in the same activity; only its title and which of the two layouts
        // is visible change.
        click(activity.findViewById(R.id.tvAgain));
        assertEquals("加入我们", activity.getTitle().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layoutJoin).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.layoutInfo).getVisibility());
    }
}
