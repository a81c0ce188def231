package com.fenvavik.apps.shared.service;

import android.content.Context;
import android.content.Intent;

import com.fenvavik.apps.module.cloud.activity.UploadPayInfoActivity;
import com.fenvavik.apps.module.pay.PayOrderActivity;
import com.fenvavik.apps.shared.bean.Order;

/**
 * Opens the order payment screens.
 */
public class OrderService {

    /**
     * Pays an existing order on PayOrderActivity. selectType -1 lets the user choose the pay type;
     * update > 0 is the amount to pay without loading the order.
     */
    public static void viewPayActivity(Context context, String orderCode, int selectType, int type, long update) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("selectType", selectType);
        intent.putExtra("type", type);
        intent.putExtra("update", (int) update);
        context.startActivity(intent);
    }

    /**
     * Opens the offline-payment receipt upload for a cloud order; isOpenDetail shows the order
     * detail after the upload.
     */
    public static void uploadPayInfo(Context context, Order order, int yuncangType, boolean isOpenDetail) {
        Intent intent = new Intent(context, UploadPayInfoActivity.class);
        intent.putExtra("orderCode", order.orderMain.orderCode);
        intent.putExtra("yuncangType", yuncangType);
        intent.putExtra("orderType", 3);
        intent.putExtra("isUpload", true);
        intent.putExtra("isOpenDetail", isOpenDetail);
        context.startActivity(intent);
    }
}
