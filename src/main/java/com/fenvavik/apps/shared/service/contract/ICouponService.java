package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.CloudMemberProfit;
import com.fenvavik.apps.shared.bean.CloudMemberProfitDetail;
import com.fenvavik.apps.shared.bean.CloudMemberProfitMonth;
import com.fenvavik.apps.shared.bean.CloudMemberProfitMonthEx;
import com.fenvavik.apps.shared.bean.Coupon;
import com.fenvavik.apps.shared.bean.SaleLog;
import com.fenvavik.apps.shared.bean.SaleProfit;
import com.fenvavik.apps.shared.bean.SaleProfitMemberType;
import com.fenvavik.apps.shared.bean.SaleReferrer;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.bean.body.CalcOrderCouponListBody;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Coupons, and the cloud promotion and sales rewards. Paths are relative to the base URL.
 */
public interface ICouponService {

    /**
     * 自动选择最优优惠券 for the order's skus (the body goes out as JSON)
     */
    @POST("coupon/automaticChooseCoupon")
    Observable<RequestResult<Coupon>> automaticChooseCoupon(@Body CalcOrderCouponListBody body);

    /**
     * 推广奖总览, type 1 待发放 / 2 待领取
     */
    @GET("cloudProfit/getMemberProfit")
    Observable<RequestResult<CloudMemberProfit>> getMemberProfit(@Query("type") int type);

    /**
     * 某月各会员的推广奖, month is yyyyMM
     */
    @GET("cloudProfit/getMemberProfitMonthList")
    Observable<RequestResult<PaginationEntity<CloudMemberProfitMonth, CloudMemberProfitMonthEx>>> getMemberProfitMonthList(@Query("type") int type, @Query("month") String month, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 商品可领优惠券
     */
    @GET("coupon/getProductCouponList")
    Observable<RequestResult<List<Coupon>>> getProductCouponList(@Query("productId") String productId);

    /**
     * 某推荐会员的进货明细, with that member as ex
     */
    @GET("saleProfit/getSaleLogList")
    Observable<RequestResult<PaginationEntity<SaleLog, SaleReferrer>>> getSaleLogList(@Query("memberType") int memberType, @Query("referrerMemberId") String referrerMemberId, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 销售奖总览
     */
    @GET("saleProfit/getSaleProfit")
    Observable<RequestResult<SaleProfit>> getSaleProfit(@Query("memberType") int memberType);

    /**
     * 销售奖可筛选的会员类型
     */
    @GET("saleProfit/getSaleProfitMemberType")
    Observable<RequestResult<List<SaleProfitMemberType>>> getSaleProfitMemberType();

    /**
     * 推荐会员列表
     */
    @GET("saleProfit/getSaleReferrer")
    Observable<RequestResult<PaginationEntity<SaleReferrer, Object>>> getSaleReferrer(@Query("memberType") int memberType, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 领取优惠券
     */
    @FormUrlEncoded
    @POST("coupon/receiveCoupon")
    Observable<RequestResult<Object>> receiveCoupon(@Field("couponId") String couponId);

    /**
     * 某月与某会员的推广奖明细, with that member's month row as ex
     */
    @GET("cloudProfit/getMemberProfitDetailList")
    Observable<RequestResult<PaginationEntity<CloudMemberProfitDetail, CloudMemberProfitMonth>>> getMemberProfitDetailList(@Query("type") int type, @Query("month") String month, @Query("otherMemberId") String otherMemberId, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 确认发放 (type 1) / 确认领取 (type 2) 推广奖
     */
    @FormUrlEncoded
    @POST("cloudProfit/confirmMemberProfit")
    Observable<RequestResult<Object>> confirmMemberProfit(@Field("type") int type, @Field("month") String month, @Field("otherMemberId") String otherMemberId);

    /**
     * 我的优惠券
     */
    @GET("coupon/getMyCouponList")
    Observable<RequestResult<List<Coupon>>> getMyCouponList();

    /**
     * 订单可用优惠券 for the order's skus (the body goes out as JSON)
     */
    @POST("coupon/getOrderCouponList")
    Observable<RequestResult<List<Coupon>>> getOrderCouponList(@Body CalcOrderCouponListBody body);
}
