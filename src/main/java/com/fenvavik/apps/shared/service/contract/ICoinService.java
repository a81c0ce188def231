package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.CoinActivityRecordDetail;
import com.fenvavik.apps.shared.bean.DuoBaoPeriodsDetail;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The coin draw (夺宝). Paths are relative to the base URL.
 */
public interface ICoinService {

    /**
     * 中奖记录详情
     */
    @GET("coin/getCoinActivityRecordDetail")
    Observable<RequestResult<CoinActivityRecordDetail>> getCoinActivityRecordDetail(@Query("logId") String logId);

    /**
     * 夺宝期数详情
     */
    @GET("coin/getDuoBaoPeriodsDetail")
    Observable<RequestResult<DuoBaoPeriodsDetail>> getDuoBaoPeriodsDetail(@Query("activityId") String activityId, @Query("periodsId") String periodsId);

    /**
     * 参与夺宝
     */
    @FormUrlEncoded
    @POST("coin/joinDuoBaoPeriods")
    Observable<RequestResult<Object>> joinDuoBaoPeriods(@Field("activityId") String activityId, @Field("periodsId") String periodsId);

    /**
     * 领取奖品 to the chosen address
     */
    @FormUrlEncoded
    @POST("coin/acceptPrize")
    Observable<RequestResult<Object>> acceptPrize(@Field("logId") String logId, @Field("addressId") String addressId);
}
