package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.CommonExtra;
import com.fenvavik.apps.shared.bean.Profit;
import com.fenvavik.apps.shared.bean.ProfitData;
import com.fenvavik.apps.shared.bean.ProfitPoolData;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Balances and profit pools. Paths are relative to the base URL.
 */
public interface IBalanceService {

    /**
     * 余额、金币统计
     */
    @GET("balance/get")
    Observable<RequestResult<ProfitData>> get();

    /**
     * 分红池
     */
    @GET("balance/getProfitPool")
    Observable<RequestResult<ProfitPoolData>> getProfitPool();

    /**
     * 收益明细; a null type (money income) is left out of the query.
     */
    @GET("balance/getProfitList")
    Observable<RequestResult<PaginationEntity<Profit, CommonExtra>>> getProfitList(@Query("type") Integer type, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 分红池某月明细, month as yyyyMM
     */
    @GET("balance/getProfitPoolDetail")
    Observable<RequestResult<PaginationEntity<Profit, Object>>> getProfitPoolDetail(@Query("type") int type, @Query("month") String month, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);
}
