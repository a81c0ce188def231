package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.BodyInfo;
import com.fenvavik.apps.shared.bean.BodyInfoExtra;
import com.fenvavik.apps.shared.bean.BodyInfoHistoryEx;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Body-fat scale data. Paths are relative to the base URL.
 */
public interface IMemberBodyInfoService {

    /**
     * 上传一次称重数据, replies with the stored record
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberBodyInfo/addMemberData")
    Observable<RequestResult<BodyInfoExtra>> addMemberData(@Body RequestBody body);

    /**
     * 会员身体信息 (status 0: height, age and sex not set yet)
     */
    @GET("memberBodyInfo/getMemberBodyInfo")
    Observable<RequestResult<BodyInfo>> getMemberBodyInfo();

    /**
     * 称重历史, with the month summaries as ex
     */
    @GET("memberBodyInfo/getMemberDataList")
    Observable<RequestResult<PaginationEntity<BodyInfoExtra, List<BodyInfoHistoryEx>>>> getMemberDataList(@Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 保存身高、年龄、性别: json {age, sex, height}
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("memberBodyInfo/saveMemberBodyInfo")
    Observable<RequestResult<Object>> saveMemberBodyInfo(@Body RequestBody body);
}
