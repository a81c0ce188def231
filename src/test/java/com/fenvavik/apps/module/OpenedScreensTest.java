/*
 * Starts a long list of screens by class name, each with the extras it reads on start, and checks
 * each one the same way. The screen helper turns a name relative to the module package into an
 * explicit Intent. The open helper loads that class, drives it through Robolectric's setup,
 * compares the header title, clicks the header's left view and checks that the activity is
 * finishing. It returns the activity so a caller can look further, as the web page case does with
 * its WebView.
 */
package com.fenvavik.apps.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenvavik.apps.R;
import com.fenvavik.apps.module.community.GroupFragment;
import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.bean.SkuInfo;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The screens the app only opens: each starts with the extras its starters pass, shows its title in
 * the header and closes with the header's back arrow.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenedScreensTest {

    /**
     * All screens run inside one test method, in order. The first failing assertion ends the
     * method, so screens listed after it go unchecked in that run. Each assertion message is the
     * screen's simple class name, which points to the failing screen.
     */
    @Test
    public void eachScreenShowsItsTitleAndClosesOnBack() throws Exception {
        open(screen("antiFake.AntiFakeActivity"), "防伪查询");
        open(screen("balance.BalanceListActivity"), "余额明细");
        open(screen("cart.CartActivity").putExtra("tab", "cart").putExtra("from", "product"), "购物车");
        open(screen("category.CategoryActivity").putExtra("categoryId", "3"), "分类");
        open(screen("cloud.activity.CloudVipOrderActivity"), "云仓订单");
        open(screen("cloud.activity.MyCloudOrdeListActivity"), "我的云仓订单");
        open(screen("collect.CollectListActivity"), "我的收藏");
        open(screen("community.ArticleDetailActivity").putExtra("courseId", "7").putExtra("type", 5), "文章详情");
        open(screen("community.VideoDetailActivity").putExtra("courseId", "7").putExtra("type", 3), "视频详情");
        open(screen("community.VoiceDetailActivity").putExtra("courseId", "7").putExtra("type", 1), "音频详情");
        // The community type is an enum constant, so it travels through the Serializable overload
        // of putExtra.
        open(screen("community.CommunityDetailActivity").putExtra("libraryId", "9")
                .putExtra("communityType", GroupFragment.CommunityType.TYPE_VIDEO), "动态详情");
        open(screen("community.publish.LinkPiblishHisActivity"), "链接发布历史");
        open(screen("community.publish.PublishHisActivity"), "发布历史");
        open(screen("coupon.CouponCenterActivity"), "领券中心");
        open(screen("foot.FootListActivity"), "我的足迹");
        open(screen("instant.InstantActivity").putExtra("id", "4"), "秒杀");
        open(screen("lottery.NineLotteryActivity"), "抽奖");
        open(screen("message.MessageListActivity"), "消息");
        open(screen("notice.NoticeDetailsActivity").putExtra("id", "2"), "公告详情");
        open(screen("notice.NoticeListActivity"), "公告");
        open(screen("order.NewRefundsOrderListActivity"), "退款/售后");
        open(screen("order.OrderListActivity").putExtra("type", "all"), "我的订单");
        open(screen("order.RefundDetailActivity").putExtra("id", "6"), "退款详情");
        open(screen("page.CustomPageActivity").putExtra("pageId", "to_be_shopkeeper"), "详情");
        // The body extra is an empty ArrayList sent as a Serializable, so the screen must start
        // with no items.
        open(screen("pickUp.activity.PickUpDetailListActivity").putExtra("body", new ArrayList<>())
                .putExtra("type", 1), "提货详情");
        open(screen("pickUp.activity.PickUpListActivity"), "我的提货");
        open(screen("point.PointListActivity"), "积分明细");
        open(screen("product.MyCommentListActivity"), "我的评价");
        open(screen("product.NewUpPriductListActivity").putExtra("storeId", "8").putExtra("title", "好店"), "好店");
        open(screen("product.ProductCommentListActivity").putExtra("id", "5").putExtra("img", "a.png")
                .putExtra("name", "面膜"), "商品评价");
        // Default-constructed SkuInfo and Product beans are passed, so the screen must start with
        // every field at its default value.
        open(screen("product.ProductQrcodeShowActivity").putExtra("sku", new SkuInfo())
                .putExtra("spu", new Product()), "商品二维码");
        open(screen("product.SalePriductListActivity"), "特卖商品");
        open(screen("profit.activity.GongXianDetaliListActivity"), "贡献明细");
        open(screen("qrcode.QrCodeShowActivity").putExtra("intenttypekey", 1), "关注我们");
        open(screen("upgrade.activity.UpProgressListActivity"), "升级进度");
        open(screen("user.AboutUsActivity"), "关于我们");
        open(screen("user.AppDowloadActicity"), "下载APP");
        open(screen("user.CommunityCourseActivity"), "商学院");
        open(screen("user.CustomerAnalysisActivity"), "客户分析");
        open(screen("user.FamilyActivity"), "我的客户");
        open(screen("user.FamilyOrderActivity"), "客户订单");
        open(screen("user.ProfileActivity"), "个人资料");
        open(screen("user.SaleMoneyListActivity").putExtra("month", "202401").putExtra("modId", 3)
                .putExtra("areaType", 1).putExtra("type", 1), "销售额明细");

        // The web screen is kept for a further check. After the back click it is finishing but not
        // destroyed, so its views can still be read.
        Activity web = open(screen("page.WebViewActivity").putExtra("url", "http://127.0.0.1/page"), "网页");
        // The WebView is taken as the first child of layoutContent, not looked up by id. If
        // another view is placed before it, this cast fails.
        WebView webView = (WebView) ((ViewGroup) web.findViewById(R.id.layoutContent)).getChildAt(0);
        // The shadow records the URL passed to loadUrl without any network access. This proves the
        // url extra reached the WebView unchanged.
        assertEquals("http://127.0.0.1/page", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * For example, "user.AboutUsActivity" becomes "com.fenvavik.apps.module.user.AboutUsActivity".
     * Because names are plain strings, a renamed screen only fails at run time, in open.
     */
    private static Intent screen(String name) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), "com.fenvavik.apps.module." + name);
    }

    private static Activity open(Intent intent, String title) throws Exception {
        // Class.forName throws ClassNotFoundException for a wrong name, and asSubclass throws
        // ClassCastException if the class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the header views exist
        // and any work done on create has run.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        assertEquals(type.getSimpleName(), title,
                ((TextView) activity.findViewById(R.id.baseHeaderTitle)).getText().toString());
        // The back arrow is expected to call finish(). isFinishing() becomes true only after that.
        activity.findViewById(R.id.baseHeaderLeft).performClick();
        assertTrue(type.getSimpleName(), activity.isFinishing());
        return activity;
    }
}
