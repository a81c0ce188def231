package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.page.bean.Element;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Custom page layouts. Paths are relative to the base URL.
 */
public interface IPageService {

    /**
     * 店铺页面配置
     */
    @GET("page/getPageStoreConfig")
    Observable<RequestResult<List<Element>>> getPageStoreConfig(@Query("storeId") String storeId);
}
