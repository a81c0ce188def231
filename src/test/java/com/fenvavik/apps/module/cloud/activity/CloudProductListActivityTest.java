/*
 * Tests the cloud stock list, which is started in setUp against one stubbed SKU. The tests cover
 * its stock label, keyword search, the upgrade flow that creates an order and opens payment, and
 * the row click that opens the product. The row helper lays out the list and returns the first
 * item each time it is called.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.Rows;
import com.fenvavik.apps.module.pay.PayOrderActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CloudProductListActivityTest {

    /**
     * One SKU, s1, with stock 5 and stockType 1. The tests rely on these values in the row, the
     * upgrade body and the row intent.
     */
    private static final String SKUS = "{\"list\":[{\"skuId\":\"s1\",\"name\":\"面膜\",\"stock\":5,\"stockType\":1,\"updateStatus\":1}],\"page\":1,\"totalPage\":1}";

    private ShopServer server;
    private CloudProductListActivity activity;

    @Before
    public void setUp() {
        server = new ShopServer().ok("product/getMyCloudSkuList", SKUS).start();
        // The activity is built in setUp, so its first list fetch has already been recorded when a
        // test starts.
        activity = Robolectric.buildActivity(CloudProductListActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    private View row() {
        return Rows.row(activity.getWindow().getDecorView(), R.id.recyclerView, 0);
    }

    @Test
    public void listsStockAndSearchesByKeyword() {
        // A stock of 5 shows as "云库存：5".
        assertEquals("云库存：5", ((TextView) row().findViewById(R.id.tvStock)).getText().toString());

        EditText keyword = (EditText) activity.findViewById(R.id.keywordEt);
        keyword.setText("面膜");
        // Simulates the keyboard's search action, which triggers a new fetch.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // Two fetches: the one from setUp and the search.
        assertEquals(2, server.count("product/getMyCloudSkuList"));
        assertEquals("面膜", server.last("product/getMyCloudSkuList").getRequestUrl().queryParameter("keyword"));
    }

    @Test
    public void upgradeCreatesAnOrderAndOpensItsPayment() throws Exception {
        // The upgrade reply carries the new order code U1.
        server.ok("product/updateSkuPack", "{\"orderCode\":\"U1\",\"totalMoney\":990}");
        row().findViewById(R.id.tvUpDate).performClick();
        // The upgrade request is sent only after the confirm button of the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.wjDialogConfirm).performClick();

        // The body is built from the row: skuId s1, stockType 1 and isUpdate=1.
        assertEquals("skuId=s1&stockType=1&isUpdate=1", server.last("product/updateSkuPack").getBody().readUtf8());
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen receives the order code from the upgrade reply.
        assertEquals("U1", pay.getStringExtra("orderCode"));
    }

    @Test
    public void rowOpensTheProductForPickUp() {
        row().performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("s1", intent.getStringExtra("skuId"));
        // A row click sets YunCangType to 2 and forwards the row's skuId and stockType 1.
        assertEquals(2, intent.getIntExtra("YunCangType", 0));
        assertEquals(1, intent.getIntExtra("stockType", 0));
    }
}
