package com.fenvavik.apps.shared.manager;

import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.google.gson.Gson;

import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Starts service calls: the request runs on an io thread and its reply is delivered on the main thread.
 */
public class APIManager {

    public static <T> void startRequest(Observable<RequestResult<T>> observable, Observer<RequestResult<T>> listener) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /** A JSON request body made from the given fields, for @Body parameters. */
    public static RequestBody buildJsonBody(Map<String, Object> params) {
        return RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(params));
    }
}
