/*
 * Wraps IProductService calls for places without an Activity, so each request listener is built on
 * the application context. A result reaches its BaseCallback only on success; on failure the
 * caller is not called back.
 */
package com.fenvavik.apps.shared.service;

import com.fenvavik.apps.MyApplication;
import com.fenvavik.apps.shared.basic.BaseCallback;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.contract.IProductService;

/**
 * Product lookups for callers without a screen of their own.
 */
public class ProductService {

    /**
     * Records that the member viewed the SKU (the footprint list). Failures are ignored.
     */
    public static void addViewRecord(String memberId, String skuId) {
        APIManager.startRequest(service().addViewRecord(memberId, skuId),
                new BaseRequestListener<Object>(MyApplication.context) {
                    // This empty override replaces BaseRequestListener's error handling, so a
                    // failed record is dropped without notice.
                    @Override
                    public void onError(Throwable e) {
                    }
                });
    }

    public static void getSkuInfoById(String skuId, final BaseCallback<SkuInfo> callback) {
        APIManager.startRequest(service().getSkuById(skuId, 0), new BaseRequestListener<SkuInfo>(MyApplication.context) {
            @Override
            public void onSuccess(SkuInfo result) {
                // Runs on the main thread, because APIManager delivers replies there.
                callback.callback(result);
            }
        });
    }

    public static void getProductInfoById(String productId, final BaseCallback<Product> callback) {
        APIManager.startRequest(service().getDetailById(productId), new BaseRequestListener<Product>(MyApplication.context) {
            @Override
            public void onSuccess(Product result) {
                callback.callback(result);
            }
        });
    }

    /**
     * Builds a new service proxy on each call, from the shared Retrofit instance.
     */
    private static IProductService service() {
        return ServiceManager.getInstance().createService(IProductService.class);
    }
}
