/*
 * Drives MainActivity under Robolectric against a ShopServer started fresh for each test. The
 * tests cover tab switching and the login gate, the privacy dialog before the main ad, the
 * red-packet popup, the timed order toasts, the rating prompt and link publishing. Preferences set
 * by agreePrivacyPolicy and setLoginUser before launch choose which start-up path runs.
 */
package com.fenvavik.apps.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.community.publish.LinkPiblishHisActivity;
import com.fenvavik.apps.module.community.publish.PublishDailog;
import com.fenvavik.apps.module.community.publish.PublishPicActivity;
import com.fenvavik.apps.module.user.LoginActivity;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.event.MsgFViewPager;
import com.fenvavik.apps.shared.component.NoScrollViewPager;
import com.fenvavik.apps.shared.component.dialog.PrivacyPolicyDialog;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.UiUtils;
import com.fenvavik.apps.shopserver.ShopServer;
import com.google.gson.Gson;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.ByteArrayInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ShopServer server;
    /**
     * Holds every controller a test launches, including the one built by hand in the scheduler
     * test, so none outlives its test.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    @Before
    public void setUp() {
        // A new server per test keeps request counts and replies from one test out of the next.
        server = new ShopServer().start();
    }

    @After
    public void tearDown() {
        // Destroying unregisters the activity and its fragments from the shared EventBus.
        for (ActivityController<MainActivity> c : started) c.pause().stop().destroy();
        server.shutdown();
    }

    private MainActivity launch() {
        // setup runs create, start, postCreate, resume and visible, so start-up dialogs and
        // requests have already begun when this returns.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        return c.get();
    }

    private static void loginAndAgree() {
        UiUtils.agreePrivacyPolicy();
        // The user holds only a nickname and phone; its presence alone is enough for isLogin to
        // return true.
        SessionUtil.getInstance().setLoginUser(new Gson().fromJson("{\"nickname\":\"小明\",\"phone\":\"13800000000\"}", User.class));
    }

    /** ButterKnife lets the next click through only after the main looper has run. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void tabsSwitchAndTheMeTabNeedsLogin() {
        UiUtils.agreePrivacyPolicy();
        MainActivity activity = launch();
        NoScrollViewPager pager = activity.findViewById(R.id.viewPager);

        click(activity.findViewById(R.id.tabSchoolLayout));
        // Tapping the school tab moves the pager to page 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.tabSchoolLayout).isSelected());
        // the selected tab's label stands out from the others
        int school = ((TextView) ((ViewGroup) activity.findViewById(R.id.tabSchoolLayout)).getChildAt(0)).getCurrentTextColor();
        assertEquals(activity.getResources().getColor(R.color.red), school);
        assertEquals(activity.getResources().getColor(R.color.gray), ((TextView) activity.findViewById(R.id.tabHomeLayout)).getCurrentTextColor());

        click(activity.findViewById(R.id.tabMeLayout));
        // Without a login the Me tab does not move the pager; the page stays at 2 and
        // LoginActivity is started instead.
        assertEquals(2, pager.getCurrentItem());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyPolicyFirstThenTheMainAdOnTheNextLaunch() {
        server.ok("ad/getMainAd", "{\"backUrl\":\"http://127.0.0.1:8090/ad.png\"}");
        launch();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyPolicyDialog);
        // The ad reply is ready from the start, yet no ad request is sent while the privacy dialog
        // waits.
        assertEquals(0, server.count("ad/getMainAd"));

        click(privacy.findViewById(R.id.confirmBtn));
        // Confirming stores the agreement in preferences, which is what the second launch reads.
        assertTrue(UiUtils.checkIsAgreedPrivacyPolicy());

        launch();
        Dialog ad = ShadowDialog.getLatestDialog();
        // On the second launch the privacy dialog is skipped and the ad is shown as a WJDialog.
        assertTrue(ad instanceof WJDialog);
        assertTrue(ad.isShowing());
        click(ad.findViewById(R.id.closeBtn));
        assertFalse(ad.isShowing());
    }

    @Test
    public void redPacketPopupWhenPacketsAreWaiting() {
        loginAndAgree();
        server.ok("ad/getRedDialog", "{\"redEnvelopeNum\":2}");
        launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The count of waiting packets from the reply appears in the popup text.
        assertEquals("您有2个红包待领取", ((TextView) dialog.findViewById(R.id.tvNum)).getText().toString());
    }

    @Test
    public void recentOrdersAreToastedOneByOne() {
        UiUtils.agreePrivacyPolicy();
        server.ok("product/getPopupOrderList", "{\"datas\":[{\"nickName\":\"小王\",\"content\":\"刚刚下单了\"}]}");
        launch();
        // Right after launch the order list has not been requested yet; the fetch is driven by a
        // timer.
        assertEquals(0, server.count("product/getPopupOrderList"));

        // First tick (at most 9 s on) finds the queue empty and fetches 10 s later; the next tick
        // (at most 9 s on) shows the fetched entry, at least 18 s before the queue is fetched again.
        for (int s = 0; s < 30 && !(ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof LinearLayout); s++) {
            // Advances one second at a time, for at most 30 seconds, and stops once the latest
            // toast has a LinearLayout view like the one showOrderToast builds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Exactly one fetch has been made by the time the toast appears.
        assertEquals(1, server.count("product/getPopupOrderList"));
        LinearLayout toast = (LinearLayout) ShadowToast.getLatestToast().getView();
        // Child 1 is the TextView after the avatar; its text joins nickName and content with a
        // space.
        assertEquals("小王 刚刚下单了", ((TextView) toast.getChildAt(1)).getText().toString());
    }

    @Test
    public void orderToastsWaitWhileTheScreenIsAway() {
        UiUtils.agreePrivacyPolicy();
        server.ok("product/getPopupOrderList", "{\"datas\":[{\"nickName\":\"小王\",\"content\":\"刚刚下单了\"}]}");
        TestScheduler io = new TestScheduler();
        // Replaces the trampoline for io work, so a reply is delivered only when the test calls
        // triggerActions.
        RxJavaPlugins.setIoSchedulerHandler(s -> io);
        // Built here rather than through launch so the test can pause and resume this controller
        // itself.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(c);
        // Runs the io work queued during start-up.
        io.triggerActions();

        // The queue is fetched within 19 s, and its reply comes only after the screen has paused.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Pausing before the reply is released makes it arrive while the screen is away.
        c.pause();
        io.triggerActions();
        assertEquals(1, server.count("product/getPopupOrderList"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // Thirty seconds pass while paused and no order toast is shown.
        assertFalse(ShadowToast.getLatestToast() != null && ShadowToast.getLatestToast().getView() instanceof LinearLayout);

        c.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // After resume, the held entry is toasted within ten seconds.
        assertTrue(ShadowToast.getLatestToast().getView() instanceof LinearLayout);
    }

    @Test
    public void dailyRatePromptOpensTheMarket() {
        loginAndAgree();
        MainActivity activity = launch();
        // Opening the Me tab while logged in brings up the rating prompt.
        click(activity.findViewById(R.id.tabMeLayout));

        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("给App评论获得奖励", ((TextView) prompt.findViewById(R.id.wjDialogContent)).getText().toString());
        click(prompt.findViewById(R.id.wjDialogConfirm));
        Intent market = shadowOf(activity).getNextStartedActivity();
        // Confirming opens the market details page for this app's package.
        assertEquals("market://details?id=com.fenvavik.apps", market.getDataString());
    }

    @Test
    public void publishDialogInLinkModeOpensLinkHistory() {
        loginAndAgree();
        MainActivity activity = launch();
        // Posting MsgFViewPager(1) on the bus opens the publish dialog, in which the picture
        // option is hidden.
        EventBus.getDefault().post(new MsgFViewPager(1));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PublishDailog);
        assertEquals(View.GONE, dialog.findViewById(R.id.tvPic).getVisibility());
        click(dialog.findViewById(R.id.tvHistory));
        assertEquals(LinkPiblishHisActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void communityTabPublishesALinkPost() throws Exception {
        loginAndAgree();
        // The storage permission is granted before launch so the publish flow does not stop at a
        // permission check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The upload replies with the URL that is later sent as urls, and the publish call replies
        // with a JSON null body.
        server.ok("upload/image", "{\"url\":\"http://img/1.jpg\"}").ok("community/publish", "null");
        Uri picked = Uri.parse("content://media/external/images/1");
        // Reading the picked content URI yields three bytes, so the upload has a body to send.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(picked, new ByteArrayInputStream(new byte[]{1, 2, 3}));
        MainActivity activity = launch();
        click(activity.findViewById(R.id.tabCommunityLayout));
        click(activity.findViewById(R.id.publishLinkBtn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tvLink));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The picker started for result gets the picked URI back, and the activity then starts the
        // publish screen, whose intent is used to build PublishPicActivity.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        PublishPicActivity publish = Robolectric.buildActivity(PublishPicActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();

        // An empty text is refused before anything is uploaded.
        click(publish.findViewById(R.id.submitBtn));
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        // Validation runs before the upload, so nothing reaches the server yet.
        assertEquals(0, server.count("upload/image"));

        ((EditText) publish.findViewById(R.id.contentEt)).setText("好物");
        // So is an empty link.
        click(publish.findViewById(R.id.submitBtn));
        assertEquals("请输入链接", ShadowToast.getTextOfLatestToast());
        // Still no upload: the link check also comes before it.
        assertEquals(0, server.count("upload/image"));
        ((EditText) publish.findViewById(R.id.linkEt)).setText("http://a.cn/1");
        click(publish.findViewById(R.id.submitBtn));
        // The form body is URL-encoded in order: type 3, the UTF-8 percent bytes of the text, the
        // uploaded image URL as urls, and the typed link.
        assertEquals("type=3&content=%E5%A5%BD%E7%89%A9&urls=http%3A%2F%2Fimg%2F1.jpg&linkUrl=http%3A%2F%2Fa.cn%2F1",
                server.last("community/publish").getBody().readUtf8());
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful publish shows the toast and closes the screen.
        assertTrue(publish.isFinishing());
    }
}
