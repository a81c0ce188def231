/*
 * Lazily builds one shared Retrofit instance and hands out service proxies from it. Gson converts
 * the bodies, and RxJava 2 call adapters let service methods return Observables.
 */
package com.fenvavik.apps.shared.manager;

import com.fenvavik.apps.MyApplication;
import com.fenvavik.apps.R;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit service objects. The server's base URL is the string resource api_base_url.
 */
public class ServiceManager {

    private static ServiceManager instance;

    private final Retrofit mRetrofit;

    private ServiceManager() {
        // The base URL is read once, on the first getInstance, so MyApplication must already be
        // set up. Retrofit rejects a base URL that does not end in a slash.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(MyApplication.getInstance().getString(R.string.api_base_url))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static synchronized ServiceManager getInstance() {
        if (instance == null) {
            instance = new ServiceManager();
        }
        return instance;
    }

    /**
     * Each call builds a new proxy on the shared Retrofit instance.
     */
    public <T> T createService(Class<T> service) {
        return mRetrofit.create(service);
    }
}
