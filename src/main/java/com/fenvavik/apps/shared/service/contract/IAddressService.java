package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.Address;
import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.bean.body.SaveIdentityCardBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Delivery addresses. Paths are relative to the base URL.
 */
public interface IAddressService {

    /**
     * 默认收货地址
     */
    @GET("address/getDefault")
    Observable<RequestResult<Address>> getDefaultAddress();

    /**
     * 保存身份证号 (the body goes out as JSON)
     */
    @POST("address/saveIdentityCard")
    Observable<RequestResult<Object>> saveIdentityCard(@Body SaveIdentityCardBody body);

    /**
     * 收货地址列表
     */
    @GET("address/list")
    Observable<RequestResult<List<Address>>> getAddressList();
}
