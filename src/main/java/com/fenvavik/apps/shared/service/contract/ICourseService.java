package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.module.community.Course;
import com.fenvavik.apps.shared.bean.SchoolCategory;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Study-centre courses. Paths are relative to the base URL.
 */
public interface ICourseService {

    /**
     * 干货列表 of a category; a null keyword drops the parameter
     */
    @GET("course/getGanhuoList")
    Observable<RequestResult<PaginationEntity<Course, Object>>> getGanhuoList(@Query("categoryId") String categoryId, @Query("keyword") String keyword, @Query("pageSize") int pageSize, @Query("pageOffset") int pageOffset);

    /**
     * 学习中心分类
     */
    @GET("course/getCategoryList")
    Observable<RequestResult<List<SchoolCategory>>> getCategoryList();
}
