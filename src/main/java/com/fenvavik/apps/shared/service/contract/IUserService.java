/*
 * Declares the HTTP endpoints the app calls for account, wallet, sign-in, family, store,
 * authorization and anti-fake features, for Retrofit to implement. Each method returns an RxJava
 * Observable of RequestResult<T>, so the Retrofit instance that creates this interface needs an
 * RxJava2 call adapter and a converter that can build RequestResult. Relative paths resolve
 * against that instance's base URL, and no request is sent until the Observable is subscribed.
 * Form calls use @FormUrlEncoded with @Field or @FieldMap, JSON calls take a ready okhttp3
 * RequestBody, and a few take a full caller-supplied @Url in place of a fixed path.
 */
package com.fenvavik.apps.shared.service.contract;

import com.fenvavik.apps.module.NearStore.model.NearStoreModel;
import com.fenvavik.apps.module.auth.model.AuthModel;
import com.fenvavik.apps.module.auth.model.CardDetailModel;
import com.fenvavik.apps.module.auth.model.CardItemModel;
import com.fenvavik.apps.module.qrcode.model.GetSubscribe;
import com.fenvavik.apps.module.user.model.SignModel;
import com.fenvavik.apps.module.user.model.UpMemberModel;
import com.fenvavik.apps.shared.bean.Antifake;
import com.fenvavik.apps.shared.bean.AppDowloadImage;
import com.fenvavik.apps.shared.bean.AuthorizedApplication;
import com.fenvavik.apps.shared.bean.BindPhoneMsgModel;
import com.fenvavik.apps.shared.bean.Charm;
import com.fenvavik.apps.shared.bean.CheckNumber;
import com.fenvavik.apps.shared.bean.ContributionAnalysis;
import com.fenvavik.apps.shared.bean.CustomerAnalysis;
import com.fenvavik.apps.shared.bean.Family;
import com.fenvavik.apps.shared.bean.FamilyOrder;
import com.fenvavik.apps.shared.bean.HasPasswordModel;
import com.fenvavik.apps.shared.bean.MemberAchievement;
import com.fenvavik.apps.shared.bean.MemberRatio;
import com.fenvavik.apps.shared.bean.MemberStore;
import com.fenvavik.apps.shared.bean.MyStatus;
import com.fenvavik.apps.shared.bean.PayTypeModel;
import com.fenvavik.apps.shared.bean.RuleIntro;
import com.fenvavik.apps.shared.bean.ScoreStat;
import com.fenvavik.apps.shared.bean.Sign;
import com.fenvavik.apps.shared.bean.Stat;
import com.fenvavik.apps.shared.bean.StoreFreight;
import com.fenvavik.apps.shared.bean.Unused;
import com.fenvavik.apps.shared.bean.UpgradePartner;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.UserToken;
import com.fenvavik.apps.shared.bean.VipTypeInfo;
import com.fenvavik.apps.shared.bean.WeChatLoginModel;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.api.RequestResult;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit.create(IUserService.class) builds the implementation. Retrofit checks that every method
 * has exactly one HTTP method annotation and that every parameter is annotated, so a new method
 * missing either fails when it is first used.
 */
public interface IUserService {


    /**
     * 获取关注二维码
     */
    @GET("user/getSubscribe")
    Observable<RequestResult<GetSubscribe>> getSubscribe();



    /**
     * A POST with no parameters. The payload is typed Object because no specific result type is
     * declared for it.
     */
    @POST("logout")
    Observable<RequestResult<Object>> logout();

    /**
     * 获取用户信息
     */
    @GET("user/getUserInfo")
    Observable<RequestResult<User>> getUserInfo();

    /**
     * 获取钱包信息
     */
    @GET("account/get")
    Observable<RequestResult<CardDetailModel>> getCard();

    /**
     * 上级
     */
    @GET("user/superior")
    Observable<RequestResult<User>> getSuperior();

    /**
     * 金币签到
     */
    @POST("coin/signInCoin")
    Observable<RequestResult<SignModel>> signInCoin();

    /**
     * 获取运营商集合
     */
    @GET("user/getVipTypeInfo")
    Observable<RequestResult<List<VipTypeInfo>>> getVipTypeInfo();

    /**
     * 获取积分统计
     */
    @GET("sysConfig/getScoreStat")
    Observable<RequestResult<ScoreStat>> getScoreStat();

    /**
     * 获取用户认证信息
     */
    @GET("auth/get")
    Observable<RequestResult<AuthModel>> getAuth();

    /**
     * 银行卡列表
     */
    @GET("bank/list")
    Observable<RequestResult<List<CardItemModel>>> getBankList();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("score/transferScore")
    Observable<RequestResult<Object>> transferScore(@Body RequestBody requestBody);

    /**
     * 获取所有大礼包
     */
    @GET("vouchers/unused")
    Observable<RequestResult<Unused>> getUnused();

    /**
     * 获取用户对应的上级
     */
    @GET("user/getUpMember")
    Observable<RequestResult<UpMemberModel>> getUpMember();


    /**
     * 积分签到
     */
    @POST("score/signin")
    Observable<RequestResult<SignModel>> sign();

    /**
     * Separate from sign() above: this posts to charm/sign-in, while sign() posts to score/signin.
     * The two are not interchangeable.
     */
    @POST("charm/sign-in")
    Observable<RequestResult<Object>> signin();

    @GET("charm/list")
    Observable<RequestResult<PaginationEntity<Charm, Object>>> getCharm(@Query("pageOffset") int offset, @Query("pageSize") int max);

    /**
     * 获取魅力值成长轨迹
     */
    @GET("charm/stat")
    Observable<RequestResult<Stat>> getStat();

    /**
     * 魅力值签到统计
     */
    @GET("charm/sign-in-stat")
    Observable<RequestResult<Sign>> getSigninStat();

    /**
     * 绑定手机号码
     */
    @FormUrlEncoded
    @POST("user/bingPhone")
    Observable<RequestResult<Object>> bindPhone(@Field("phone") String phone, @Field("checkNumber") String checkNumber, @Field("password") String password);

    /**
     * 校验用户信息
     */
    @FormUrlEncoded
    @POST("user/checkUserInfo")
    Observable<RequestResult<Object>> checkUserInfo(@Field("phone") String phone, @Field("checkNumber") String checkNumber, @Field("password") String password);

    /**
     * 转账
     */
    @FormUrlEncoded
    @POST("transfer/doTransfer")
    Observable<RequestResult<Object>> doTransfer(@Field("payeePhone") String payeePhone,
                                                 @Field("transferMoney") long transferMoney,
                                                 @Field("trsMemo") String trsMemo,
                                                 @Field("password") String password,
                                                 @Field("checkNumber") String checkNumber);

    /**
     * 我的状态
     */
    @GET("stat/myStat")
    Observable<RequestResult<MyStatus>> getMyStatus();

    /**
     * A GET with no parameters. Callers must use the method name exactly as spelled, hasPassowrd.
     */
    @GET("user/hasPassword")
    Observable<RequestResult<HasPasswordModel>> hasPassowrd();

    /**
     * The current password goes in the "password" field and the new one in "newPass". The path is
     * sent exactly as written, so the server must expose that spelling.
     */
    @FormUrlEncoded
    @POST("user/chagesUserPassowrd")
    Observable<RequestResult<Object>> editPassword(@Field("password") String password, @Field("newPass") String newPassword);

    /**
     * The form field name is case-sensitive on the wire and is sent as "nickName".
     */
    @FormUrlEncoded
    @POST("user/edit")
    Observable<RequestResult<Object>> editNickname(@Field("nickName") String nickname);

    /**
     * Sends the same three fields as bindPhone and checkUserInfo, but to user/changBindPhone. Only
     * the path tells the server which operation is meant.
     */
    @FormUrlEncoded
    @POST("user/changBindPhone")
    Observable<RequestResult<Object>> editPhone(@Field("phone") String phone, @Field("checkNumber") String checkNumber, @Field("password") String password);

    @GET("payConfig/getPayTypeList")
    Observable<RequestResult<List<PayTypeModel>>> getPayTypes(@Query("appType") int appType, @Query("type") String type, @Query(value = "orderCode") String orderCode, @Query(value = "isGroupProduct") Integer isGroupProduct, @Query(value = "productType") Integer productType);

    /**
     * 查询优选店铺详情
     */
    @GET("store/getNearByStoreDetail")
    Observable<RequestResult<NearStoreModel>> getNearByStoreDetail(@Query("memberId") String id);

    /**
     * 分享下载app的图片
     */
    @GET("config/app-download-image")
    Observable<RequestResult<AppDowloadImage>> getAppDowloadImage();

    /**
     * 查询优选店铺列表
     */
    @GET("store/getNearByStoreList")
    Observable<RequestResult<NearStoreModel>> getNearStoreModelList(@Query("lag") double longitude, @Query("lat") double latitude, @Query("province") String province, @Query("city") String city, @Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize);

    /**
     * 绑定手机号
     */
    @FormUrlEncoded
    @POST("user/firstBindPhone")
    Observable<RequestResult<BindPhoneMsgModel>> firstBindPhone(@Field("phone") String phone, @Field("checkNumber") String checkNumber, @Field("password") String password);

    /**
     * Each map entry becomes one form field. Retrofit throws IllegalArgumentException when the map
     * is null or holds a null key or value, so callers must filter out empty entries first.
     */
    @FormUrlEncoded
    @POST("user/add")
    Observable<RequestResult<Object>> register(@FieldMap HashMap<String, String> requestBody);

    /**
     * 通过手机验证码注册一键注册账号
     */
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=utf-8")
    @FormUrlEncoded
    @POST("user/addWithNoPass")
    Observable<RequestResult<CheckNumber>> registerNoPassword(@FieldMap HashMap<String, String> requestBody);

    /**
     * 获取会员等级和分成比例
     * attain level comm rate weight displayName
     */
    @GET("sysConfig/getMemberRatio")
    Observable<RequestResult<List<MemberRatio>>> getMemberRatio();

    /**
     * Looks up by the phone query parameter and returns the nested Family.DatasEntity type rather
     * than a whole Family.
     */
    @GET("user/getDirectMember")
    Observable<RequestResult<Family.DatasEntity>> getDirectMember(@Query("phone") String phone);

    /**
     * 获取家族列表
     * 普通用户不需要传level，其余都需要
     * level 1一级，2二级
     * 目前一级用于直推列表和直推订单，二级用于间推列表和间推订单
     * memberType 1普通会员，2推广或创客
     * 对于普通会员来说，只能拉取普通会员给他流水
     * 对于推广或创客来说要区分是查直推还是间推，直推只能拉取推广创客，间推只能拉取普通会员
     */
    @GET("family/getFamilyList")
    Observable<RequestResult<Family>> getFamilyList(@Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize, @Query("level") int level, @Query("memberType") int memberType);

    /**
     * A GET with no parameters that returns the rule entries as a list.
     */
    @GET("memberRuleIntro/getRuleIntro")
    Observable<RequestResult<List<RuleIntro>>> getRuleIntro();

    /**
     * 家族流水
     */
    @GET("family/getFamilyOrderList")
    Observable<RequestResult<FamilyOrder>> getFamilyOrderList(@Query("pageOffset") int pageOffset, @Query("pageSize") int pageSize, @Query("level") int level);

    /**
     * A GET with no parameters. The server's achievement data is read into a single
     * MemberAchievement.
     */
    @GET("achievement/getMemberAchievement")
    Observable<RequestResult<MemberAchievement>> getMemberAchievement();

    /**获取贡献度流水*/
    @GET("memberContribution/getAnalysis")
    Observable<RequestResult<ContributionAnalysis>> getAnalysis(@Query("month") String month);
    /**获取类型贡献度*/
    @GET("memberContribution/getTypeAnalysis")
    Observable<RequestResult<List<CustomerAnalysis>>> getTypeAnalysis(@Query("month") String month, @Query("type") String type);

    /**
     * 获取和家族中的指定会员的信息通过手机号码
     */
    @GET("user/getMemberInfoByPhone")
    Observable<RequestResult<User>> getUserInfoByPhone(@Query("phone") String phone);

    /**
     * 发送短信验证码
     */
    @FormUrlEncoded
    @POST("user/sendCheckNumber")
    Observable<RequestResult<Object>> sendCheckNumber(@Field("phone") String phone);

    @FormUrlEncoded
    @POST("user/putPassword")
    Observable<RequestResult<Object>> putPassword(@FieldMap HashMap<String, String> requestBody);

    /**
     * Calls a different path from getMemberStore below but fills the same MemberStore bean.
     * Changing fields on that bean affects how both responses are read.
     */
    @GET("store/getEditMemberStore")
    Observable<RequestResult<MemberStore>> getEditMemberStore();

    /**
     * Reads into the same MemberStore bean as getEditMemberStore, from store/getMemberStore.
     */
    @GET("store/getMemberStore")
    Observable<RequestResult<MemberStore>> getMemberStore();

    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("store/addOrUpdateMemberStore")
    Observable<RequestResult<Object>> addOrUpdateMemberStore(@Body RequestBody body);

    /**获取店铺运费*/
    @GET("store/getStoreFreight")
    Observable<RequestResult<List<StoreFreight>>> getStoreFreight();

    /**
     * 保存运费
     */
    @POST("store/saveStoreFreight")
    Observable<RequestResult<Object>> saveStoreFreight(@Body List<StoreFreight> storeFreights);


    /**
     * The image travels as a base64 string in the headImage form field. Form encoding
     * percent-escapes '+', '/' and '=', so the request body is larger than the base64 text itself.
     */
    @FormUrlEncoded
    @POST("user/changeHead")
    Observable<RequestResult<Object>> updateAvatar(@Field("headImage") String base64image);

    /**
     * 通过邀请码获取用户信息
     */
    @GET("user/getMemberInfoByInviteCode")
    Observable<RequestResult<User>> getUserInfoByCode(@Query("inviteCode") String inviteCode);

    /**
     * Builds the same request as getUserInfoByCode, with the same path, query name and result
     * type. A change to one endpoint's path or parameter should be made to both.
     */
    @GET("user/getMemberInfoByInviteCode")
    Observable<RequestResult<User>> getMemberInfoByInviteCode(@Query("inviteCode") String inviteCode);


    /**
     * A null keyword is dropped from the query string. Paging uses pageOffset and pageSize, like
     * getCharm, and the result comes back as a PaginationEntity of AuthorizedApplication.
     */
    @GET("authorized/search")
    Observable<RequestResult<PaginationEntity<AuthorizedApplication, Object>>> authorizedSearch(@Query("keyword") String keyWord, @Query("pageOffset") int pageOffset, @Query("pageSize") int max);

    /**
     * 授权申请
     */
    @FormUrlEncoded
    @POST("authorized/apply")
    Observable<RequestResult<Object>> applyAuthorized(@Field("company") String company, @Field("businessLicense") String license, @Field("legalEntity") String entity, @Field("wechat") String wechat);

    /**
     * 查询当前会员是否已经认证
     */
    @GET
    Observable<RequestResult<AuthorizedApplication>> getAuthorizedApplication(@Url String url, @Query("memberId") String id);

    /**
     * 上传认证地址
     */
    @FormUrlEncoded
    @POST
    Observable<RequestResult<Object>> submitAuth(@Url String url, @FieldMap Map<String, String> hashMap);

    /**获取升级流程相关信息*/
    @GET("upgrade-partner/query")
    Observable<RequestResult<UpgradePartner>> upgradePartnerQuery(@Query("phone") String phone);

    /**
     * POSTs a single form field, memberId, to upgrade-partner/upgrade, with the value sent as the
     * given string. Its result is typed Object, unlike upgradePartnerQuery, which returns an
     * UpgradePartner.
     */
    @FormUrlEncoded
    @POST("upgrade-partner/upgrade")
    Observable<RequestResult<Object>> upgradePartnerQueryUpgrade(@Field("memberId") String memberId);



    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("login")
    Observable<RequestResult<UserToken>> login(@Field("username") String username, @Field("password") String password, @Field("deviceType") int deviceType);

    /**
     * 获取微信AccessToken
     */
    @GET("weChatOpen/getAccessToken")
    Observable<RequestResult<WeChatLoginModel>> getAccessToken(@Query("code") String code);

    /**
     * 获取微信二维码
     */
    @GET("config/wechat-code")
    Observable<RequestResult<GetSubscribe>> getWechatCode();

    /**
     * 添加银行卡
     */
    @FormUrlEncoded
    @POST
    Observable<RequestResult<Object>> addCard(@Url String url, @FieldMap Map<String, String> body);

    /**
     * 防伪码查询
     */
    @GET("antiFake/getAntifakeByCode")
    Observable<RequestResult<Antifake>> antiFakeQuery(@Query("antifakeCode") String antifakeCode);

    /**
     * 绑定防伪码
     */
    @Headers("Content-Type: application/json;charset=UTF-8")
    @POST("antiFake/shipRelationAntiFake")
    Observable<RequestResult<Object>> shipRelationAntiFake(@Body RequestBody requestBody);

    /**
     * 扫码获取防伪码信息
     */
    @GET("antiFake/scanAntiFakeCode")
    Observable<RequestResult<Antifake>> scanAntiFakeCode(@Query("antifakeCode") String antifakeCode);

}
