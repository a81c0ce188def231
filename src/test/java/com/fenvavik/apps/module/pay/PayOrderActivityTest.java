/*
 * Robolectric tests of the pay-order screen. With an order code and the freight type, it loads the
 * cloud order as buyer and shows the freight label and amount. It refuses to pay until a pay type
 * is picked, and after Alipay is picked it reports the payment as unfinished without opening
 * another screen. Without an order code, it shows a parameter error and finishes. tearDown
 * destroys the controller kept in a field, so every test has to assign it.
 */
package com.fenvavik.apps.module.pay;

import static com.fenvavik.apps.Clicks.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {

    private ShopServer server;
    private ActivityController<PayOrderActivity> controller;

    @Before
    public void setUp() {
        // Cloud order C1 totals 1200 hundredths, and Alipay, payType 2, is the only pay type
        // offered.
        server = new ShopServer()
                .ok("cloudOrder/getOrderDetail", "{\"orderMain\":{\"orderCode\":\"C1\",\"totalMoney\":1200}}")
                .ok("payConfig/getPayTypeList", "[{\"payType\":2,\"name\":\"支付宝\"}]")
                .ok("balance/get", "{\"availableMoney\":0}")
                .start();
    }

    @After
    public void tearDown() {
        controller.destroy();
        server.shutdown();
    }

    @Test
    public void freightOfACloudOrderIsPaidWithAlipayAndStaysUnpaid() {
        // PAY_FREGIHT selects freight payment; with yunCangType set, the order comes from
        // cloudOrder/getOrderDetail.
        Intent intent = new Intent().putExtra("orderCode", "C1").putExtra("type", PayOrderActivity.PAY_FREGIHT)
                .putExtra("yunCangType", 1);
        controller = Robolectric.buildActivity(PayOrderActivity.class, intent).setup();
        PayOrderActivity activity = controller.get();

        assertEquals("buyer", server.last("cloudOrder/getOrderDetail").getRequestUrl().queryParameter("role"));
        assertEquals("运费", ((TextView) activity.findViewById(R.id.tvPayTip)).getText().toString());
        // 1200 hundredths is 12 in the price text, and the check only looks for that substring.
        assertTrue(((TextView) activity.findViewById(R.id.priceTv)).getText().toString().contains("12"));

        click(activity.findViewById(R.id.confirmBtn));
        // With no pay type picked yet, confirm only shows a toast.
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        // Pay-type views are tagged with their payType, so tag 2 is Alipay.
        click(activity.findViewById(R.id.layoutPayType).findViewWithTag(2));
        click(activity.findViewById(R.id.confirmBtn));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void missingOrderCodeIsRefused() {
        server.ok("order/getOrderByOrderCode", "{\"orderMain\":{\"totalMoney\":0}}");
        // Started with no extras, so there is no orderCode.
        controller = Robolectric.buildActivity(PayOrderActivity.class).setup();
        PayOrderActivity activity = controller.get();

        assertEquals("参数错误", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }
}
