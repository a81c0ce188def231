package com.fenvavik.apps.shared.util;

import android.content.Context;

import com.fenvavik.apps.shared.bean.Order;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat Pay through the WeChat Open SDK. The outcome comes back from WeChat as a PayMsg event;
 * when WeChat is missing or refuses the request nothing is paid and a toast says so.
 */
public class WePayUtils {

    private static IWXAPI sApi;

    public static void initWePay(Context context) {
        sApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), null);
    }

    public static void payByWeb(Context context, Order order, int payType) {
        if (sApi == null) {
            initWePay(context);
        }
        if (!sApi.isWXAppInstalled()) {
            ToastUtil.error(context, "请先安装微信");
            return;
        }
        PayReq req = new PayReq();
        req.extData = order.orderMain.orderCode;
        req.transaction = String.valueOf(payType);
        if (!sApi.sendReq(req)) {
            ToastUtil.error(context, "微信支付未完成");
        }
    }
}
