/*
 * Sends coupon claims through the shared Retrofit service and shows a success toast, so screens
 * can call getCoupon without handling the reply.
 */
package com.fenvavik.apps.shared.service;

import android.content.Context;

import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.util.ToastUtil;

/**
 * Coupon actions shared by several screens.
 */
public class CouponService {

    /**
     * Claims the coupon for the logged-in member.
     */
    public static void getCoupon(final Context context, String couponId) {
        // Only onSuccess is overridden, so a failed claim is left to BaseRequestListener's own
        // error handling. The toast uses the caller's context.
        APIManager.startRequest(ServiceManager.getInstance().createService(ICouponService.class).receiveCoupon(couponId),
                new BaseRequestListener<Object>(context) {
                    @Override
                    public void onSuccess(Object result) {
                        ToastUtil.success(context, "领取成功");
                    }
                });
    }
}
