/*
 * Robolectric tests of the checkout screen. setUp logs in user m1 and stubs every lookup the
 * screen makes on start: a default address, zero freight, no vouchers, two pay types (balance 3
 * and WeChat 6), and an order/add reply for O1. buy adds the product and order stubs for a given
 * price and cross-border flag, then starts checkout for two units of s1. placeOrder taps confirm
 * and then the dialog's confirm. Tests re-register single paths to change one reply, and tearDown
 * destroys the controller each test builds.
 */
package com.fenvavik.apps.module.pay;

import static com.fenvavik.apps.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.order.OrderDetailActivity;
import com.fenvavik.apps.module.pay.activity.PayResultActivity;
import com.fenvavik.apps.shared.bean.SkuAmount;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shopserver.ShopServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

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
public class PayActivityTest {

    /**
     * The default address, whose addressId a1 must appear in the order body.
     */
    private static final String ADDRESS = "{\"addressId\":\"a1\",\"contacts\":\"张三\",\"phone\":\"13800000000\",\"province\":\"广东\",\"detail\":\"1号\"}";

    private ShopServer server;
    private ActivityController<PayActivity> controller;

    @Before
    public void setUp() {
        User user = new User();
        user.id = "m1";
        SessionUtil.getInstance().setLoginUser(user);
        // A later call to ok on the same path replaces that path's reply, which
        // orderNeedsAnAddress relies on to remove the address.
        server = new ShopServer()
                .ok("address/getDefault", ADDRESS)
                .ok("freight/calculate", "{\"freight\":0}")
                .ok("order/calcOrderVouchersList", "{\"list\":[],\"totalBean\":{\"num\":0}}")
                .ok("coupon/automaticChooseCoupon", "null")
                .ok("sysConfig/getMemberRatio", "[]")
                .ok("sysConfig/getScoreStat", "{}")
                .ok("user/getUserInfo", "{\"id\":\"m1\"}")
                .ok("payConfig/getPayTypeList", "[{\"payType\":3,\"name\":\"余额支付\"},{\"payType\":6,\"name\":\"微信支付\"}]")
                .ok("balance/get", "{\"availableMoney\":5000}")
                .ok("order/add", "{\"orderCode\":\"O1\",\"orderType\":1}")
                .start();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.shutdown();
    }

    /**
     * price is in hundredths and goes into both the SKU and the order lookup; isCross 1 marks the
     * SKU as cross-border.
     */
    private PayActivity buy(long price, int isCross) {
        server.ok("product/getSkuById", "{\"skuId\":\"s1\",\"storeName\":\"旗舰店\",\"name\":\"面膜\",\"retailPrice\":" + price
                + ",\"stock\":9,\"isCross\":" + isCross + "}");
        server.ok("order/getOrderByOrderCode", "{\"orderMain\":{\"orderCode\":\"O1\",\"totalMoney\":" + price + "}}");
        // from=buy with a SkuAmount starts a single-product checkout for two units of s1.
        Intent intent = new Intent().putExtra("from", "buy").putExtra("skuAmount", new SkuAmount("s1", 2));
        controller = Robolectric.buildActivity(PayActivity.class, intent).setup();
        return controller.get();
    }

    private void placeOrder(PayActivity activity) {
        click(activity.findViewById(R.id.confirmBtn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.wjDialogConfirm));
    }

    @Test
    public void freeOrderIsPlacedAndOpensTheOrder() throws Exception {
        PayActivity activity = buy(0, 0);
        placeOrder(activity);

        String body = server.last("order/add").getBody().readUtf8();
        assertTrue(body, body.contains("\"addressId\":\"a1\"") && body.contains("\"amount\":2"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O1", next.getStringExtra("orderCode"));
    }

    @Test
    public void orderNeedsAnAddress() {
        // The default-address lookup now answers null, so there is no address to ship to.
        server.ok("address/getDefault", "null");
        placeOrder(buy(0, 0));

        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("order/add"));

        // A cloud pick-up is shipped too, so it needs the address as well.
        controller.destroy();
        // Clears earlier toasts, so the next check can only pass on a toast from the pick-up run.
        ShadowToast.reset();
        // yuncangType 2 makes the same checkout a cloud pick-up, which is checked against
        // cloudOrder/takeGoods.
        Intent pickUp = new Intent().putExtra("from", "buy").putExtra("skuAmount", new SkuAmount("s1", 2)).putExtra("yuncangType", 2);
        controller = Robolectric.buildActivity(PayActivity.class, pickUp).setup();
        placeOrder(controller.get());
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        assertEquals(0, server.count("cloudOrder/takeGoods"));
    }

    @Test
    public void eachPickUpVoucherTakesOffItsOwnProduct() {
        // Cart checkout of s1 at 5000 and s2 at 3000, one of each, with a single pick-up voucher
        // tied to s2.
        server.ok("cart/getListBySkuIds", "[{\"name\":\"旗舰店\",\"products\":[{\"skuId\":\"s1\",\"retailPrice\":5000,\"amount\":1},"
                + "{\"skuId\":\"s2\",\"retailPrice\":3000,\"amount\":1}]}]")
                .ok("order/calcOrderVouchersList", "{\"list\":[{\"goodsId\":\"s2\"}],\"totalBean\":{\"num\":1}}");
        Intent intent = new Intent().putExtra("from", "cart").putStringArrayListExtra("skuIds", new ArrayList<>(Arrays.asList("s1", "s2")));
        controller = Robolectric.buildActivity(PayActivity.class, intent).setup();

        // The voucher takes off s2's own price: 5000 + 3000 - 3000 = 5000 hundredths, shown as
        // ¥50.00.
        assertEquals("¥50.00", ((TextView) controller.get().findViewById(R.id.totalTv)).getText().toString());
    }

    @Test
    public void crossBorderOrderNeedsTheSavedIdCard() throws Exception {
        server.ok("address/saveIdentityCard", "{}");
        // The SKU is cross-border and no ID card has been saved, so placing the order is refused
        // with a toast.
        PayActivity activity = buy(0, 1);
        placeOrder(activity);
        assertEquals("请先填写并保存收件人的身份证信息", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.et_idCard)).setText("440101199001011234");
        click(activity.findViewById(R.id.tvCardSave));

        assertTrue(server.last("address/saveIdentityCard").getBody().readUtf8().contains("440101199001011234"));
        // After the save, the layout that shows the saved ID card becomes visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_idCardRead).getVisibility());
    }

    @Test
    public void balancePaymentOpensThePayResult() throws Exception {
        server.ok("user/hasPassword", "{\"hasPassword\":true}").ok("order/payByBalance", "{}");
        // At 1000 the order is not free, so the chosen pay type is used; the stubbed balance of
        // 5000 covers it.
        PayActivity activity = buy(1000, 0);
        // Pay-type views are tagged with their payType, so tag 3 selects balance payment.
        click(activity.findViewById(R.id.layout_payType).findViewWithTag(3));
        placeOrder(activity);
        // Moves the main-looper clock 200 ms forward so that delayed work after the payment runs
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertEquals("orderCode=O1", server.last("order/payByBalance").getBody().readUtf8());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O1", next.getStringExtra("orderCode"));
    }

    @Test
    public void weChatPaymentLeavesTheOrderUnpaid() {
        PayActivity activity = buy(1000, 0);
        // Tag 6 selects WeChat payment.
        click(activity.findViewById(R.id.layout_payType).findViewWithTag(6));
        placeOrder(activity);

        // The order is still created, once, before the payment step fails.
        assertEquals(1, server.count("order/add"));
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
