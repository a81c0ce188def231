package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.CloudGroup;
import com.fenvavik.apps.shared.bean.CloudGroupDetail;
import com.fenvavik.apps.shared.bean.CloudSkuDetail;
import com.fenvavik.apps.shared.bean.CloudStock;
import com.fenvavik.apps.shared.bean.Keyword;
import com.fenvavik.apps.shared.bean.PopupOrderList;
import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.bean.ProductComment;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.UpdateSkuPack;
import com.fenvavik.apps.shared.bean.ViewHistory;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Products, skus, the cloud warehouse and cloud group buys. Paths are relative to the base URL.
 */
public interface IProductService {

    /**
     * 开云仓拼团: json {activityId, skuId}
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cloudGroup/add")
    Observable<RequestResult<CloudGroup>> addCloudGroup(@Body RequestBody body);

    /**
     * 云仓拼团详情
     */
    @GET("cloudGroup/getDetail")
    Observable<RequestResult<CloudGroupDetail>> getCloudGroupDetail(@Query("cGroupCode") String cGroupCode);

    /**
     * 我的拼团
     */
    @GET("cloudGroup/getMyGroupList")
    Observable<RequestResult<PaginationEntity<CloudGroup, Object>>> getMyCloudGroupList(@Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 可开团的云仓商品
     */
    @GET("cloudGroup/getSkuList")
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> getCloudGroupSkuList(@Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 商品(spu)详情
     */
    @GET("product/getDetailById")
    Observable<RequestResult<Product>> getDetailById(@Query("productId") String productId);

    /**
     * 热门搜索词
     */
    @GET("product/getHotKeywords")
    Observable<RequestResult<List<Keyword>>> getHotKeywords();

    /**
     * 会员某sku的云仓库存
     */
    @GET("product/getMemberCloudSkuStock")
    Observable<RequestResult<CloudStock>> getMemberCloudSkuStock(@Query("skuId") String skuId, @Query("stockType") int stockType);

    /**
     * 我的云仓某sku的库存明细, with the sku as ex
     */
    @GET("product/getMyCloudSkuDetailList")
    Observable<RequestResult<PaginationEntity<CloudSkuDetail, SkuInfo>>> getMyCloudSkuDetailList(@Query("skuId") String skuId, @Query("stockType") int stockType, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 我的云仓; a null keyword drops the parameter
     */
    @GET("product/getMyCloudSkuList")
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> getMyCloudSkuList(@Query("keyword") String keyword, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 最近订单轮播
     */
    @GET("product/getPopupOrderList")
    Observable<RequestResult<PopupOrderList>> getPopupOrderList(@Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 商品评价
     */
    @GET("product/getProductComment")
    Observable<RequestResult<PaginationEntity<ProductComment, Object>>> getProductComment(@Query("productId") String productId, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * sku详情; type is 1 when buying now, 0 on the detail page
     */
    @GET("product/getSkuById")
    Observable<RequestResult<SkuInfo>> getSkuById(@Query("skuId") String skuId, @Query("type") int type);

    /**
     * 按所选规格值查sku, propertyValueIds comma separated
     */
    @GET("product/getSkuByPropertyValueIds")
    Observable<RequestResult<SkuInfo>> getSkuByPropertyValueIds(@Query("productId") String productId, @Query("propertyValueIds") String propertyValueIds);

    /**
     * 我的足迹
     */
    @GET("product/getViewHistory")
    Observable<RequestResult<ViewHistory>> getViewHistory();

    /**
     * 商品搜索
     */
    @GET("product/search")
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> search(@Query("keyword") String keyword, @Query("pageOffset") int pageOffset);

    /**
     * 推送商品搜索
     */
    @GET("product/searchPush")
    Observable<RequestResult<PaginationEntity<SkuInfo, Object>>> searchPush(@Query("keyword") String keyword, @Query("pageOffset") int pageOffset);

    /**
     * 云仓库存升级新包装, creates an order to pay
     */
    @FormUrlEncoded
    @POST("product/updateSkuPack")
    Observable<RequestResult<UpdateSkuPack>> updateSkuPack(@Field("skuId") String skuId, @Field("stockType") int stockType, @Field("isUpdate") String isUpdate);

    /**
     * 添加浏览记录 (足迹)
     */
    @FormUrlEncoded
    @POST("product/addViewRecord")
    Observable<RequestResult<Object>> addViewRecord(@Field("memberId") String memberId, @Field("skuId") String skuId);
}
