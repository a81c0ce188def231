package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.Freight;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Freight. Paths are relative to the base URL.
 */
public interface IFreightService {

    /**
     * 计算运费: json {addressId, products, isGroup, type?, shipType?}
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("freight/calculate")
    Observable<RequestResult<Freight>> calculate(@Body RequestBody body);
}
