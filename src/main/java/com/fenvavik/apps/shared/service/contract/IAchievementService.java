package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.RegionArea;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Sales achievements. Paths are relative to the base URL.
 */
public interface IAchievementService {

    /**
     * 区域销售额, month is yyyyMM (null drops it)
     */
    @GET("achievement/getAddressDetail")
    Observable<RequestResult<RegionArea>> getAddressDetail(@Query("month") String month);
}
