/*
 * Shows one product SKU's detail page. The SKU id from the launching Intent drives a chain of
 * network requests, and their callbacks fill the banner, header, coupons, comments, activity list
 * and bottom action bar. getProductData runs first: its reply stores mSkuInfo and then starts the
 * product, coupon, comment and store requests, so every setter that reads mSkuInfo depends on that
 * first reply. setSkuViews and setBottomViews run again when the SKU selector dialog reports a new
 * choice, and setBottomViews also runs again when the flash-sale countdown ends. EventBus
 * subscriptions registered in onCreate and unregistered in onDestroy keep the cart badge current,
 * carry a sticky flash-sale purchase flag and can close the page.
 */
package com.fenvavik.apps.module.product;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.auth.event.MsgStatus;
import com.fenvavik.apps.module.cart.CartActivity;
import com.fenvavik.apps.module.groupBuy.JoinGroupView;
import com.fenvavik.apps.module.groupBuy.MsgGroupDialog;
import com.fenvavik.apps.module.instant.MsgInstant;
import com.fenvavik.apps.module.page.CustomPageActivity;
import com.fenvavik.apps.module.product.adapter.ProductActivityAdapter;
import com.fenvavik.apps.module.product.adapter.ProdutVideoViewPagerAdapter;
import com.fenvavik.apps.module.store.StoreCard;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Coupon;
import com.fenvavik.apps.shared.bean.Presents;
import com.fenvavik.apps.shared.bean.Product;
import com.fenvavik.apps.shared.bean.ProductActivityModel;
import com.fenvavik.apps.shared.bean.ProductComment;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.ViewHistory;
import com.fenvavik.apps.shared.bean.api.PaginationEntity;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.CountDown;
import com.fenvavik.apps.shared.component.DragScrollDetailsLayout;
import com.fenvavik.apps.shared.component.FlashSaleLabel;
import com.fenvavik.apps.shared.component.FlowLayout;
import com.fenvavik.apps.shared.component.TagTextView;
import com.fenvavik.apps.shared.component.dialog.CouponBottomDialog;
import com.fenvavik.apps.shared.component.dialog.ProductActivityDialog;
import com.fenvavik.apps.shared.component.dialog.ProductVerifyDialog;
import com.fenvavik.apps.shared.component.dialog.SkuSelectorDialog;
import com.fenvavik.apps.shared.component.zuji.ZujiDialog;
import com.fenvavik.apps.shared.decoration.SpacesItemDecoration;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.CartManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.page.bean.Element;
import com.fenvavik.apps.shared.service.ProductService;
import com.fenvavik.apps.shared.service.contract.ICollectService;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.service.contract.IPageService;
import com.fenvavik.apps.shared.service.contract.IProductService;
import com.fenvavik.apps.shared.util.CSUtils;
import com.fenvavik.apps.shared.util.FrescoUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.ShareUtils;
import com.fenvavik.apps.shared.util.TextViewUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shared.util.UiUtils;
import com.fenvavik.apps.shared.util.WebViewUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 云仓时，云仓类型 1-普通商品  2-仅自提
 */
public class NewProductDetailActivity extends BaseActivity {

    View mBottomLine;
    TextView mTvBottomGreyText;
    TextView mAddToCartBtn;
    TextView mBuyNowBtn;
    TextView mCartBtn;
    TextView mServiceBtn;
    TextView mFavBtn;
    RelativeLayout mLayoutTitle;

    TextView mHeaderTitleTv;
    ImageView mIvBack, mIvBack2, mIvShare, mIvQrCode;
    ImageView mShareBtn;
    ImageView mQrCodeBtn;

    DragScrollDetailsLayout mLayoutDragScroll;
    SmartRefreshLayout mRefreshLayout;
    ViewPager mViewPager;
    WebView mWebview;

    //------------------header-------------------
    TagTextView mTvTagTitle;
    ImageView mIvBannerVideo;
    ImageView mIvBannerImage;
    TextView mTvBannerImageText;
    TextView mTvDesc;
    TextView mTvRetailPrice;
    TextView mTvMarketPrice;
    TextView mTvVipPrice;
    TextView mTvSkuInfo;
    TextView mTvVipType;
    TextView mTvVipJoin;
    RelativeLayout mLayoutVipInfo;

    LinearLayout mLayoutProductNormal;

    //用云仓购买
    TextView mTvYunCang;

    LinearLayout mLayoutCoupon;
    FlowLayout mLayoutCouponTag;
    FlashSaleLabel mFlashSaleLabel;
    LinearLayout mLayoutPrice;
    TextView mTvCountry;
    SimpleDraweeView mIvCountry;

    LinearLayout mProductAuthLayout;
    TextView mTvProductAuth1;
    TextView mTvProductAuth2;
    TextView mTvProductAuth3;
    View mSpacer;

    TextView mTvSales;
    StoreCard mStoreCard;
    TextView mTvcartBtnBadge;
    TextView mTvPeach;
    LinearLayout mLayoutActivity;
    RecyclerView mRvActivity;
    LinearLayout mLayoutExpress;
    TextView mTvExpress;
    TextView mTvRegion;

    LinearLayout mLayoutComent;
    TextView mTvCommentCount;
    TextView mTvCommentAll;
    TextView mTvCommentContent;
    BGANinePhotoLayout mLayoutCommentNineImages;
    SimpleDraweeView mIvCommentAvatar;
    TextView mTvCommentName;
    TextView mTvCommentDate;

    LinearLayout mLayoutYunCangGroup;
    TextView mTvGroupMoney;
    TextView mTvGroupMarketPrice;
    TextView mTvGroupRule;

    private IProductService mProductService;
    private ICollectService mCollectService;
    private ICouponService mCouponService;
    private IPageService mPageService;

    FrameLayout mCartBtnLayout;
    LinearLayout mLayoutGroup;
    LinearLayout mLayoutGroupReturn;
    LinearLayout mLayoutNoGroup;
    LinearLayout mLayoutStartGroup;
    TextView mTvNoGroupPrice;
    TextView mTvStartGroupPrice;
    private CouponBottomDialog mCouponBottomDialog;

    /**
     * Values compared against mYunCangType, which comes from the Intent and is -1 when the extra
     * is absent, so every "> 0" check reads -1 as no cloud warehouse. YUN_CANG_SELLER has no
     * branch of its own here and takes the general cloud path wherever the code checks "> 0".
     */
    public static final int YUN_CANG_BUY = 1;
    public static final int YUN_CANG_PICK_UP = 2;
    public static final int YUN_CANG_SELLER = 3;

    //云仓时，提货类型 0-可自提可配送  1-只支持自提
    private int mStockType;
    /**
     * Read once from the "skuId" extra and used for the first SKU request and the view record.
     * Choosing another SKU in the selector replaces mSkuInfo but leaves this field unchanged.
     */
    private String mSkuId;
    /**
     * Null until getProductInfoById replies, which is why the click handlers and view setters
     * check it before use.
     */
    private Product mProduct;
    private SkuInfo mSkuInfo;
    /**
     * Assigned only when the coupon reply is non-empty, so onReceviceCoupon opens its dialog only
     * after at least one coupon was loaded.
     */
    private List<Coupon> mCouponList;
    private SkuSelectorDialog mSkuSelectorDialog;
    //判断是否是秒杀
    private boolean mInstantBuy = false;

    TextView mTvGroupNo;
    TextView mTvGroupReturnPrice;

    /**
     * Captured when the activity is constructed. onViewClicked reads it again after its login
     * check, because the user may log in while this page is open.
     */
    private User mLoginUser = SessionUtil.getInstance().getLoginUser();

    /**
     * Store page configuration. A non-empty list sends store clicks to the configured custom page;
     * otherwise they go to the store's product list.
     */
    private List<Element> mStroedList;
    private int mYunCangType;

    private ZujiDialog mDialog;
    /**
     * Footprint list cached by getViewHistoryData. Pull-to-refresh reuses it when it is non-empty.
     */
    private List<SkuInfo> mViewHistoryDatas;






    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product_detail);
        // Views must be bound before anything below touches them, including the listeners
        // installed in initView.
        ButterKnife.bind(this);

        // Sticky events are delivered during registration, so a MsgInstant posted before this page
        // opened sets mInstantBuy here, before the product request that later reads it.
        EventBus.getDefault().register(this);

        // getIntentData must run first because initData requests the SKU by mSkuId. initView
        // installs listeners before any data arrives.
        getIntentData();
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ToastUtil.hideLoading();
        // Video playback follows the activity lifecycle: resumed here and paused in onPause.
        GSYVideoManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Releases every player so video does not keep playing after the page is gone.
        GSYVideoPlayer.releaseAllVideos();
    }

    private void initData() {

        // Each service must exist before the requests below use it; getProductData reads
        // mProductService straight away.
        mProductService = ServiceManager.getInstance().createService(IProductService.class);
        mCollectService = ServiceManager.getInstance().createService(ICollectService.class);
        mCouponService = ServiceManager.getInstance().createService(ICouponService.class);
        mPageService = ServiceManager.getInstance().createService(IPageService.class);
        //获取商品规格
        getProductData(mSkuId);
        //添加足迹
        addViewRecord();


        //这里是为了获取用户的足迹列表
        if (mLoginUser != null) {
            // False only fills the footprint cache; the dialog opens later on pull-to-refresh.
            getViewHistoryData(false);
        }

        //初始化购物车数量
        CartManager.getAmount();
    }

    private void addViewRecord() {
        if (mLoginUser != null) {
            ProductService.addViewRecord(mLoginUser.id, mSkuId);
        }
    }

    private void getProductData(String skuId) {
        APIManager.startRequest(mProductService.getSkuById(skuId, 0), new BaseRequestListener<SkuInfo>(this) {
            @Override
            public void onSuccess(SkuInfo skuInfo) {
                mSkuInfo = skuInfo;
                // Cloud SKUs force a cloud type while keeping pick-up. For example, an Intent type
                // of -1 or 3 becomes 1 (buy), while 2 (pick-up) stays 2.
                if (mSkuInfo.isCloud == 1) {
                    //如若mYunCangType不为2，则将mYunCangType的值填充为1
                    mYunCangType = mYunCangType == YUN_CANG_PICK_UP ? mYunCangType : YUN_CANG_BUY;
                }
                // These four requests depend only on ids from the SKU reply. setSkuViews needs
                // nothing but mSkuInfo, so it does not wait for any of them.
                getProductInfoById(mSkuInfo.productId);
                getProductCoupon(mSkuInfo.productId);
                getProductComment(mSkuInfo.productId);
                //获取店家信息
                getStoreInfo(mSkuInfo.storeId);
                setSkuViews();
            }
        });
    }

    private void getStoreInfo(String storeId) {
        APIManager.startRequest(mPageService.getPageStoreConfig(storeId), new BaseRequestListener<List<Element>>(this) {
            @Override
            public void onSuccess(List<Element> storedList) {
                // An error leaves mStroedList null, so onStoreClicked then falls back to the store
                // product list.
                mStroedList = storedList;
            }

            @Override
            public void onError(Throwable throwable) {

            }
        });
    }

    private void getProductComment(String productId) {

        APIManager.startRequest(mProductService.getProductComment(productId, 1, 1), new BaseRequestListener<PaginationEntity<ProductComment, Object>>(this) {

            @Override
            public void onSuccess(PaginationEntity<ProductComment, Object> paginationEntity) {
                // With no comments the method returns early and leaves the comment layout
                // untouched. Otherwise only the first comment in the list is shown, beside the
                // total count.
                if (paginationEntity.total <= 0) return;
                mLayoutComent.setVisibility(View.VISIBLE);
                mTvCommentCount.setText("商品评价（" + paginationEntity.total + "）");
                ProductComment comment = paginationEntity.list.get(0);
                mTvCommentName.setText(comment.nickName);
                mTvCommentContent.setText(comment.content);
                mTvCommentDate.setText(comment.commentDate + "  " + comment.properties);
                //添加用户上传的图片
                mLayoutCommentNineImages.setData((ArrayList<String>) comment.images);
                FrescoUtil.setImageSmall(mIvCommentAvatar, paginationEntity.list.get(0).headImage);
            }
        });

    }

    private void getProductCoupon(String productId) {
        //优惠卷数量

        APIManager.startRequest(mCouponService.getProductCouponList(productId), new BaseRequestListener<List<Coupon>>(this) {
            @Override
            public void onSuccess(List<Coupon> couponList) {
                //有优惠卷
                if (couponList.size() > 0) {
                    mCouponList = couponList;
                    mLayoutCoupon.setVisibility(View.VISIBLE);
                    // Existing tags are removed first so a repeated reply does not stack
                    // duplicates.
                    mLayoutCouponTag.removeAllViews();

                    int screenWidth = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(80);

                    //预计每个字为14个dp的长度
                    int max = screenWidth / SizeUtils.dp2px(14);
                    // Titles are added until the estimated character budget runs out. For example,
                    // with a 1080px screen at density 3, 80dp is 240px, leaving 840px, and 14dp is
                    // 42px, so the budget is 20 characters. Coupon titles of 8, 8 and 6 characters
                    // take the budget to 12, then 4, then -2, so only the first two become tags.
                    for (Coupon coupon : mCouponList) {
                        max = max - coupon.title.length();
                        // The return leaves the whole callback, so no later coupon gets a tag once
                        // the budget is spent.
                        if (max <= 0) {
                            return;
                        }
                        TextView tv = new TextView(NewProductDetailActivity.this);
                        tv.setText(coupon.title);
                        tv.setTextSize(13);
                        tv.setSingleLine(true);
                        tv.setTextColor(Color.WHITE);
                        tv.setBackgroundResource(R.drawable.ic_product_coupon);
                        // 设置布局大小
                        // 因为是在FlowLayout中使用，所以使用FlowLayout.LayoutParams布局参数
                        FlowLayout.LayoutParams params = new FlowLayout.LayoutParams(FlowLayout.LayoutParams.WRAP_CONTENT, FlowLayout.LayoutParams.WRAP_CONTENT);
                        // 设置间隔
                        params.setMargins(0, 0, SizeUtils.dp2px(5), 0);

                        tv.setLayoutParams(params);
                        mLayoutCouponTag.addView(tv);
                    }

                } else {
                    // Both an empty list and a failed request hide the coupon row.
                    mLayoutCoupon.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Throwable throwable) {
                mLayoutCoupon.setVisibility(View.GONE);
            }
        });
    }

    private void getProductInfoById(String productId) {
        APIManager.startRequest(mProductService.getDetailById(productId), new BaseRequestListener<Product>(this) {
            @Override
            public void onSuccess(Product product) {
                mProduct = product;
                //填充Viewpager
                setVideoViewPager();
                setProductView();
                instantBuy();
                // Only extType 2 products get the join-group entries.
                if (mProduct.extType == 2) {
                    setGroupView();
                }
            }
        });
    }

    private void setGroupView() {
        mTvSkuInfo.setVisibility(View.GONE);
        mLayoutVipInfo.setVisibility(View.GONE);
        // Adds at most three group entries; a null list adds none. Each entry is given the product
        // and the SKU on show.
        for (int i = 0; mProduct.groupExt.activityInfoList != null && i < mProduct.groupExt.activityInfoList.size() && i < 3; i++) {
            Product.GroupExtEntity.ActivityInfoListEntity infoList = mProduct.groupExt.activityInfoList.get(i);
            JoinGroupView joinGroupView = new JoinGroupView(this);
            joinGroupView.setData(infoList);
            joinGroupView.setProduct(mProduct);
            joinGroupView.setSkuinfo(mSkuInfo);
            mLayoutGroup.addView(joinGroupView);
        }
        //团长返现
        int groupLeaderReturn = mProduct.getGroupEntity(mSkuInfo.skuId).groupLeaderReturn;

    }

    private void instantBuy() {
        //是否正在秒杀
        boolean sale = mFlashSaleLabel.isSale();

        // Both conditions must hold: the sticky flag from an earlier page and a running sale. The
        // flag is not cleared here.
        if (sale && mInstantBuy) {
            CartManager.buyNow(this, mSkuInfo, 1, -1);
        }
    }

    private void setProductView() {
        if (mProduct == null) {
            return;
        }
        //商品资质
        if ((mProduct.auths == null) || mProduct.auths.size() < 1) {
            mProductAuthLayout.setVisibility(View.GONE);
        } else {
            //资质少于3个的时候mSpacer显示
            mSpacer.setVisibility(mProduct.auths.size() < 3 ? View.VISIBLE : View.GONE);
            TextView[] textViews = {mTvProductAuth1, mTvProductAuth2, mTvProductAuth3};
            for (int i = 0; i < mProduct.auths.size(); i++) {
                // There are only three text slots, so a product with five auths shows the first
                // three and ignores the rest.
                if (i > 2) {
                    break;
                }
                textViews[i].setVisibility(View.VISIBLE);
                textViews[i].setText(mProduct.auths.get(i).title);
            }
        }

        //销量
        mTvSales.setText(String.format("销量：%d件", mProduct.saleCount));

        //标签
        mTvTagTitle.setTags(mProduct.tags);

        //门店横条展示
        if (mProduct.store != null && !StringUtils.isEmpty(mProduct.store.storeId)) {
            mStoreCard.setVisibility(View.VISIBLE);
            mStoreCard.setStore(mProduct.store);
        }

        //物流
        if (mProduct.store == null || StringUtils.isEmpty(mProduct.store.expressName) && StringUtils.isEmpty(mProduct.store.shipAddress)) {
            mLayoutExpress.setVisibility(View.GONE);
        } else {
            mTvExpress.setText(String.format("快递：%s", mProduct.store.expressName));
            mTvRegion.setText(mProduct.store.shipAddress);
            mLayoutExpress.setVisibility(View.VISIBLE);
        }

        //预计赚多少
        if (mSkuInfo.expectProfit > 0) {
            mTvPeach.setVisibility(View.GONE);
            String peachNum = MoneyUtil.centToYuanStrNoZero(mSkuInfo.expectProfit);
            String money = String.format("预计赚 %s 元", peachNum);
            SpannableString ss = new SpannableString(money);
            //改变金额的字样
            TextAppearanceSpan span = new TextAppearanceSpan(this, R.style.tvPeachRed12);
            ss.setSpan(span, 4, 4 + peachNum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            mTvPeach.setText(ss);
        } else {
            mTvPeach.setVisibility(View.GONE);
        }

        // Product HTML content goes into the lower, drag-revealed WebView.
        WebViewUtil.loadDataToWebView(mWebview, mProduct.content);
        //秒杀
        setInstantView();
        // Runs after setInstantView, because getBottomGreyText asks the flash-sale label whether
        // the sale is live.
        setBottomViews();


        //国家信息
        if (mProduct.country != null) {
            FrescoUtil.setImage(mIvCountry, mProduct.country.flag);
            mTvCountry.setText(mProduct.country.countryName);
        }
    }

    private void setInstantView() {
        //秒杀商品
        if (!mProduct.isInstant()) {
            // For a non-flash-sale product only the label is hidden; the normal price row stays as
            // it is.
            mFlashSaleLabel.setVisibility(View.GONE);
        } else {
            mFlashSaleLabel.setVisibility(View.VISIBLE);
            //秒杀时价格不能显示
            mLayoutPrice.setVisibility(View.GONE);

            // Sale start and end strings are parsed into dates for the label's countdown.
            Date start = TimeUtils.string2Date(mProduct.sellBegin);
            Date end = TimeUtils.string2Date(mProduct.sellEnd);
            // When the countdown ends, the bottom bar is rebuilt so it moves from the label's
            // status text to the buy buttons, or to sold out.
            mFlashSaleLabel.setOnFinishListener(new CountDown.OnFinishListener() {
                @Override
                public void onFinish() {
                    //倒计时结束时 重新设置底部按钮点击状态
                    setBottomViews();
                }
            });
            // The label receives the retail price, the sale window and the market price, all
            // formatted from cents.
            mFlashSaleLabel.setData(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.retailPrice), start, end, MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.marketPrice));
        }
    }

    //商品下部当前按钮状态（如加入购物车，立即购买，即将开抢等）
    private void setBottomViews() {
        // Needs both the SKU and the product, because it reads product fields such as extType and
        // isInstant.
        if (mSkuInfo == null || mProduct == null) return;

        // 加入购物车和立即购买
        mAddToCartBtn.setVisibility(View.GONE);
        mBuyNowBtn.setVisibility(View.GONE);
        mTvBottomGreyText.setVisibility(View.GONE);
        mLayoutNoGroup.setVisibility(View.GONE);
        mLayoutStartGroup.setVisibility(View.GONE);

        String bottomGreyText = getBottomGreyText();
        // A non-empty grey text replaces all buttons. Buttons appear only when getBottomGreyText
        // returns null or an empty string.
        if (StringUtils.isEmpty(bottomGreyText)) {
            //大于10小于15
            if ((mSkuInfo.productType > 10) && (mSkuInfo.productType < 15)) {
                mBuyNowBtn.getLayoutParams().width = SizeUtils.dp2px(220);
                mBuyNowBtn.setVisibility(View.VISIBLE);
                mBuyNowBtn.setBackgroundColor(getResources().getColor(R.color.red));
            } else if (mSkuInfo.productType == 19) {
                mLayoutNoGroup.setVisibility(View.VISIBLE);
                mLayoutStartGroup.setVisibility(View.VISIBLE);
                mTvNoGroupPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.retailPrice));
                mTvStartGroupPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.cGroupSkuInfo.skuPrices.get(0).price));
            } else if (mProduct.extType == 2) {
                mLayoutNoGroup.setVisibility(View.VISIBLE);
                mLayoutStartGroup.setVisibility(View.VISIBLE);
                mTvNoGroupPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.retailPrice));
                mTvRetailPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mProduct.getGroupEntity(mSkuInfo.skuId).groupPrice));
                mTvStartGroupPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mProduct.getGroupEntity(mSkuInfo.skuId).groupPrice));
            } else {
                // Any other product gets both add-to-cart and buy-now.
                mAddToCartBtn.setVisibility(View.VISIBLE);
                mBuyNowBtn.setVisibility(View.VISIBLE);
            }

        } else {
            mTvBottomGreyText.setText(bottomGreyText);
            mTvBottomGreyText.setVisibility(View.VISIBLE);
        }
    }

    /** The SKU on show; the banner pages its images. */
    public SkuInfo getSkuInfo() {
        return mSkuInfo;
    }

    //底部按钮灰色区域文字
    public String getBottomGreyText() {
        if (mSkuInfo == null || mProduct == null) return null;

        // productType 19 is exempt from both the off-shelf check and the stock check below.
        if ((mSkuInfo.status == 0) && (mSkuInfo.productType != 19)) {
            return "已下架";
        }

        if ((mSkuInfo.stock > 0) || (mSkuInfo.productType == 19)) {
            // 秒杀商品
            if (mProduct.isInstant()) {
                //秒杀商品未售罄
                if (mSkuInfo.sales < mSkuInfo.quantity) {
                    // A running sale returns null so buttons show. Before or after the sale
                    // window, the label's own status string is shown instead.
                    return mFlashSaleLabel.isSale() ? null : mFlashSaleLabel.getStatusStr();
                } else {
                    return "已告罄";
                }
            } else {
                // For example, stock 5, not a flash sale, cloud type 2 and stockType 1 gives "提货"
                // in grey. The same SKU with stockType 0 gives null and normal buttons.
                return ((mYunCangType == YUN_CANG_PICK_UP) && (mStockType == 1)) ? "提货" : null;
            }
        } else {
            return "已告罄";
        }
    }

    /**
     * Rebuilds every view that depends only on mSkuInfo. It runs on the first SKU reply and on
     * each selector choice.
     */
    private void setSkuViews() {
        //常规商品区域显示
        mLayoutProductNormal.setVisibility(View.VISIBLE);

        //设置标题
        mTvTagTitle.setText(mSkuInfo.name);
        // An empty description hides the line; a non-empty one sets its text.
        if (StringUtils.isEmpty(mSkuInfo.desc)) {
            mTvDesc.setVisibility(View.GONE);
        } else {
            mTvDesc.setText(mSkuInfo.desc);
        }
        mTvSkuInfo.setText(mSkuInfo.properties);

        //零售价
        mTvRetailPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.retailPrice));
        //市场价
        mTvMarketPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.marketPrice));
        if (mSkuInfo.extType != 2) {
            mSkuInfo.getTypePrice(1);
        }
        //vip价格
        mTvVipPrice.setVisibility(View.GONE);
        //会员价的时候 市场价需要划掉**
        TextViewUtil.addThroughLine(mTvMarketPrice);

        //收藏
        mFavBtn.setSelected(mSkuInfo.isFav == 1);

        mSkuInfo.isShowVipView();
        mLayoutVipInfo.setVisibility(View.GONE);
        mTvVipType.setText(String.format("尊享价%s", MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.vipPrice)));
        mTvVipType.setVisibility(View.GONE);


        //区域活动
        setActivityView();

        //if 有云仓 and 商品不是拼团商品
        if (mYunCangType > 0 && mSkuInfo.productType != 19) {
            //用云仓购买
            mLayoutProductNormal.setVisibility(View.GONE);
            mTvYunCang.setText(mYunCangType == YUN_CANG_BUY ? "立即购买" : "提货");
            mTvYunCang.setVisibility(View.VISIBLE);

            // Pick-up limited to self-collection shows the button in grey and disables it.
            if (mYunCangType == YUN_CANG_PICK_UP && mStockType == 1) {
                mTvYunCang.setBackgroundColor(getResources().getColor(R.color.gray));
                mTvYunCang.setEnabled(false);
            }
        }

        // Repeats the pick-up setup so it also applies to group SKUs, which the block above skips.
        if (mYunCangType == YUN_CANG_PICK_UP) {
            mLayoutProductNormal.setVisibility(View.GONE);
            mTvYunCang.setText("提货");
            mTvYunCang.setVisibility(View.VISIBLE);

            if (mStockType == 1) {
                mTvYunCang.setBackgroundColor(getResources().getColor(R.color.gray));
                mTvYunCang.setEnabled(false);
            }
        }
        // A group SKU outside pick-up shows the group panel instead. For example, activity.buyNum
        // 3 gives "拼团·3件成团", and the market price is struck through.
        if (mSkuInfo.productType == 19 && mYunCangType != YUN_CANG_PICK_UP) {
            mTvYunCang.setVisibility(View.GONE);
            mLayoutYunCangGroup.setVisibility(View.VISIBLE);
            mLayoutPrice.setVisibility(View.GONE);//零售价那一排
            mTvGroupMoney.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.cGroupSkuInfo.skuPrices.get(0).price));
            mTvGroupMarketPrice.setText(MoneyUtil.centToYuan¥StrNoZero(mSkuInfo.marketPrice));
            mTvGroupRule.setText(String.format("拼团·%s件成团", mSkuInfo.cGroupSkuInfo.activity.buyNum));
            TextViewUtil.addThroughLine(mTvGroupMarketPrice);
        }

    }


    private void setActivityView() {
        //if 有活动
        ArrayList<ProductActivityModel> models = getActivityMoodels(false);
        // With no activity tags and no presents the whole section is hidden.
        if (models.size() > 0) {
            mLayoutActivity.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every call, so a newly chosen SKU fully
            // replaces the rows.
            mRvActivity.setLayoutManager(new LinearLayoutManager(this));
            ProductActivityAdapter activityAdapter = new ProductActivityAdapter(models, false);
            activityAdapter.setSingLine(true);
            mRvActivity.setAdapter(activityAdapter);
            // The spacing decoration is added only once; adding it on every SKU change would widen
            // the gaps each time.
            if (mRvActivity.getItemDecorationCount() == 0) {
                mRvActivity.addItemDecoration(new SpacesItemDecoration(SizeUtils.dp2px(5)));
            }
            //点击事件
            mRvActivity.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Only ACTION_UP triggers the dialog, so one tap opens it once.
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_UP:
                            layoutActivityClick();
                            break;
                    }
                    return true;
                }
            });
        } else {
            mLayoutActivity.setVisibility(View.GONE);
        }

    }

    private ArrayList<ProductActivityModel> getActivityMoodels(boolean showGift) {
        // Type 1 rows are text tags, one per activity tag plus one combined gift row. The type 2
        // row carries the raw present list.
        ArrayList<ProductActivityModel> models = new ArrayList<>();
        //活动标签
        if (mSkuInfo.activityTag != null && mSkuInfo.activityTag.size() > 0) {

            for (SkuInfo.ActivityTagEntity entity : mSkuInfo.activityTag) {
                models.add(new ProductActivityModel(1, entity));
            }
        }

        //活动赠品
        if (mSkuInfo.presents != null && mSkuInfo.presents.size() > 0) {

            // Presents are joined as name*quantity pairs. For example, A with 2 and B with 1 gives
            // "A*2; B*1; ", including the trailing separator.
            StringBuffer stringBuffer = new StringBuffer();
            for (Presents presents : mSkuInfo.presents) {
                stringBuffer.append(presents.skuName);
                stringBuffer.append("*");
                stringBuffer.append(presents.quantity);
                stringBuffer.append("; ");
            }
            SkuInfo.ActivityTagEntity entity = new SkuInfo.ActivityTagEntity();
            entity.title = "赠品";
            entity.content = stringBuffer.toString();
            models.add(new ProductActivityModel(1, entity));

            // The inline list passes false. Only the dialog built in layoutActivityClick asks for
            // the extra present row.
            if (showGift) {
                models.add(new ProductActivityModel(2, mSkuInfo.presents));
            }
        }


        return models;
    }


    /**
     * 设置 viewPager 和 视频
     */
    private void setVideoViewPager() {
        ProdutVideoViewPagerAdapter videoViewPagerAdapter = new ProdutVideoViewPagerAdapter(this, mProduct);

        //设置适配器
        mViewPager.setAdapter(videoViewPagerAdapter);
        //得根据是否存在视频来决定是否显示
        boolean isShowVideo = !StringUtils.isEmpty(mProduct.mediaUrl);
        //如果没有视频
        if (!isShowVideo) {
            // Without video the two toggle icons are hidden and the counter starts at "1/n", where
            // n is the SKU image count.
            mIvBannerVideo.setVisibility(View.GONE);
            mIvBannerImage.setVisibility(View.GONE);
            mTvBannerImageText.setText(String.format("%d/%d", 1, mSkuInfo.images.size()));
            mTvBannerImageText.setVisibility(View.VISIBLE);
        } else {
            mTvBannerImageText.setVisibility(View.GONE);
        }
        // Page 0 is selected first, so the video toggle starts selected.
        mIvBannerVideo.setSelected(true);
        //当滑动时暂停视频
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Leaving page 0 pauses the video when there is one.
                if (isShowVideo && position != 0) {
                    GSYVideoManager.onPause();
                }
                mIvBannerVideo.setSelected(position == 0);
                mIvBannerImage.setSelected(position != 0);
                if (position == 0 && isShowVideo) {
                    mTvBannerImageText.setVisibility(View.GONE);

                } else {
                    // The offset maps pages to image numbers. With a video, page 1 is the first
                    // image and shows "1/n". Without one, page 0 shows "1/n" and page 2 shows
                    // "3/n".
                    int addIndex = isShowVideo ? 0 : 1;
                    mTvBannerImageText.setVisibility(View.VISIBLE);
                    mTvBannerImageText.setText(String.format("%d/%d", position + addIndex, mSkuInfo.images.size()));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mIvBannerImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Jumps to the first image page. That page exists as an image only when a video
                // occupies page 0.
                mViewPager.setCurrentItem(1);
            }
        });
        mIvBannerVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mViewPager.setCurrentItem(0);
            }
        });
    }

    private void initView() {
        initPrtView();
        initScrollView();
        // Configures the WebView before any product content is loaded into it.
        WebViewUtil.configWebView(mWebview);
    }

    private void initScrollView() {
        mLayoutDragScroll.setOnSlideDetailsListener(new DragScrollDetailsLayout.OnSlideFinishListener() {
            @Override
            public void onStatueChanged(DragScrollDetailsLayout.CurrentTargetIndex currentStatus) {
                // Above the fold, the floating back, share and QR buttons show; below it, the
                // title bar replaces them.
                switch (currentStatus) {
                    case UPSTAIRS:
                        LogUtils.e("滑到上面");
                        mShareBtn.setVisibility(View.VISIBLE);
                        mIvBack.setVisibility(View.VISIBLE);
                        mQrCodeBtn.setVisibility(View.VISIBLE);
                        mLayoutTitle.setVisibility(View.GONE);
                        break;
                    case DOWNSTAIRS:
                        LogUtils.e("滑到下面");
                        mShareBtn.setVisibility(View.GONE);
                        mIvBack.setVisibility(View.GONE);
                        mQrCodeBtn.setVisibility(View.GONE);
                        mLayoutTitle.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void initPrtView() {
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The footprint list is fetched once and cached. Later pulls reuse it. Either way
                // the refresh closes after 100ms.
                if (mViewHistoryDatas == null || mViewHistoryDatas.size() < 1) {
                    // The footprint dialog opens from the request's reply once the list arrives.
                    // The refresh indicator closes on its own timer regardless.
                    getViewHistoryData(true);
                    mRefreshLayout.finishRefresh(100);
                } else {
                    mRefreshLayout.finishRefresh(100);
                    showViewHistoryDialog(mViewHistoryDatas);
                }
            }
        });
    }


    /**
     * isShow picks between only caching the list and also opening the dialog when the reply
     * arrives.
     */
    private void getViewHistoryData(final boolean isShow) {
        APIManager.startRequest(mProductService.getViewHistory(), new BaseRequestListener<ViewHistory>(this) {
            @Override
            public void onSuccess(ViewHistory viewHistory) {
                super.onSuccess(viewHistory);
                // Each reply replaces the cache, including with an empty or null list, which makes
                // the next pull request it again.
                mViewHistoryDatas = viewHistory.datas;
                if (isShow) {
                    showViewHistoryDialog(mViewHistoryDatas);
                }
            }
        });
    }


    private void showViewHistoryDialog(List<SkuInfo> datas) {
        // A null or empty list opens nothing.
        if (datas == null || datas.size() < 1) {
            return;
        }
        // One dialog instance is reused across pulls; only its title and pages are refreshed.
        if (mDialog == null) {
            mDialog = new ZujiDialog(this);
        }
        // The title always starts at page 1 of the list size, such as "我的足迹 (1/7)" for seven
        // items.
        mDialog.setTitle("我的足迹 (1/" + datas.size() + ")");
        mDialog.setViewPager(datas, getSupportFragmentManager());
        mDialog.show();
    }

    private void getIntentData() {
        // An empty SKU id shows an error toast and closes the page.
        mSkuId = getIntent().getStringExtra("skuId");
        if (StringUtils.isEmpty(mSkuId)) {
            ToastUtil.error(this, "参数错误");
            finish();
        }
        // -1 is the no-cloud default that every "> 0" check relies on.
        mYunCangType = getIntent().getIntExtra("YunCangType", -1);
        //云仓时，提货类型 0-可自提可配送  1-只支持自提
        mStockType = getIntent().getIntExtra("stockType", 0);


    }

    public void onMServiceBtnClicked() {
        if (mSkuInfo == null) return;
        // Opens customer service with a message naming the SKU being viewed.
        CSUtils.start(this, "从产品详情点进来的，正在查看 " + mSkuInfo.name);
    }

    public void onStoreClicked() {
        //如果有页面配置
        if (mStroedList != null && mStroedList.size() > 0) {
            Intent intent = new Intent(this, CustomPageActivity.class);
            intent.putExtra("pageId", "store");
            intent.putExtra("storeId", mSkuInfo.storeId); // 门店的
            intent.putExtra("title", mSkuInfo.storeName); // 门店的
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, NewUpPriductListActivity.class);
            intent.putExtra("storeId", mSkuInfo.storeId); // 门店的
            intent.putExtra("title", mSkuInfo.storeName); // 门店的
            startActivity(intent);
        }

    }

    public void onMFavBtnClicked() {
        if (mSkuInfo == null) return;

        // The endpoint path follows the button's current state: delete when selected, add
        // otherwise.
        String url = mFavBtn.isSelected() ? "collect/delCollect" : "collect/addCollect";
        APIManager.startRequest(mCollectService.changeCollect(url, mSkuInfo.skuId), new BaseRequestListener<PaginationEntity<SkuInfo, Object>>(this) {
            @Override
            public void onSuccess(PaginationEntity<SkuInfo, Object> paginationEntity) {
                // The state flips only on success, so a failed request leaves the button as it
                // was.
                mFavBtn.setSelected(!mFavBtn.isSelected());
            }
        });

    }

    public void onMCartBtnClicked() {
        // Opens the cart only for a logged-in user.
        if (UiUtils.checkUserLogin(this)) {
            Intent intent = new Intent(this, CartActivity.class);
            intent.putExtra("tab", "cart");
            intent.putExtra("from", "product");
            startActivity(intent);
        }
    }

    //加入购物车
    public void onMAddToCartBtnClicked() {
        if (mProduct != null && mSkuInfo != null) {

            // Mode 1 with the cloud type passed along.
            mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 1, this);
            mSkuSelectorDialog.setSelectListener(new SkuDialogSelectLietener());
            mSkuSelectorDialog.setYunCangType(mYunCangType);
            mSkuSelectorDialog.show();
        }
    }


    //立即购买
    public void onMBuyNowBtnClicked() {
        if (mProduct != null && mSkuInfo != null) {
            // Mode 2 without a cloud type.
            mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 2, this);
            mSkuSelectorDialog.setSelectListener(new SkuDialogSelectLietener());
            mSkuSelectorDialog.show();
        }
    }

    protected void yunCang() {
        if (mProduct != null && mSkuInfo != null) {
            // Mode 2 with the cloud type, used for the cloud-warehouse button.
            mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 2, this);
            mSkuSelectorDialog.setSelectListener(new SkuDialogSelectLietener());
            mSkuSelectorDialog.setYunCangType(mYunCangType);
            mSkuSelectorDialog.show();
        }
    }

    protected void showSkuSelectorDialog(View view) {
        if (mProduct == null || mSkuInfo == null) return;
        // Group SKUs outside pick-up use mode 16. Cloud SKUs use mode 2 together with the cloud
        // and stock types. Any other SKU uses mode 1.
        if (mSkuInfo.productType == 19 && mYunCangType != YUN_CANG_PICK_UP) {
            mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 16, this);
            mSkuSelectorDialog.setSelectListener(new SkuDialogSelectLietener());
            mSkuSelectorDialog.show();
        } else if (mYunCangType > 0) {
            mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 2, this);
            mSkuSelectorDialog.setSelectListener(new SkuDialogSelectLietener());
            mSkuSelectorDialog.setYunCangType(mYunCangType);
            //设置提货状态
            mSkuSelectorDialog.setStockType(mStockType);
            mSkuSelectorDialog.show();
        } else {
            mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 1, this);
            mSkuSelectorDialog.setSelectListener(new SkuDialogSelectLietener());
            mSkuSelectorDialog.show();
        }

    }

    protected void showProductAuth() {
        // Opens nothing until the product has loaded with an auth list.
        if (mProduct == null || mProduct.auths == null) return;
        new ProductVerifyDialog(this, mProduct.auths).show();
    }


    public void onBackClicked() {
        finish();
    }

    public void onReceviceCoupon() {
        if (mCouponList != null) {
            // The dialog is shown before its data is set, and a new one is made on every click.
            mCouponBottomDialog = new CouponBottomDialog(this);
            mCouponBottomDialog.show();
            mCouponBottomDialog.setData(mCouponList);
        }

    }

    public void onViewClicked(View view) {
        if (mSkuInfo == null) {
            ToastUtil.error(this, "等待数据");
            return;
        }
        if (UiUtils.checkUserLogin(this)) {
            //已登陆
            mLoginUser = SessionUtil.getInstance().getLoginUser();
            ShareUtils.showShareDialog(this, mSkuInfo.name, mSkuInfo.desc, mSkuInfo.thumb, "https://wx.shop.example" + "/p/" + mSkuInfo.skuId + "/" + mLoginUser.invitationCode, 0);
        }


    }

    public void onQrcodeClick(View view) {
        if (mSkuInfo == null || mProduct == null) {
            ToastUtil.error(this, "等待数据");
            return;
        }
        if (UiUtils.checkUserLogin(this)) {
            // Both the SKU and the product are passed whole to the QR activity.
            long price = mProduct.extType == 2 ? mProduct.getGroupEntity(mSkuInfo.skuId).groupPrice : mSkuInfo.retailPrice;
            Intent intent = new Intent(this, ProductQrcodeShowActivity.class);
            intent.putExtra("sku", mSkuInfo);
            intent.putExtra("spu", mProduct);
            startActivity(intent);
        }
    }


    public void onCommentAll() {
        if (mProduct == null) {
            ToastUtil.error(this, "等待数据");
            return;
        }
        // The full comment list receives the product id, thumbnail and name.
        Intent intent = new Intent(this, ProductCommentListActivity.class);
        intent.putExtra("id", mProduct.productId);
        intent.putExtra("img", mProduct.thumb);
        intent.putExtra("name", mProduct.name);
        startActivity(intent);
    }

    //活动区域点击事件
    public void layoutActivityClick() {
        // Unlike the inline list, the dialog also includes the type 2 present row. It is shown
        // before its data is set.
        ProductActivityDialog dialog = new ProductActivityDialog(this);
        dialog.show();
        dialog.setData(getActivityMoodels(true));
    }


    public void onMLayoutStartGroupClicked() {
        // Mode 16 opens the selector for starting a group. There is no null guard, so it relies on
        // data having loaded before the group layout becomes visible.
        mSkuSelectorDialog = new SkuSelectorDialog(this, mProduct, mSkuInfo, 16, this);
        mSkuSelectorDialog.setSelectListener(new SkuDialogSelectLietener());
        mSkuSelectorDialog.show();
    }

    //秒杀
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getMsg(MsgInstant msgInstant) {
        // Only action 2 sets the flag. Removing the sticky event stops later pages from also
        // receiving it and buying again.
        if (msgInstant.getAction() == 2) {
            mInstantBuy = true;
            EventBus.getDefault().removeStickyEvent(msgInstant);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(EventMessage message) {
        switch (message.getEvent()) {
            // A changed cart amount also closes any open SKU selector.
            case cartAmountUpdate:
                if (mSkuSelectorDialog != null) {
                    mSkuSelectorDialog.dismiss();
                }
                int amount = (int) message.getData();
                // The badge is capped, so 120 shows as "99+". An amount of 0 hides the badge.
                mTvcartBtnBadge.setText(amount > 99 ? "99+" : String.valueOf(amount));
                mTvcartBtnBadge.setVisibility(amount > 0 ? View.VISIBLE : View.GONE);
                break;
            case sendSelectDialog:
                // Posted sticky so a subscriber that registers afterwards still receives the
                // current SKU and product.
                MsgGroupDialog groupDialog = new MsgGroupDialog(mSkuInfo, mProduct);
                //黏性事件
                EventBus.getDefault().postSticky(groupDialog);

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStatusMsg(MsgStatus msgStatus) {
        // Action 4 closes this page.
        if (msgStatus.getAction() == 4) {
            finish();
        }
    }

    private class SkuDialogSelectLietener implements SkuSelectorDialog.OnSelectListener {
        @Override
        public void onSelectSku(SkuInfo skuInfo) {
            // Only the SKU-dependent views are rebuilt. Product, coupon and comment data stay as
            // first loaded.
            mSkuInfo = skuInfo;
            setSkuViews();
            setBottomViews();
        }
    }


}
