/*
 * Starts the cloud SKU detail screen with a skuId and stockType. It checks that the stockType
 * reaches the query, that the SKU's properties appear, and that the first stock movement shows its
 * signed amount.
 */
package com.fenvavik.apps.module.cloud.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.cloud.Rows;
import com.fenvavik.apps.shopserver.ShopServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CloudPrdoctDetailActivityTest {

    private ShopServer server;

    @Before
    public void setUp() {
        server = new ShopServer().start();
    }

    @After
    public void tearDown() {
        server.shutdown();
    }

    @Test
    public void showsTheSkuAndItsStockMovements() {
        // One movement of -3 plus an ex block for the SKU header.
        server.ok("product/getMyCloudSkuDetailList", "{\"list\":[{\"stock\":-3,\"infoCode\":\"C1\",\"typeStr\":\"提货\"}],"
                + "\"ex\":{\"name\":\"面膜\",\"properties\":\"10片\",\"stockTypeStr\":\"新包装\"},\"page\":1,\"totalPage\":1}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CloudPrdoctDetailActivity.class)
                .putExtra("skuId", "s1").putExtra("stockType", 1);
        CloudPrdoctDetailActivity activity = Robolectric.buildActivity(CloudPrdoctDetailActivity.class, intent).setup().get();

        // The stockType extra 1 is passed straight into the query.
        assertEquals("1", server.last("product/getMyCloudSkuDetailList").getRequestUrl().queryParameter("stockType"));
        assertEquals("10片", ((TextView) activity.findViewById(R.id.tvProperty)).getText().toString());
        // The row is taken from the decor view, which holds the activity's list.
        TextView change = (TextView) Rows.row(activity.getWindow().getDecorView(), R.id.recyclerView, 0).findViewById(R.id.tvMoney);
        // A negative change shows with its sign and no other formatting.
        assertEquals("-3", change.getText().toString());
    }
}
