/*
 * Starts an order's payment in one of two ways. A balance payment is sent to the server through
 * IOrderService and, on success, announced with a toast and an EventBus PayMsg. The two web
 * payments open WebViewActivity on the server's cashier page, built from the API base URL, a pay
 * type code and the order code. Every path reads order.orderMain.orderCode, so it must be set.
 */
package com.fenvavik.apps.shared.util;

import android.content.Context;
import android.content.Intent;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.page.WebViewActivity;
import com.fenvavik.apps.module.pay.PayMsg;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Order;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IOrderService;

import org.greenrobot.eventbus.EventBus;

/**
 * Payments run by the shop server: balance payment, and the WeChat / Alipay web cashier pages.
 */
public class PayUtil {

    private static final int ACTION_BALANCE = 3;

    /**
     * Pays from the account balance; success posts PayMsg action 3.
     */
    public static void payBalance(final Context context, Order order) {
        APIManager.startRequest(
                ServiceManager.getInstance().createService(IOrderService.class).payByBalance(order.orderMain.orderCode),
                new BaseRequestListener<Object>(context) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.success(context, "支付成功");
                        // Whichever screen started the payment, listeners on the default bus learn
                        // of the result from this event, not from a return value.
                        EventBus.getDefault().post(new PayMsg(ACTION_BALANCE));
                    }
                });
    }

    public static void payByWebWepay(Context context, Order order) {
        // The cashier URL gets payType 4 here and 5 for Alipay; no other pay type code is sent
        // from this class.
        openCashier(context, order, 4);
    }

    public static void payByWebAlipay(Context context, Order order) {
        openCashier(context, order, 5);
    }

    /**
     * Opens the server's web cashier page for the order and pay type.
     */
    private static void openCashier(Context context, Order order, int payType) {
        Intent intent = new Intent(context, WebViewActivity.class);
        // For example, pay type 5 and order code A1 give the base URL followed by
        // pay/webPay?payType=5&orderCode=A1; the order code is appended as it stands, without URL
        // encoding.
        intent.putExtra("url", context.getString(R.string.api_base_url) + "pay/webPay?payType=" + payType
                + "&orderCode=" + order.orderMain.orderCode);
        context.startActivity(intent);
    }
}
