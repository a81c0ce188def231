package com.fenvavik.apps.module.community;

import com.fenvavik.apps.shared.bean.Author;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The community. Paths are relative to the base URL.
 */
public interface ICommunityService {

    /**
     * 屏蔽的作者列表
     */
    @GET("community/getHideAuthorList")
    Observable<RequestResult<PaginationEntity<Author, Object>>> getHideAuthorList(@Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 取消屏蔽作者
     */
    @FormUrlEncoded
    @POST("community/showAuthor")
    Observable<RequestResult<Object>> showAuthor(@Field("authorId") String authorId);
}
