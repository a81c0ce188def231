package com.fenvavik.apps.module.community;

import com.fenvavik.apps.shared.bean.Author;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import java.util.List;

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

    /**
     * 发布动态: type is the picker's (0/1 images, 2 a video, 3 a link post), urls the uploaded
     * files; linkUrl only for a link post
     */
    @FormUrlEncoded
    @POST("community/publish")
    Observable<RequestResult<Object>> publish(@Field("type") int type, @Field("content") String content, @Field("urls") List<String> urls, @Field("linkUrl") String linkUrl);
}
