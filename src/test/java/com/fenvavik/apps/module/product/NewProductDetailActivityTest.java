/*
 * Robolectric tests for the product detail screen, opened for SKU "s1" with member "m1" logged in
 * through SessionUtil and a ShopServer that stubs every endpoint the screen calls on open. A test
 * can re-stub a path before calling open() to change what the screen receives. Tests then drive
 * the screen by clicks, dialogs taken from ShadowDialog, toasts and started intents, and check the
 * request bodies the server recorded. The controller kept by launch() is what tearDown destroys,
 * so every test has to open the screen through launch() or open().
 */
package com.fenvavik.apps.module.product;

import static com.fenvavik.apps.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.groupBuy.GroupDetailActivity;
import com.fenvavik.apps.module.instant.MsgInstant;
import com.fenvavik.apps.module.pay.PayActivity;
import com.fenvavik.apps.shared.bean.SkuAmount;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shopserver.ShopServer;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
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
public class NewProductDetailActivityTest {

    /**
     * The SKU JSON is left unclosed so a test can append fields such as productType or
     * cGroupSkuInfo before adding the closing brace.
     */
    private static final String SKU = "{\"skuId\":\"s1\",\"productId\":\"p1\",\"storeId\":\"st1\",\"storeName\":\"旗舰店\",\"name\":\"面膜\","
            + "\"desc\":\"补水\",\"retailPrice\":9900,\"stock\":5,\"status\":1,\"quantity\":10,\"images\":[\"http://img/1.jpg\"]";
    /**
     * Also left unclosed, like the SKU string; setUp closes both with a plain "}".
     */
    private static final String PRODUCT = "{\"productId\":\"p1\",\"name\":\"面膜\",\"saleCount\":3,\"properties\":[],"
            + "\"skus\":[{\"skuId\":\"s1\",\"pvIds\":\"\"}],\"auths\":[{\"title\":\"正品保证\"}]";

    private ShopServer server;
    private ActivityController<NewProductDetailActivity> controller;

    @Before
    public void setUp() {
        // The user's id "m1" shows up in the view-record body and the invitation code "INV" in the
        // shared link.
        User user = new User();
        user.id = "m1";
        user.invitationCode = "INV";
        user.memberType = 1;
        SessionUtil.getInstance().setLoginUser(user);
        // Each path answers with a fixed body, covering every call the screen makes while it
        // opens.
        server = new ShopServer()
                .ok("product/getSkuById", SKU + "}")
                .ok("product/getDetailById", PRODUCT + "}")
                .ok("coupon/getProductCouponList", "[{\"couponId\":\"c1\",\"title\":\"满100减10\",\"cost\":1000}]")
                .ok("product/getProductComment", "{\"list\":[],\"total\":0}")
                .ok("product/getViewHistory", "{\"datas\":[{\"skuId\":\"s2\",\"name\":\"面霜\"}]}")
                .ok("product/addViewRecord", "{}")
                .ok("cart/getTotal", "{\"amount\":0}")
                .ok("cart/getAllList", "[]")
                .start();
    }

    @After
    public void tearDown() {
        // Destroying unregisters the screen from EventBus, so it cannot take a later test's events.
        controller.destroy();
        server.shutdown();
    }

    private NewProductDetailActivity open() {
        // Every test except the missing-SKU one opens the screen for SKU "s1".
        return launch(new Intent().putExtra("skuId", "s1"));
    }

    private NewProductDetailActivity launch(Intent intent) {
        // setup() runs the activity through create, start and resume; the controller is kept for
        // destroying in tearDown.
        controller = Robolectric.buildActivity(NewProductDetailActivity.class, intent).setup();
        return controller.get();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first view under root showing exactly this text. */
    private static View withText(View root, String text) {
        // Searches depth-first from root and returns the first view whose text equals the wanted
        // text exactly, or null when no view matches.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void showsTheProductAndRecordsTheView() {
        NewProductDetailActivity activity = open();

        assertEquals("补水", text(activity.getWindow().getDecorView(), R.id.tvDesc));
        assertEquals("销量：3件", text(activity.getWindow().getDecorView(), R.id.tvSales));
        assertEquals("正品保证", text(activity.getWindow().getDecorView(), R.id.tvProductAuth1));
        // The view record is a form body built from the session user's id and the launch SKU.
        assertEquals("memberId=m1&skuId=s1", server.last("product/addViewRecord").getBody().readUtf8());
        // the banner pages the SKU's images, as its counter counts them
        assertEquals("1/1", text(activity.getWindow().getDecorView(), R.id.tvBannerImageText));
        // The SKU has a single image, so the counter reads "1/1" and the pager holds one page.
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    @Test
    public void missingSkuIsRefused() {
        // Without a skuId extra the screen shows the "参数错误" toast and finishes.
        NewProductDetailActivity activity = launch(new Intent());

        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addToCartButtonAddsThroughTheSpecDialogAndUpdatesTheBadge() {
        // The cart total in this response, 3, is what the badge must show after adding.
        server.ok("cart/add", "{\"amount\":3}");
        NewProductDetailActivity activity = open();
        click(activity.findViewById(R.id.addToCartBtn));
        // The add button opens the spec dialog, and its confirm button sends the request with the
        // default quantity of 1.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));

        assertEquals("skuId=s1&amount=1", server.last("cart/add").getBody().readUtf8());
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.cartBtnBadgeTv));
        // Adding to the cart keeps the user on this screen, so no activity is started.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void specDialogMarksOnlyTheSkusOwnValues() {
        // The SKU's pvIds "11,2" contain the id "11" ("大") but not the id "1" ("小"). That id is
        // only a substring of "11", so the dialog has to match whole ids for "小" to stay
        // unselected.
        server.ok("product/getDetailById", "{\"productId\":\"p1\",\"properties\":[{\"name\":\"规格\",\"values\":"
                + "[{\"id\":\"11\",\"value\":\"大\"},{\"id\":\"1\",\"value\":\"小\"}]}],\"skus\":[{\"skuId\":\"s1\",\"pvIds\":\"11,2\"}]}");
        click(open().findViewById(R.id.addToCartBtn));

        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("已选：“大”", text(dialog, R.id.selectedTv));
        assertFalse(withText(dialog, "小").isSelected());
    }

    @Test
    public void cloudGroupIsStartedAndOpened() throws Exception {
        // The same cloud-group fragment is appended to both the SKU and the product JSON.
        String group = ",\"cGroupSkuInfo\":{\"skuPrices\":[{\"price\":5000}],\"activity\":{\"activityId\":\"ac1\",\"buyNum\":3}}";
        // productType 19 on the SKU is what the start-group layout is shown for in this test.
        server.ok("product/getSkuById", SKU + ",\"productType\":19" + group + "}")
                .ok("product/getDetailById", PRODUCT + group + "}")
                .ok("cloudGroup/add", "{\"cGroupCode\":\"G1\"}");
        NewProductDetailActivity activity = open();
        click(activity.findViewById(R.id.layoutStartGroup));
        // Confirming the spec dialog opens a second dialog, and its wjDialogConfirm button is what
        // sends cloudGroup/add.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirmBtn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wjDialogConfirm));

        String body = server.last("cloudGroup/add").getBody().readUtf8();
        // The body is JSON carrying the activity id from cGroupSkuInfo and the launch SKU; on
        // failure the assertion message shows it.
        assertTrue(body, body.contains("\"activityId\":\"ac1\"") && body.contains("\"skuId\":\"s1\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), next.getComponent().getClassName());
        // The group code returned by cloudGroup/add is passed on to the group detail screen.
        assertEquals("G1", next.getStringExtra("cGroupCode"));
    }

    @Test
    public void flashSaleEntryBuysAtOnce() {
        // The sale window runs from one hour before now to one hour after, in the "yyyy-MM-dd
        // HH:mm:ss" pattern, so the current time falls inside it.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        long now = System.currentTimeMillis();
        server.ok("product/getDetailById", PRODUCT + ",\"extType\":1,\"sellBegin\":\"" + format.format(new Date(now - 3600000))
                + "\",\"sellEnd\":\"" + format.format(new Date(now + 3600000)) + "\"}");
        // Posted as sticky before open(), so EventBus hands it to the screen once the screen
        // registers.
        EventBus.getDefault().postSticky(new MsgInstant(2));
        NewProductDetailActivity activity = open();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), next.getComponent().getClassName());
        // The immediate purchase goes to the pay screen with a quantity of 1.
        assertEquals(1, ((SkuAmount) next.getSerializableExtra("skuAmount")).amount);
    }

    @Test
    public void favouriteToggles() {
        server.ok("collect/addCollect", "{\"list\":[]}");
        NewProductDetailActivity activity = open();
        click(activity.findViewById(R.id.favBtn));

        // The favourite request sends only the SKU id, and the button turns selected after the
        // reply.
        assertEquals("skuId=s1", server.last("collect/addCollect").getBody().readUtf8());
        assertTrue(activity.findViewById(R.id.favBtn).isSelected());
    }

    @Test
    public void sharesTheLinkAndOpensThePoster() {
        NewProductDetailActivity activity = open();
        click(activity.findViewById(R.id.shareBtn));
        // Sharing starts a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The link is built from the SKU id "s1" and the user's invitation code "INV".
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://wx.shop.example/p/s1/INV"));

        click(activity.findViewById(R.id.qrCodeBtn));
        assertEquals(ProductQrcodeShowActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void contactsServiceAndOpensTheStore() {
        NewProductDetailActivity activity = open();
        click(activity.findViewById(R.id.serviceBtn));
        // The service button starts an intent whose data URI carries a "cs?msg=" query.
        assertTrue(shadowOf(activity).getNextStartedActivity().getData().toString().contains("cs?msg="));

        click(activity.findViewById(R.id.viewStoreProductBtn));
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewUpPriductListActivity.class.getName(), store.getComponent().getClassName());
        // The store id "st1" comes from the SKU response.
        assertEquals("st1", store.getStringExtra("storeId"));
    }

    @Test
    public void claimsACouponFromTheSheet() {
        server.ok("coupon/receiveCoupon", "{}");
        NewProductDetailActivity activity = open();
        click(activity.findViewById(R.id.couponLayout));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The coupon sheet's claim button is found by its "领取" label, not by an id.
        click(withText(sheet.getWindow().getDecorView(), "领取"));

        // The claim sends the couponId of the only coupon in the stubbed list.
        assertEquals("couponId=c1", server.last("coupon/receiveCoupon").getBody().readUtf8());
        assertEquals("领取成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pullDownShowsFootprints() {
        NewProductDetailActivity activity = open();
        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        // Two simulated seconds let the pull-down run and the history request answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // One history item in the stub gives the footprint title "(1/1)".
        assertTrue(withText(dialog.getWindow().getDecorView(), "我的足迹 (1/1)") != null);
    }

    @Test
    public void pullDownWithNoFootprintsStopsRefreshing() {
        server.ok("product/getViewHistory", "{\"datas\":[]}");
        SmartRefreshLayout refresh = (SmartRefreshLayout) open().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Two history requests are counted, one made while the screen opens and one for the pull;
        // with no items the refresh returns to the None state.
        assertEquals(2, server.count("product/getViewHistory"));
        assertEquals(RefreshState.None, refresh.getState());
    }
}
