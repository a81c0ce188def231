package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.ApplicationInfo;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Upgrade applications (store owner, service provider). Paths are relative to the base URL.
 */
public interface IUpgradeService {

    /**
     * 我的升级申请进度
     */
    @GET("upgrade/getMyUpProgress")
    Observable<RequestResult<ApplicationInfo>> getMyUpProgress();

    /**
     * 提交升级申请
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("upgrade/upgrade")
    Observable<RequestResult<Object>> upgrade(@Body RequestBody body);
}
