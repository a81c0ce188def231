package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.shared.bean.CalcShipType;
import com.fenvavik.apps.shared.bean.Order;
import com.fenvavik.apps.shared.bean.OrderCount;
import com.fenvavik.apps.shared.bean.OrderResponse;
import com.fenvavik.apps.shared.bean.OrderVouchers;
import com.fenvavik.apps.shared.bean.SkuAmount;
import com.fenvavik.apps.shared.bean.Ticket;
import com.fenvavik.apps.shared.bean.UploadResponse;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Orders. Paths are relative to the base URL.
 */
public interface IOrderService {

    /**
     * 上传付款凭证: json {orderCode, tickets}
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("order/addOrderTicket")
    Observable<RequestResult<Object>> addOrderTicket(@Body RequestBody body);

    /**
     * 可用提货券 for the given skus (the list goes out as JSON)
     */
    @POST("order/calcOrderVouchersList")
    Observable<RequestResult<OrderVouchers>> calcOrderVouchersList(@Body ArrayList<SkuAmount> products);

    /**
     * 可选的配送方式: json {products}
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("order/calcShipTypeList")
    Observable<RequestResult<CalcShipType>> calcShipTypeList(@Body RequestBody body);

    /**
     * 查询订单是否已支付; success means paid
     */
    @GET("order/checkOrderPayStatus")
    Observable<RequestResult<Object>> checkOrderPayStatus(@Query("orderCode") String orderCode);

    /**
     * 下单: url is "order/add", "groupOrder/add" or "groupOrder/addJoinGroup"
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST
    Observable<RequestResult<OrderResponse>> create(@Url String url, @Body RequestBody body);

    /**
     * 订单详情
     */
    @GET("order/getOrderByOrderCode")
    Observable<RequestResult<Order>> getOrderByCode(@Query("orderCode") String orderCode);

    /**
     * 订单详情 from "order/getOrderByOrderCode" or "cloudOrder/getOrderDetail"; role is "buyer" or ""
     */
    @GET
    Observable<RequestResult<Order>> getOrderByCodeUrl(@Url String url, @Query("orderCode") String orderCode, @Query("role") String role);

    /**
     * 各状态订单数量
     */
    @GET("order/getOrderCount")
    Observable<RequestResult<OrderCount>> getOrderCount();

    /**
     * 付款凭证列表
     */
    @GET("order/getOrderTicketList")
    Observable<RequestResult<List<Ticket>>> getOrderTicketList(@Query("orderCode") String orderCode, @Query("buyerMemberId") String buyerMemberId);

    /**
     * 云仓提货下单
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("cloudOrder/takeGoods")
    Observable<RequestResult<OrderResponse>> takeGoods(@Body RequestBody body);

    /**
     * 余额支付
     */
    @FormUrlEncoded
    @POST("order/payByBalance")
    Observable<RequestResult<Object>> payByBalance(@Field("orderCode") String orderCode);

    /**
     * 上传图片 (payment vouchers), replies with the stored url
     */
    @Multipart
    @POST("upload/image")
    Observable<RequestResult<UploadResponse>> uploadImage(@Part MultipartBody.Part file);

    /**
     * 订单操作 (取消、确认收货、提醒发货、确认收款): url such as "order/cancelOrder", "order/finishOrder",
     * "order/remindShip", "cloudOrder/cancelOrder", "cloudOrder/finishOrder", "cloudOrder/acceptMoney"
     */
    @FormUrlEncoded
    @POST
    Observable<RequestResult<Object>> orderAction(@Url String url, @Field("orderCode") String orderCode);

    /**
     * 申请退款/退货, refundType 1 money, 2 goods
     */
    @FormUrlEncoded
    @POST("refund/apply")
    Observable<RequestResult<Object>> applyRefund(@Field("orderCode") String orderCode, @Field("refundType") int refundType, @Field("reason") String reason);

    /**
     * 退款操作: url such as "refund/cancel", "refund/agree", "refund/confirmReceive"
     */
    @FormUrlEncoded
    @POST
    Observable<RequestResult<Object>> refundAction(@Url String url, @Field("refundId") String refundId);

    /**
     * 填写退货物流
     */
    @FormUrlEncoded
    @POST("refund/addExpress")
    Observable<RequestResult<Object>> addRefundExpress(@Field("refundId") String refundId, @Field("expressName") String expressName, @Field("expressCode") String expressCode);

    /**
     * 云仓会员订单; a null status lists all
     */
    @GET("cloudOrder/getVipCloudOrderList")
    Observable<RequestResult<PaginationEntity<Order, Object>>> getVipCloudOrderList(@Query("status") Integer status, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);
}
