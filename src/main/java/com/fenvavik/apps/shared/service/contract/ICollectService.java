package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Favourites. Paths are relative to the base URL.
 */
public interface ICollectService {

    /**
     * 收藏 / 取消收藏: url is "collect/addCollect" or "collect/delCollect"
     */
    @FormUrlEncoded
    @POST
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> changeCollect(@Url String url, @Field("skuId") String skuId);
}
