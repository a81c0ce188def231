/*
 * Drives the Me tab of MainActivity with real clicks and touch events, and checks what it shows
 * and which screens it opens. Each test first sets the ShopServer replies it needs, then calls
 * openMeTab. openMeTab puts the user in SessionUtil, builds MainActivity and switches to the tab.
 * tearDown uses the controller that only openMeTab assigns, so every test must call openMeTab. The
 * next and tap helpers start the screen the Me page launched and tap grid cells by title.
 */
package com.fenvavik.apps.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.MainActivity;
import com.fenvavik.apps.module.auth.activity.ApplyAuthorizedFailureActivity;
import com.fenvavik.apps.module.user.adapter.MeLinksAdapter;
import com.fenvavik.apps.module.user.model.MeLinkModel;
import com.fenvavik.apps.shared.bean.Family;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.UiUtils;
import com.fenvavik.apps.shopserver.ShopServer;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    /**
     * The default user has vipType 4 and a non-empty phone, so the role links appear. The account
     * setup prompt, which the empty-phone test triggers, does not.
     */
    private static final String USER = "{\"nickname\":\"小明\",\"phone\":\"13800000000\",\"vipType\":4,\"invitationCode\":\"AB12\"}";

    private ShopServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        server = new ShopServer().start();
        UiUtils.agreePrivacyPolicy();
    }

    @After
    public void tearDown() {
        // The controller is null unless openMeTab ran, so the activity lifecycle is closed before
        // the server stops.
        controller.pause().stop().destroy();
        server.shutdown();
    }

    /** Logs the user in, starts MainActivity and opens the Me tab. */
    private void openMeTab(String userJson) {
        // The session user is set before MainActivity is built, so the Me tab reads it when first
        // shown.
        SessionUtil.getInstance().setLoginUser(new Gson().fromJson(userJson, User.class));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.findViewById(R.id.tabMeLayout).performClick();
        // Running the main looper lets posted work, such as server callbacks and layout, finish
        // before the test asserts anything.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void overviewShowsBalancesBadgesAndRoleLinks() {
        server.ok("user/getUserInfo", USER)
                .ok("balance/get", "{\"profitSumMoney\":12345,\"profitSumCoin\":500,\"availableMoney\":100}")
                .ok("order/getOrderCount", "{\"waitPay\":2,\"waitShip\":0,\"hasShip\":1,\"waitComment\":0,\"afterSales\":0}")
                .ok("stat/myStat", "{\"messageCount\":3,\"applyCertificateStatus\":-1}")
                .ok("sysConfig/getScoreStat", "{\"memberScore\":{\"totalScore\":88}}")
                .ok("vouchers/unused", "{\"num\":4}");
        openMeTab(USER);

        assertEquals("小明", text(R.id.nicknameTv));
        assertEquals("邀请码：AB12", text(R.id.tvInvitationCode));
        // profitSumMoney 12345 shows as "123.45" and profitSumCoin 500 shows as "5". The display
        // divides both by 100.
        assertEquals("123.45", text(R.id.balanceTv));
        assertEquals("5", text(R.id.tvPeach));
        assertEquals("1", text(R.id.tvTicket));
        // totalScore 88 comes from the nested memberScore object, and pointTv shows the unused
        // voucher num 4.
        assertEquals("88", text(R.id.tvScore));
        assertEquals("4", text(R.id.pointTv));
        // waitPay 2 makes the unpaid order badge visible, and waitShip 0 leaves the paid badge
        // gone.
        assertEquals(View.VISIBLE, badgeOf(R.id.orderUnpayCmp).getVisibility());
        assertEquals(View.GONE, badgeOf(R.id.orderPaidCmp).getVisibility());

        // vipType 4 gets the partner and certificate links; 消息 carries the message count.
        MeLinksAdapter links = (MeLinksAdapter) ((RecyclerView) activity.findViewById(R.id.rvMeLinks)).getAdapter();
        // Each link adds title, badge and a comma. Links with no badge add only their title, so
        // only the message link gets the count 3.
        StringBuilder titles = new StringBuilder();
        for (MeLinkModel link : links.getData()) {
            titles.append(link.title).append(link.badge).append(',');
        }
        // This string fixes both which links vipType 4 gets and their order. Changing the role
        // rules or the order of links breaks it.
        assertEquals("我的客户,客户订单,云仓,邀请码,客户分析,设置合伙人,授权证书,防伪查询,授权查询,扫码发货,消息3,关注我们,关于我们,官方客服,体脂秤,拼团,",
                titles.toString());
    }

    @Test
    public void certificateLinkOpensTheScreenForTheApplicationStatus() {
        // applyCertificateStatus 2 selects ApplyAuthorizedFailureActivity as the target of the
        // certificate link.
        server.ok("stat/myStat", "{\"applyCertificateStatus\":2}");
        openMeTab(USER);

        RecyclerView grid = activity.findViewById(R.id.rvMeLinks);
        tap(grid, "授权证书");
        assertEquals(ApplyAuthorizedFailureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWithoutPhoneIsAskedToSetUpAccount() {
        // An empty phone makes the Me tab show the account setup dialog as soon as the tab opens.
        openMeTab("{\"nickname\":\"小明\",\"phone\":\"\"}");

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先设置账户与密码", ((TextView) dialog.findViewById(R.id.wjDialogContent)).getText().toString());
        dialog.findViewById(R.id.wjDialogConfirm).performClick();
        BindPhoneActivity bind = (BindPhoneActivity) next(BindPhoneActivity.class);
        // Submitting with no phone gives a toast before any server reply has been set for this
        // flow.
        Clicks.click(bind.findViewById(R.id.submitBtn));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // These replies are set only now. getUserInfo returns USER, and afterwards the session
        // user holds USER's phone.
        server.ok("user/sendCheckNumber", "null").ok("user/firstBindPhone", "{}").ok("user/getUserInfo", USER);
        ((EditText) bind.findViewById(R.id.phoneEt)).setText("13800000000");
        Clicks.click(bind.findViewById(R.id.captchaBtn));
        assertEquals("phone=13800000000", server.last("user/sendCheckNumber").getBody().readUtf8());
        ((EditText) bind.findViewById(R.id.captchaEt)).setText("1234");
        ((EditText) bind.findViewById(R.id.passwordEt)).setText("pw");
        Clicks.click(bind.findViewById(R.id.submitBtn));
        // The bind form sends phone, checkNumber and password in that order.
        assertEquals("phone=13800000000&checkNumber=1234&password=pw", server.last("user/firstBindPhone").getBody().readUtf8());
        assertEquals("13800000000", SessionUtil.getInstance().getLoginUser().phone);
        assertTrue(bind.isFinishing());

        // Back on the Me tab the prompt does not come again.
        Clicks.click(activity.findViewById(R.id.tabHomeLayout));
        Clicks.click(activity.findViewById(R.id.tabMeLayout));
        // assertSame passes only if no new dialog was created when the tab was shown again.
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void shipByScanFindsTheDirectMemberAndShipsToThem() throws Exception {
        openMeTab(USER);
        tap(activity.findViewById(R.id.rvMeLinks), "扫码发货");
        DirectMemberActivity members = (DirectMemberActivity) next(DirectMemberActivity.class);
        Clicks.click(members.findViewById(R.id.tvSearch));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());

        // Null data makes the list show a single row with the "no data" label.
        server.ok("user/getDirectMember", "null");
        ((EditText) members.findViewById(R.id.phoneEt)).setText("13900000000");
        Clicks.click(members.findViewById(R.id.tvSearch));
        assertEquals("13900000000", server.last("user/getDirectMember").getRequestUrl().queryParameter("phone"));
        RecyclerView list = members.findViewById(R.id.recyclerView);
        assertEquals("暂无数据", ((TextView) list.getChildAt(0).findViewById(R.id.noDataLabel)).getText().toString());

        server.ok("user/getDirectMember", "{\"memberId\":\"m1\",\"nickName\":\"小红\",\"phone\":\"13900000000\",\"vipTypeStr\":\"店主\"}");
        Clicks.click(members.findViewById(R.id.tvSearch));
        View row = list.getChildAt(0);
        // The row text is nickname, phone in brackets, two spaces, then vipTypeStr.
        assertEquals("小红(13900000000)  店主", ((TextView) row).getText().toString());
        row.performClick();
        Intent ship = shadowOf(members).getNextStartedActivity();
        assertEquals(ShipRelationActivity.class.getName(), ship.getComponent().getClassName());
        // The chosen member passes to ShipRelationActivity as a Family.DatasEntity whose memberId
        // comes from the reply.
        assertEquals("m1", ((Family.DatasEntity) ship.getSerializableExtra("item")).memberId);
    }

    @Test
    public void upgradeProgressLinkOpensTheApplicationScreen() {
        openMeTab(USER);
        RecyclerView grid = activity.findViewById(R.id.rvMeLinks);
        // No role gets this link in the grid; it is tapped as if it were there.
        ((MeLinksAdapter) grid.getAdapter()).addData(new MeLinkModel(R.drawable.icon_link_user, "升级进度"));
        // After addData the grid must lay out again, or tap cannot find the new cell among the
        // attached children.
        shadowOf(Looper.getMainLooper()).idle();
        tap(grid, "升级进度");
        assertEquals(JoinUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyLinkOpensItsScreen() throws Exception {
        server.ok("stat/myStat", "{\"applyCertificateStatus\":1}");
        // vipType 4 with memberType 1 and certificate status 1 decides the link set walked below.
        openMeTab("{\"nickname\":\"小明\",\"phone\":\"13800000000\",\"vipType\":4,\"memberType\":1}");
        RecyclerView grid = activity.findViewById(R.id.rvMeLinks);
        MeLinksAdapter links = (MeLinksAdapter) grid.getAdapter();
        int opened = 0;
        for (MeLinkModel link : links.getData()) {
            tap(grid, link.title);
            shadowOf(Looper.getMainLooper()).idle();
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            // A link that starts no component (the browser link) is skipped and not counted in
            // opened.
            if (next == null || next.getComponent() == null) continue;
            // Each started screen is built from its real intent and taken through the full
            // lifecycle, so a crash while it is created fails this test.
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next)
                    .setup().pause().stop().destroy();
            opened++;
        }
        // 官方客服 goes to the browser; every other link opens a screen of the app.
        assertEquals(links.getData().size() - 1, opened);

        // These are the fixed shortcut views outside the grid. Each one must start an activity.
        int[] shortcuts = {R.id.layoutUserInfo, R.id.balanceLayout, R.id.layoutPeach, R.id.pointLayout, R.id.layoutScore,
                R.id.layoutMoney, R.id.tvSignIn, R.id.tvJoinUs, R.id.viewMoreOrderLayout, R.id.orderUnpayCmp,
                R.id.orderPaidCmp, R.id.orderDispatchedCmp, R.id.orderCommentCmp, R.id.orderServiceCmp, R.id.tvCollect,
                R.id.tvPickUp, R.id.tvFamily, R.id.tvVipOrder, R.id.tvKehu};
        for (int id : shortcuts) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            android.content.Intent next = shadowOf(activity).getNextStartedActivity();
            // The resource entry name is the failure message, so a failure names the shortcut that
            // opened nothing.
            assertEquals(activity.getResources().getResourceEntryName(id), true, next != null);
            Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(android.app.Activity.class), next)
                    .setup().pause().stop().destroy();
        }
    }

    /** Starts the screen the Me page just opened, checking it is this one. */
    private Activity next(Class<? extends Activity> type) {
        // Robolectric removes an intent from its queue when getNextStartedActivity returns it.
        // Each launch can therefore be checked only once, and only in launch order.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The order shortcut's badge: ItemWithIcon keeps it as its front-most child. */
    private View badgeOf(int id) {
        android.view.ViewGroup item = activity.findViewById(id);
        // The badge is taken as the last child, which is the front-most in draw order.
        return item.getChildAt(item.getChildCount() - 1);
    }

    /** Taps the grid cell with this title, as a finger would (down then up). */
    private static void tap(RecyclerView grid, String title) {
        // Only attached children are searched, so a cell that is not laid out ends in the
        // AssertionError below.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View cell = grid.getChildAt(i);
            if (title.equals(((TextView) cell.findViewById(R.id.tvTitle)).getText().toString())) {
                // The touch point is the centre of the cell in the grid's own coordinates. For
                // example, a cell with left 0 and width 200 gives x = 100.
                float x = cell.getLeft() + cell.getWidth() / 2f;
                float y = cell.getTop() + cell.getHeight() / 2f;
                long now = SystemClock.uptimeMillis();
                grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event comes 10 ms after the down event at the same point, which the grid
                // handles as a tap.
                grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
                return;
            }
        }
        throw new AssertionError("no cell " + title);
    }
}
