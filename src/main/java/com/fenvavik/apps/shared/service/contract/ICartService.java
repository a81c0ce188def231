package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.CartAmount;
import com.fenvavik.apps.shared.bean.CartStore;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The shopping cart. Paths are relative to the base URL.
 */
public interface ICartService {

    /**
     * 加入购物车, replies with the new cart amount
     */
    @FormUrlEncoded
    @POST("cart/add")
    Observable<RequestResult<CartAmount>> addToCart(@Field("skuId") String skuId, @Field("amount") int amount);

    /**
     * 购物车列表 (per store)
     */
    @GET("cart/getAllList")
    Observable<RequestResult<List<CartStore>>> getAllList();

    /**
     * 购物车中指定的sku, skuIds comma separated
     */
    @GET("cart/getListBySkuIds")
    Observable<RequestResult<List<CartStore>>> getListBySkuIds(@Query("skuIds") String skuIds);

    /**
     * 购物车商品数量
     */
    @GET("cart/getTotal")
    Observable<RequestResult<CartAmount>> getTotal();

    /**
     * 修改购物车商品数量
     */
    @FormUrlEncoded
    @POST("cart/update")
    Observable<RequestResult<CartAmount>> updateCartItem(@Field("skuId") String skuId, @Field("amount") int amount);
}
