package com.fenvavik.apps.shared.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.StringUtils;
import com.fenvavik.apps.module.MainActivity;
import com.fenvavik.apps.module.balance.BalanceListActivity;
import com.fenvavik.apps.module.cart.CartActivity;
import com.fenvavik.apps.module.category.CategoryActivity;
import com.fenvavik.apps.module.cloud.activity.CloudPrdoctDetailActivity;
import com.fenvavik.apps.module.community.ArticleDetailActivity;
import com.fenvavik.apps.module.community.CommunityDetailActivity;
import com.fenvavik.apps.module.community.GroupFragment;
import com.fenvavik.apps.module.community.VideoDetailActivity;
import com.fenvavik.apps.module.community.VoiceDetailActivity;
import com.fenvavik.apps.module.coupon.CouponCenterActivity;
import com.fenvavik.apps.module.coupon.CouponListActivity;
import com.fenvavik.apps.module.instant.InstantActivity;
import com.fenvavik.apps.module.lottery.NineLotteryActivity;
import com.fenvavik.apps.module.message.MessageListActivity;
import com.fenvavik.apps.module.notice.NoticeDetailsActivity;
import com.fenvavik.apps.module.notice.NoticeListActivity;
import com.fenvavik.apps.module.order.OrderDetailActivity;
import com.fenvavik.apps.module.order.OrderListActivity;
import com.fenvavik.apps.module.order.RefundDetailActivity;
import com.fenvavik.apps.module.page.CustomPageActivity;
import com.fenvavik.apps.module.page.WebViewActivity;
import com.fenvavik.apps.module.product.MyCommentListActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.module.product.NewUpPriductListActivity;
import com.fenvavik.apps.module.product.SalePriductListActivity;
import com.fenvavik.apps.module.profit.activity.ProfitListActivity;
import com.fenvavik.apps.module.qrcode.QrCodeShowActivity;
import com.fenvavik.apps.module.store.StoreManageActivity;
import com.fenvavik.apps.module.user.AboutUsActivity;
import com.fenvavik.apps.module.user.AppDowloadActicity;
import com.fenvavik.apps.module.user.FamilyActivity;
import com.fenvavik.apps.module.user.ProfileActivity;
import com.fenvavik.apps.module.user.SigInActivity;
import com.fenvavik.apps.shared.basic.BaseCallback;
import com.fenvavik.apps.shared.bean.Coupon;
import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.manager.CartManager;
import com.fenvavik.apps.shared.service.CouponService;
import com.fenvavik.apps.shared.service.ProductService;
import com.orhanobut.logger.Logger;

import java.util.Arrays;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class EventUtil {
    /**
     * Only "link" and "native" lead to an action; "none", empty, null or any other event value
     * returns without doing anything. For a link, target is the full URL handed to WebViewActivity
     * under the "url" extra. For native, target is a host plus optional query, such as
     * "order-detail?orderCode=A1".
     */
    public static void compileEvent(Context context, String event, String target, boolean newStack) {

        Logger.e("Event: %s\n Target: %s", event, target);

        if ("none".equals(event) || StringUtils.isEmpty(event)) {
            return;
        } else if ("link".equals(event)) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("url", target);
            EventUtil.startActivity(context, intent, newStack);
            return;
        } else if ("native".equals(event)) {
            EventUtil.compileNative(context, target, newStack);
            return;
        }

    }

    private static void compileNative(Context context, String target, boolean newStack) {
        Uri uri = Uri.parse("app://" + target);

        // The target must start with a host name, because the switch dereferences getHost()
        // directly.
        switch (uri.getHost()) {
            case "product":
            // Both product hosts open the same detail screen; an empty skuId opens nothing.
            case "product-instant":
                viewProductDetail(context, uri.getQueryParameter("skuId"), newStack);
                break;
            case "product-list":
                Intent intent = new Intent(context, CategoryActivity.class);
                // categoryId is passed as is, so a missing parameter puts a null extra on the
                // intent.
                intent.putExtra("categoryId", uri.getQueryParameter("categoryId"));
                EventUtil.startActivity(context, intent, newStack);
                break;
            case "order-detail":
                EventUtil.viewOrderDetail(context, uri.getQueryParameter("orderCode"), newStack);
                break;
            case "order-list":
                EventUtil.viewOrderList(context, uri.getQueryParameter("type"), newStack);
                break;
            case "message":
                EventUtil.startActivity(context, new Intent(context, MessageListActivity.class), newStack);
                break;
            case "about-us":
                EventUtil.startActivity(context, new Intent(context, AboutUsActivity.class), newStack);
                break;
            case "instant":
                EventUtil.viewInstant(context, uri.getQueryParameter("id"), newStack);
                break;
            case "coupon":
                EventUtil.startActivity(context, new Intent(context, CouponListActivity.class), newStack);
                break;
            case "coupon-center":
                EventUtil.startActivity(context, new Intent(context, CouponCenterActivity.class), newStack);
                break;
            case "add-to-cart":
                // The query parameter "cost" is used as the quantity to add, not a price; see
                // addProductToCart for how it is clamped.
                addProductToCart(context, uri.getQueryParameter("skuId"), uri.getQueryParameter("cost"));
                break;
            case "category":
                EventUtil.viewCategory(context, newStack);
                break;
            case "profile":
                EventUtil.startActivity(context, new Intent(context, ProfileActivity.class), newStack);
                break;
            case "contact-us":
                CSUtils.start(context);
                break;
            case "get-coupon":
                EventUtil.getCoupon(context, uri.getQueryParameter("couponId"));
                break;
            case "user-center":
                // The user-center tab and several routes below run only when
                // UiUtils.checkUserLogin returns true; otherwise the route ends without
                // navigation.
                if (UiUtils.checkUserLogin(context)) {
                    EventUtil.viewUserCenter(context, newStack);
                }
                break;
            case "invite":
            // Both hosts open the same custom page with the fixed page id "to_be_shopkeeper",
            // ignoring any query parameters.
            case "to-be-shopkeeper":
                Intent shopkeeperIntent = new Intent(context, CustomPageActivity.class);
                shopkeeperIntent.putExtra("pageId", "to_be_shopkeeper");
                EventUtil.startActivity(context, shopkeeperIntent, newStack);
                break;
            case "custom":
                EventUtil.viewCustomPage(context, uri.getQueryParameter("pageId"), newStack);
                break;
            case "new-products":
                EventUtil.startActivity(context, new Intent(context, NewUpPriductListActivity.class), newStack);
                break;
            case "cart":
                EventUtil.startActivity(context, new Intent(context, CartActivity.class), newStack);
                break;
            case "lottery":
                if (UiUtils.checkUserLogin(context)) {
                    EventUtil.startActivity(context, new Intent(context, NineLotteryActivity.class), newStack);
                }

                break;
            case "sale-product":
                EventUtil.startActivity(context, new Intent(context, SalePriductListActivity.class), newStack);
                break;
            case "team-member":
                if (UiUtils.checkUserLogin(context)) {
                    EventUtil.startActivity(context, new Intent(context, FamilyActivity.class), newStack);
                }
                break;
            case "refund-detail":
                EventUtil.viewRefundDetail(context, uri.getQueryParameter("refundId"), newStack);
                break;
            case "profit-list":
                if (UiUtils.checkUserLogin(context)) {
                    EventUtil.startActivity(context, new Intent(context, ProfitListActivity.class), newStack);
                }
                break;
            case "balance-list":
                if (UiUtils.checkUserLogin(context)) {
                    EventUtil.startActivity(context, new Intent(context, BalanceListActivity.class), newStack);
                }
                break;
            case "store-index":
                if (UiUtils.checkUserLogin(context)) {
                    EventUtil.startActivity(context, new Intent(context, StoreManageActivity.class), newStack);
                }
                break;
            case "notice":
            case "notice-list":
                EventUtil.startActivity(context, new Intent(context, NoticeListActivity.class), newStack);
                break;
            case "notice-detail":
                EventUtil.viewNoticeDetail(context, uri.getQueryParameter("id"), newStack);
                break;
            case "subscribe":
                Intent subscribeIntent = new Intent(context, QrCodeShowActivity.class);
                // The QR screen is given the fixed value 1 under "intenttypekey".
                subscribeIntent.putExtra("intenttypekey", 1);
                EventUtil.startActivity(context, subscribeIntent, newStack);
                break;
            case "app-download":
                EventUtil.startActivity(context, new Intent(context, AppDowloadActicity.class), newStack);
                break;
            case "comments":
                EventUtil.startActivity(context, new Intent(context, MyCommentListActivity.class), newStack);
                break;
            case "sign-in":
                EventUtil.startActivity(context, new Intent(context, SigInActivity.class), newStack);
                break;
            case "course":
                viewCourse(context, newStack);
                break;
            case "course-detail":
                // id and type are both required; if either is missing the method returns before
                // any intent is built.
                String courseId = uri.getQueryParameter("id");
                String type = uri.getQueryParameter("type");
                if (TextUtils.isEmpty(courseId) || TextUtils.isEmpty(type)) return;
                // type must be numeric, or parseInt throws NumberFormatException out of this
                // method.
                int typeId = Integer.parseInt(type);
                Intent courseIntent = new Intent();
                // The numeric type picks the screen: 1 or 2 opens VoiceDetailActivity, 5 to 7
                // opens ArticleDetailActivity, and every other value opens VideoDetailActivity.
                // For example, type=6 goes to the article screen and type=3 to the video screen.
                if (typeId == 1 || typeId == 2) {
                    courseIntent.setClass(context, VoiceDetailActivity.class);
                } else if (typeId == 5 || typeId == 6 || typeId == 7) {
                    courseIntent.setClass(context, ArticleDetailActivity.class);
                } else {
                    courseIntent.setClass(context, VideoDetailActivity.class);
                }
                courseIntent.putExtra("courseId", courseId);
                // The parsed int, not the original string, is put under "type", so the receiver
                // reads an int extra.
                courseIntent.putExtra("type", typeId);
                EventUtil.startActivity(context, courseIntent, newStack);
                break;
            case "post-detail":
                String libraryId = uri.getQueryParameter("id");
                if (TextUtils.isEmpty(libraryId)) return;
                Intent postIntent = new Intent(context, CommunityDetailActivity.class);
                postIntent.putExtra("libraryId", libraryId);
                // Posts always open with the video community type, whatever kind of post the id
                // refers to.
                postIntent.putExtra("communityType", GroupFragment.CommunityType.TYPE_VIDEO);
                EventUtil.startActivity(context, postIntent, newStack);
                break;
            case "cloud-seller-order":
                // The two cloud order hosts build the same intent (orderType 3) and differ only in
                // the yuncangType constant. Unlike order-detail, an empty orderCode is not
                // filtered out here.
                Intent sellerOrderIntent = new Intent(context, OrderDetailActivity.class);
                sellerOrderIntent.putExtra("orderCode", uri.getQueryParameter("orderCode"));
                sellerOrderIntent.putExtra("orderType", 3);
                sellerOrderIntent.putExtra("yuncangType", NewProductDetailActivity.YUN_CANG_SELLER);
                EventUtil.startActivity(context, sellerOrderIntent, newStack);
                break;
            case "cloud-buyer-order":
                Intent buyerOrderIntent = new Intent(context, OrderDetailActivity.class);
                buyerOrderIntent.putExtra("orderCode", uri.getQueryParameter("orderCode"));
                buyerOrderIntent.putExtra("orderType", 3);
                buyerOrderIntent.putExtra("yuncangType", NewProductDetailActivity.YUN_CANG_BUY);
                EventUtil.startActivity(context, buyerOrderIntent, newStack);
                break;
            case "cloud-sku-stock":
                Intent stockIntent = new Intent(context, CloudPrdoctDetailActivity.class);
                stockIntent.putExtra("skuId", uri.getQueryParameter("skuId"));
                // stockType must be present and numeric; a missing or non-numeric value makes
                // parseInt throw, so no screen opens.
                stockIntent.putExtra("stockType", Integer.parseInt(uri.getQueryParameter("stockType")));
                EventUtil.startActivity(context, stockIntent, newStack);
                break;
        }
    }

    /**
     * Opens MainActivity on the "course" tab. The EventBus post right after startActivity reaches
     * subscribers registered at that moment, so both the intent extra and the event carry the tab
     * choice.
     */
    public static void viewCourse(Context context, boolean newStack) {

        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", "course");
        EventUtil.startActivity(context, intent, newStack);
        EventBus.getDefault().post(new EventMessage(Event.viewCourse));

    }

    /**
     * The id is passed through unchecked and may be null.
     */
    public static void viewNoticeDetail(Context context, String id, boolean newStack) {

        Intent intent = new Intent(context, NoticeDetailsActivity.class);
        intent.putExtra("id", id);
        EventUtil.startActivity(context, intent, newStack);
    }

    /**
     * Opens the refund screen only after UiUtils.checkUserLogin returns true.
     */
    public static void viewRefundDetail(Context context, String id, boolean newStack) {
        if (UiUtils.checkUserLogin(context)) {
            Intent intent = new Intent(context, RefundDetailActivity.class);
            intent.putExtra("id", id);
            EventUtil.startActivity(context, intent, newStack);
        }
    }

    /**
     * An empty or null pageId is ignored, so no custom page opens without an id.
     */
    private static void viewCustomPage(Context context, String pageId, boolean newStack) {
        if (TextUtils.isEmpty(pageId)) {
            return;
        }
        Intent intent = new Intent(context, CustomPageActivity.class);
        intent.putExtra("pageId", pageId);
        EventUtil.startActivity(context, intent, newStack);
    }

    /**
     * Like viewCourse, this pairs the MainActivity "tab" extra with a matching EventBus event,
     * here for the user center tab.
     */
    public static void viewUserCenter(Context context, boolean newStack) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", "user-center");
        EventUtil.startActivity(context, intent, newStack);
        EventBus.getDefault().post(new EventMessage(Event.viewUserCenter));
    }

    /**
     * Calls context.startActivity directly, so the new-task flag is never added. A caller with a
     * non-Activity context gets no flag from this method.
     */
    public static void viewNearStoreList(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", "near");
        context.startActivity(intent);
        EventBus.getDefault().post(new EventMessage(Event.viewNearStore));
    }

    /**
     * A missing coupon id shows an error toast instead of calling the service; otherwise
     * CouponService.getCoupon handles the request with the given id.
     */
    private static void getCoupon(Context context, String couponId) {
        if (TextUtils.isEmpty(couponId)) {
            ToastUtil.error(context, "优惠券错误");
            return;
        }

        CouponService.getCoupon(context, couponId);
    }

    private static void viewOrderList(Context context, String type, boolean newStack) {
        // Any type outside this list, including null, falls back to "all". For example, "paid" is
        // kept but "refund" becomes "all".
        String[] types = new String[]{"all", "unpay", "paid", "dispatched", "service", "comment"};
        if (!Arrays.asList(types).contains(type)) {
            type = "all";
        }

        Intent intent = new Intent(context, OrderListActivity.class);
        intent.putExtra("type", type);
        EventUtil.startActivity(context, intent, newStack);
    }

    /**
     * Returns silently on an empty order code, so callers get no feedback when a link lacks one.
     */
    public static void viewOrderDetail(Context context, String orderCode, boolean newStack) {
        if (TextUtils.isEmpty(orderCode)) {
            return;
        }

        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderCode", orderCode);
        EventUtil.startActivity(context, intent, newStack);
    }

    /**
     * Adds mode 1 to the order detail intent. Like viewHome, it starts the screen directly with no
     * newStack option.
     */
    public static void viewOrderDetailBySeller(Context context, String orderCode) {
        if (TextUtils.isEmpty(orderCode)) {
            return;
        }

        Intent intent = new Intent(context, OrderDetailActivity.class);
        intent.putExtra("orderCode", orderCode);
        intent.putExtra("mode", 1);
        context.startActivity(intent);
    }

    /**
     * The id extra is added only when present, so InstantActivity can open with or without it.
     */
    public static void viewInstant(Context context, String id, boolean newStack) {
        Intent intent = new Intent(context, InstantActivity.class);
        if (!TextUtils.isEmpty(id)) {
            intent.putExtra("id", id);
        }

        EventUtil.startActivity(context, intent, newStack);
    }

    private static void viewCategory(Context context, boolean newStack) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", "category");
        EventUtil.startActivity(context, intent, newStack);
        EventBus.getDefault().post(new EventMessage(Event.viewCategory));
    }

    /**
     * Like viewNearStoreList, this starts MainActivity without the new-task flag and then posts
     * the matching tab event.
     */
    public static void viewHome(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("tab", "home");
        context.startActivity(intent);
        EventBus.getDefault().post(new EventMessage(Event.viewHome));
    }

    /**
     * Looks up the SKU asynchronously and adds it to the cart only inside the callback, so the
     * cart changes after this method has returned.
     */
    private static void addProductToCart(final Context context, String skuId, final String amountString) {
        if (TextUtils.isEmpty(skuId)) {
            return;
        }

        ProductService.getSkuInfoById(skuId, new BaseCallback<SkuInfo>() {
            @Override
            public void callback(SkuInfo data) {
                // An empty amount string gives 0. A present value is clamped to at least 1: "3"
                // gives 3, and "0" or "-2" give 1. A non-numeric value makes Integer.valueOf throw
                // inside the callback.
                int amount = 0;
                if (!TextUtils.isEmpty(amountString)) {
                    amount = Math.max(1, Integer.valueOf(amountString));
                }
                CartManager.addToCart(context, data, amount, false);
            }

        });
    }

    /**
     * Returns without navigation when skuId is empty.
     */
    public static void viewProductDetail(Context context, String skuId, boolean newStack) {
        if (TextUtils.isEmpty(skuId)) {
            return;
        }

        Intent intent = new Intent(context, NewProductDetailActivity.class);
        intent.putExtra("skuId", skuId);
        EventUtil.startActivity(context, intent, newStack);
    }

    /**
     * The coupon must have a start date; a null coupon or null limitStartDate returns silently.
     */
    public static void viewCouponDetail(final Activity context, final Coupon coupon) {
        Date date = new Date();
        if (coupon == null || coupon.limitStartDate == null) {
            return;
        }
        // Before the start date, an error toast is shown and nothing else happens.
        if (date.before(coupon.limitStartDate)) {
            ToastUtil.error(context, "该优惠券还未到使用时间");
            return;
        } else {
            // A coupon with no product id sends the user home and finishes the calling Activity,
            // which is why this method takes an Activity, not a plain Context.
            if (StringUtils.isEmpty(coupon.productId)) {
                viewHome(context);
                context.finish();
                return;
            }
            // The product lookup is asynchronous, so navigation happens later in the callback and
            // uses no new-task flag.
            ProductService.getProductInfoById(coupon.productId, new BaseCallback<Product>() {
                @Override
                public void callback(Product product) {
                    // A product with no SKUs routes to the store's custom page, built by reusing
                    // compileNative with "custom?pageId=" plus the storeId. Otherwise the first
                    // SKU's detail screen opens.
                    if (product.skus == null || product.skus.size() == 0) {
                        EventUtil.compileNative(context, "custom?pageId=" + coupon.storeId, false);
                    } else {
                        EventUtil.viewProductDetail(context, product.skus.get(0).skuId, false);
                    }
                }
            });
        }
    }

    /**
     * The new-task flag is needed when the context is not an Activity. setFlags replaces any flags
     * already set on the intent rather than adding to them.
     */
    public static void startActivity(Context context, Intent intent, boolean newStack) {
        if (newStack) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
