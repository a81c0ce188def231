package com.fenvavik.apps.shared.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.fenvavik.apps.module.pay.PayMsg;
import com.fenvavik.apps.shared.bean.Order;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Alipay through the Alipay SDK. resultStatus 9000 means paid and posts PayMsg action 2; any other
 * status leaves the order unpaid.
 */
public class AliPayUtils {

    private static final int ACTION_ALIPAY = 2;

    public static void pay(final Context context, Order order, String payType) {
        final String orderInfo = order.orderMain.orderCode;
        // PayTask blocks until Alipay answers, so it runs off the main thread.
        Observable.fromCallable(() -> new PayTask((Activity) context).payV2(orderInfo, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Map<String, String>>() {
                    @Override
                    public void accept(Map<String, String> result) {
                        if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                            EventBus.getDefault().post(new PayMsg(ACTION_ALIPAY));
                        } else {
                            ToastUtil.error(context, "支付未完成");
                        }
                    }
                });
    }
}
