package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.MainAdModel;
import com.fenvavik.apps.shared.bean.RedDialog;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import retrofit2.http.GET;

/**
 * Pop-up ads of the main screen. Paths are relative to the base URL.
 */
public interface IAdService {

    /**
     * 首页广告弹窗
     */
    @GET("ad/getMainAd")
    Observable<RequestResult<MainAdModel>> getMainAd();

    /**
     * 红包弹窗
     */
    @GET("ad/getRedDialog")
    Observable<RequestResult<RedDialog>> getRedDialog();
}
