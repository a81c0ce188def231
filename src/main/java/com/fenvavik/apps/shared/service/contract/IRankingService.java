package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.component.Ranking;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Sales ranking. Paths are relative to the base URL.
 */
public interface IRankingService {

    /**
     * 销售排名 of a month for one member type
     */
    @GET("ranking/getList")
    Observable<RequestResult<List<Ranking>>> getList(@Query("systemType") int systemType, @Query("month") String month, @Query("memberType") int memberType);
}
