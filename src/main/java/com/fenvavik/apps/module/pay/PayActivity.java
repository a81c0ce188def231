/*
 * Runs a checkout screen. It reads what to buy from the intent extras, then fetches products, the
 * default address, freight, an automatic coupon, member discount ratios and pick-up vouchers as
 * separate asynchronous requests. Each response stores its result in a field and calls
 * initTotalView, which recomputes the amount due in cents from whatever has arrived, so the
 * requests may finish in any order. Submitting runs checkData, checkOrderData, buyProduct, then
 * addOrder or takeGoods; these create an order and fetch its details before goPayOrder hands it to
 * the chosen payment method. Address and coupon picks return through onActivityResult, and payment
 * outcomes arrive as PayMsg events.
 */
package com.fenvavik.apps.module.pay;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.StringUtils;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.address.AddressListActivity;
import com.fenvavik.apps.module.coupon.CouponListActivity;
import com.fenvavik.apps.module.pay.activity.PayResultActivity;
import com.fenvavik.apps.module.pay.adapter.PayAdapter;
import com.fenvavik.apps.module.pickUp.activity.PickUpDetailListActivity;
import com.fenvavik.apps.module.product.NewProductDetailActivity;
import com.fenvavik.apps.shared.basic.BaseActivity;
import com.fenvavik.apps.shared.basic.BaseRequestListener;
import com.fenvavik.apps.shared.bean.Address;
import com.fenvavik.apps.shared.bean.CalcShipType;
import com.fenvavik.apps.shared.bean.CartItem;
import com.fenvavik.apps.shared.bean.CartStore;
import com.fenvavik.apps.shared.bean.Coupon;
import com.fenvavik.apps.shared.bean.Freight;
import com.fenvavik.apps.shared.bean.MemberRatio;
import com.fenvavik.apps.shared.bean.Order;
import com.fenvavik.apps.shared.bean.OrderResponse;
import com.fenvavik.apps.shared.bean.OrderVouchers;
import com.fenvavik.apps.shared.bean.PickUp;
import com.fenvavik.apps.shared.bean.ScoreStat;
import com.fenvavik.apps.shared.bean.SkuAmount;
import com.fenvavik.apps.shared.bean.SkuInfo;
import com.fenvavik.apps.shared.bean.User;
import com.fenvavik.apps.shared.bean.Vouchers;
import com.fenvavik.apps.shared.bean.api.RequestResult;
import com.fenvavik.apps.shared.bean.body.CalcOrderCouponListBody;
import com.fenvavik.apps.shared.bean.body.SaveIdentityCardBody;
import com.fenvavik.apps.shared.bean.event.EventMessage;
import com.fenvavik.apps.shared.component.PayTypeLayout;
import com.fenvavik.apps.shared.component.dialog.WJDialog;
import com.fenvavik.apps.shared.constant.Event;
import com.fenvavik.apps.shared.decoration.SpacesItemDecoration;
import com.fenvavik.apps.shared.manager.APIManager;
import com.fenvavik.apps.shared.manager.CartManager;
import com.fenvavik.apps.shared.manager.ServiceManager;
import com.fenvavik.apps.shared.service.OrderService;
import com.fenvavik.apps.shared.service.UserService;
import com.fenvavik.apps.shared.service.contract.IAddressService;
import com.fenvavik.apps.shared.service.contract.ICartService;
import com.fenvavik.apps.shared.service.contract.ICouponService;
import com.fenvavik.apps.shared.service.contract.IFreightService;
import com.fenvavik.apps.shared.service.contract.IOrderService;
import com.fenvavik.apps.shared.service.contract.IProductService;
import com.fenvavik.apps.shared.service.contract.IUserService;
import com.fenvavik.apps.shared.util.AliPayUtils;
import com.fenvavik.apps.shared.util.ConvertUtil;
import com.fenvavik.apps.shared.util.EventUtil;
import com.fenvavik.apps.shared.util.MoneyUtil;
import com.fenvavik.apps.shared.util.PayUtil;
import com.fenvavik.apps.shared.util.SessionUtil;
import com.fenvavik.apps.shared.util.ToastUtil;
import com.fenvavik.apps.shared.util.WePayUtils;
import com.google.common.base.Joiner;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.suke.widget.SwitchButton;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    /**
     * Shipping-method chooser; initView shows it only for cloud restock (YUN_CANG_BUY).
     */
    @BindView(R.id.fl_sendType)
    FrameLayout mFlSendType;
    /**
     * Tip text under the chooser; selectSendType and selectYunCang rewrite it whenever the
     * delivery mode changes.
     */
    @BindView(R.id.tv_shipTip)
    TextView mTvshipTip;
    @BindView(R.id.view_tipLine)
    View mViewTipLine;
    /**
     * 地址列表布局
     */
    @BindView(R.id.layout_address)
    LinearLayout mLayoutAddress;
    LinearLayout mAddressLayout;
    /**
     * 选择地址
     */
    @BindView(R.id.tvSelectAddress)
    TextView mTvSelectAddress;
    /**
     * 选择提货地址
     */
    @BindView(R.id.tvSelectPickUp)
    TextView mTvSelectPickUp;
    /**
     * Visible while express delivery is selected; selectYunCang hides it.
     */
    @BindView(R.id.tv_select_address_up)
    TextView mTvSelectAddressUp;
    @BindView(R.id.layout_pay)
    LinearLayout mLayoutPay;

    /**
     * Code of the order created by addOrder or takeGoods; it is passed to PayResultActivity once a
     * payment reports back.
     */
    private String mOrderCode;
    private IFreightService mFreightService;
    private ICartService mCartService;
    private IAddressService mAddressService;
    private IProductService mProductService;
    private IOrderService mOrderService;
    private IUserService mUserService;

    /**
     * Delivery address. It stays null until loadDefaultAddress or the address picker supplies one,
     * and loadFreight does nothing while it is null.
     */
    private Address mAddress;

    protected TextView mSelectAddressTv;
    protected RelativeLayout mAddressInfoLayout;
    protected TextView mContactsTv;
    protected TextView mPhoneTv;
    protected TextView mDetailTv;

    protected EditText mRemarkEt;

    protected TextView mFreightTv;
    protected TextView mCouponTv;
    protected TextView mTotalTv;
    /**
     * Freight in cents from the last calculation. initTotalView adds it only in express mode, and
     * in pick-up mode it becomes the whole total.
     */
    private long mFreight = 0;

    protected RecyclerView mRecyclerView;

    protected TextView mConfirmBtn;

    private PayAdapter mPayAdapter;

    /**
     * Amount due in cents, rebuilt from zero by every initTotalView call; buyProduct and
     * goPayOrder read it to decide whether a payment method is needed.
     */
    private long mTotalPrice;

    /**
     * Entry source from the "from" extra (joinGroup, groupBuy, buy or cart); it chooses the
     * loading path and the order endpoint.
     */
    private String mFrom;

    /**
     * Sent as groupCode only when the source is groupBuy or joinGroup.
     */
    private String mGroupCode;

    /**
     * 使用的积分
     */
    long mUseScore;
    EditText mEtScore;
    /**
     * Member discount ratios, replaced wholesale on each successful getMemberRatio response;
     * clearing first keeps repeated loads from duplicating entries.
     */
    private ArrayList<MemberRatio> mUpdateMemberRatios = new ArrayList<>();
    /**
     * Coupon applied to the order, set by automatic choice or by the coupon picker; initTotalView
     * subtracts its cost.
     */
    private Coupon mUseCoupon;
    /**
     * Coupon known to be available. setCouponView reads it only to show the available-coupon text
     * when no coupon is applied.
     */
    private Coupon mAvaCoupon;
    /**
     * Score statistics; this is non-null only after both requests in loadScoreData have succeeded.
     */
    private ScoreStat mScoreStat;
    private boolean mIsYunGroup; //是否是云仓提货拼团

    @BindView(R.id.layout_coupon)
    LinearLayout mCouponLayout;
    @BindView(R.id.layout_score)
    LinearLayout mLayoutScore;
    @BindView(R.id.tv_scoreMoney)
    TextView mTvScoreMoney;
    @BindView(R.id.iv_address_arrow)
    ImageView mAddressArrowIv;
    TextView mTvRatio;
    @BindView(R.id.tv_ratioPrice)
    TextView mTvRatioPrice;
    @BindView(R.id.layout_ratio)
    LinearLayout mLayoutRatio;
    @BindView(R.id.tv_scoreTips)
    TextView mTvScoreTips;

    //积分开关
    @BindView(R.id.switch_score)
    SwitchButton mSwitchScore;
    @BindView(R.id.layout_scoreClick)
    LinearLayout mLayoutScoreClick;
    @BindView(R.id.tv_peach)
    TextView mTvPeach;
    @BindView(R.id.layout_vipUpdate)
    LinearLayout mLayoutVipUpdate;
    @BindView(R.id.iv_vipUpdate)
    ImageView mIvVipUpdate;
    @BindView(R.id.tv_vipUpdate)
    TextView mTvVipUpdate;
    @BindView(R.id.et_idCard)
    EditText mEtIdCard;
    @BindView(R.id.ivIdCardClean)
    ImageView mIvIdCardClean;
    @BindView(R.id.layout_idCardEdit)
    LinearLayout mLayoutIdCardEdit;
    @BindView(R.id.tv_idCard)
    TextView mTvIdCard;
    @BindView(R.id.ivIdCardEdit)
    ImageView mIvIdCardEdit;
    @BindView(R.id.pb_idCart)
    ProgressBar mPbIdCart;
    @BindView(R.id.tvCardSave)
    TextView mTvCardSave;
    @BindView(R.id.layout_idCardRead)
    LinearLayout mLayoutIdCardRead;
    @BindView(R.id.layout_idCard)
    FrameLayout mLayoutIdCard;
    private boolean mIdCardWatched;

    /**
     * Set when payment type 17 is launched, so onResume opens the result page once the user comes
     * back.
     */
    private boolean mIsOpenPay;

    @BindView(R.id.layout_pickUp)
    LinearLayout mPickUpLayout;
    @BindView(R.id.tv_pickUp)
    TextView mTvPickUp;

    /**
     * Retail-price total covered by vouchers, in cents, subtracted near the end of initTotalView.
     */
    private long mTotalCost;
    /**
     * Vouchers from the last calcOrderVouchersList response; getVouchers turns each one into a
     * Vouchers entry keyed by its goodsId.
     */
    private ArrayList<PickUp> mPickUpList;

    /**
     * Delivery mode: 1 is express (freight charged, address required) and 0 is cloud warehouse (no
     * freight). It starts at express.
     */
    private int mPickUpStatus = 1;
    @BindView(R.id.layout_yunCangBuy)
    LinearLayout mLayoutYunCangBuy;
    private int mYuncangType; // -1非云仓  1、补货   2、提货

    @BindView(R.id.layout_stock)
    LinearLayout mLayoutStock;
    @BindView(R.id.tv_stock)
    TextView mTvStock;
    /**
     * Payment-method picker. initTotalView re-runs initData with each new total, and getSelectType
     * and getBalance are read on submit.
     */
    @BindView(R.id.layout_payType)
    PayTypeLayout mLayoutPayType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.bind(this);
        // Both cloud flags are read before initView because initView branches on mYuncangType.
        mYuncangType = getIntent().getIntExtra("yuncangType", -1);
        mIsYunGroup = getIntent().getBooleanExtra("isYunGroup", false);
        initView();
        // The picker is first initialised with an amount of 1; initTotalView re-initialises it
        // with the computed total.
        mLayoutPayType.initData(1, mYuncangType == NewProductDetailActivity.YUN_CANG_BUY ? "cloud" : "", "", mIsYunGroup ? 1 : null,
            null);
        WePayUtils.initWePay(this);
        mCartService = ServiceManager.getInstance().createService(ICartService.class);
        mProductService = ServiceManager.getInstance().createService(IProductService.class);
        mAddressService = ServiceManager.getInstance().createService(IAddressService.class);
        mOrderService = ServiceManager.getInstance().createService(IOrderService.class);
        mFreightService = ServiceManager.getInstance().createService(IFreightService.class);
        mUserService = ServiceManager.getInstance().createService(IUserService.class);
        mPayAdapter = new PayAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
            LinearLayoutManager.VERTICAL, false);
        // Auto-measure together with disabled nested scrolling lets the list size itself to its
        // content inside the scrolling page.
        linearLayoutManager.setAutoMeasureEnabled(true);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.addItemDecoration(
            new SpacesItemDecoration(ConvertUtil.dip2px(10)));
        mRecyclerView.setAdapter(mPayAdapter);
        mRecyclerView.setNestedScrollingEnabled(false);

        // The three loads run side by side. loadFreight is called from both the address callback
        // and the product callbacks because it needs both results.
        checkParamsAndLoadData();
        loadDefaultAddress();
        loadUserInfo();
    }

    /**
     * Sets the title and visibility by cloud type. Restock shows the ship-type chooser and tip and
     * hides the address block until calcShipTypeList decides; pick-up shows the stock-deduction
     * row.
     */
    private void initView() {
        setTitle(mYuncangType == NewProductDetailActivity.YUN_CANG_PICK_UP ? "提货结算" : "结算付款");
        setLeftBlack();
        mFlSendType.setVisibility(mYuncangType == NewProductDetailActivity.YUN_CANG_BUY ? View.VISIBLE : View.GONE);
        mTvshipTip.setVisibility(mYuncangType == NewProductDetailActivity.YUN_CANG_BUY ? View.VISIBLE : View.GONE);
        mViewTipLine.setVisibility(mYuncangType == NewProductDetailActivity.YUN_CANG_BUY ? View.VISIBLE : View.GONE);
        mLayoutAddress.setVisibility(mYuncangType == NewProductDetailActivity.YUN_CANG_BUY ? View.GONE : View.VISIBLE);
        if (mYuncangType == NewProductDetailActivity.YUN_CANG_BUY) {
            mLayoutYunCangBuy.setVisibility(View.GONE);
            mConfirmBtn.setText("确认下单");
        } else if (mYuncangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {
            mLayoutYunCangBuy.setVisibility(View.GONE);
            mLayoutStock.setVisibility(View.VISIBLE);
        }
    }

    //加载积分等数据
    private void loadScoreData() {
        IUserService iUserService = ServiceManager.getInstance().createService(IUserService.class);
        //获取会员折扣比例
        APIManager.startRequest(iUserService.getMemberRatio(), new BaseRequestListener<List<MemberRatio>>(this) {
            @Override
            public void onSuccess(List<MemberRatio> memberRatioList) {
                mUpdateMemberRatios.clear();
                mUpdateMemberRatios.addAll(memberRatioList);

                // The score request is nested inside the ratio callback so that initRadioView and
                // the total always run with both results present.
                APIManager.startRequest(iUserService.getScoreStat(), new BaseRequestListener<ScoreStat>(PayActivity.this) {
                    @Override
                    public void onSuccess(ScoreStat scoreStat) {
                        mScoreStat = scoreStat;
                        initRadioView();
                        initScoreView();
                        initTotalView();
                    }
                });
            }
        });
    }

    private void loadUserInfo() {
        // Only stores the fetched user in SessionUtil; no view on this screen is refreshed from
        // it.
        APIManager.startRequest(mUserService.getUserInfo(), new BaseRequestListener<User>(this) {
            @Override
            public void onSuccess(User user) {
                SessionUtil.getInstance().setLoginUser(user);
            }
        });
    }

    /**
     * Shows the member discount that CartManager computes over the current items. Group purchases
     * always show the no-discount text, even when the computed amount is positive.
     */
    private void initRadioView() {
        long ratioMoney = CartManager.getOrderRadioMoney(mPayAdapter.getItems(), mUpdateMemberRatios, true, isGroupBuy());
        if(ratioMoney > 0 && !isGroupBuy()) {
            mTvRatioPrice.setText("-" + "¥" + ConvertUtil.cent2yuanNoZero(ratioMoney));
            mTvRatioPrice.setTextColor(getResources().getColor(R.color.red));
        } else {
            mTvRatioPrice.setText("无折扣");
            mTvRatioPrice.setTextColor(getResources().getColor(R.color.text_gray));
        }
    }

    /**
     * 初始化积分相关View
     */
    private void initScoreView() {
        // Hides the score click row each time it runs.
        mLayoutScoreClick.setVisibility(View.GONE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new extras; loading is not
        // re-run here.
        setIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The isRegistered check keeps repeated onStart calls from registering twice.
        // Unregistering waits until onDestroy, so PayMsg events still arrive while a payment
        // screen is on top.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Every missing or unknown input lands in the catch, which shows a toast and closes the
     * screen. For example, from = "cart" without skuIds throws, and so does an absent "from"
     * extra, which defaults to "" and hits the default case.
     */
    private void checkParamsAndLoadData() {
        if (getIntent() == null || getIntent().getExtras() == null) {
            ToastUtil.error(this, "请选择产品");
            finish();
            return;
        }

        Bundle bundle = getIntent().getExtras();
        mFrom = bundle.getString("from", "");
        mGroupCode = bundle.getString("groupCode");

        try {
            switch (mFrom) {
                case "joinGroup":
                case "groupBuy":
                case "buy":
                    SkuAmount skuAmount = (SkuAmount) bundle.getSerializable("skuAmount");
                    if (skuAmount == null) {
                        throw new Exception();
                    }
                    // For pick-up, the adapter and stock row show the requested amount being taken
                    // from stock; an amount of 3 displays "-3件".
                    if (mYuncangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {
                        mPayAdapter.setYunType(mYuncangType, skuAmount.amount);
                        mTvStock.setText(String.format("-%s件", skuAmount.amount));
                    }
                    loadCartListBySkuAmount(skuAmount);
                    // Only restock needs the shipping-type check, and it runs alongside the
                    // product load.
                    if (mYuncangType == NewProductDetailActivity.YUN_CANG_BUY) {
                        calcShipTypeList(skuAmount);
                    }
                    break;
                case "cart":
                    ArrayList<String> skuIds = bundle.getStringArrayList("skuIds");
                    if (skuIds == null) {
                        throw new Exception();
                    }
                    loadCartListBySkuIds(skuIds);
                    break;
                default:
                    throw new Exception();
            }
        } catch (Exception e) {
            ToastUtil.error(this, "请选择产品");
            finish();
        }
    }

    /**
     * Cart path. It loads stores for the comma-joined sku ids (["a","b"] becomes "a,b"), then
     * triggers every dependent refresh plus the coupon and voucher requests using the same sku
     * amounts.
     */
    private void loadCartListBySkuIds(ArrayList<String> skuIds) {
        APIManager.startRequest(
                mCartService.getListBySkuIds(Joiner.on(",").join(skuIds)),
                new BaseRequestListener<List<CartStore>>(this) {
                    @Override
                    public void onSuccess(List<CartStore> list) {
                        mPayAdapter.setItems(list);
                        Logger.e("从购物车进来，当前列表：" + mPayAdapter.getItems().size());
                        initAddressView();
                        loadFreight();
                        initTotalView();
                        loadScoreData();
                        setPearchData();
                        ArrayList<SkuAmount> skuAmountList = new ArrayList<>();
                        for (CartStore store : list) {
                            for (CartItem item : store.products) {
                                skuAmountList.add(new SkuAmount(item.skuId, item.amount));
                            }
                        }
                        initCouponData(skuAmountList);
                        loadCalcOrderVouchersList(skuAmountList);
                    }
                });
    }

    /**
     * Sku amounts last sent for voucher calculation; pickUpLayout reuses them as its request body.
     */
    private ArrayList<SkuAmount> mCalcOrderListBody;
    /**
     * Asks the server which vouchers cover the given skus; the response sets mPickUpList, the
     * voucher row and mTotalCost.
     */
    private void loadCalcOrderVouchersList(ArrayList<SkuAmount> skuAmounts) {
        mCalcOrderListBody = skuAmounts;
        APIManager.startRequest(
            mOrderService.calcOrderVouchersList(skuAmounts),
            new BaseRequestListener<OrderVouchers>(this) {
                @Override
                public void onSuccess(OrderVouchers orderVouchers) {
                    // Each voucher is worth the retail price of the product whose skuId is its
                    // goodsId. For example, vouchers for a 5000 and a 3000 product give
                    // mTotalCost = 8000 cents, which initTotalView then subtracts.
                    mTotalCost = 0;
                    for (PickUp pickUp : orderVouchers.list) {
                        for (CartStore store : mPayAdapter.getItems()) {
                            for (CartItem item : store.products) {
                                if (item.skuId.equals(pickUp.goodsId)) {
                                    mTotalCost += item.retailPrice;
                                }
                            }
                        }
                    }
                    mPickUpList = orderVouchers.list;
                    initTotalView();
                    // The row is hidden when no vouchers come back, and the count shown comes from
                    // totalBean.num rather than from the list size.
                    mPickUpLayout.setVisibility(orderVouchers.list.size() > 0 ? View.VISIBLE : View.GONE);
                    mTvPickUp.setText(String.format("x%s", orderVouchers.totalBean.num));
                }
            });
    }

    private SkuInfo mSkuInfo;

    /**
     * Direct-buy path. It builds a one-store cart from a single SKU, adjusts prices for group
     * purchases, then triggers the same refreshes as the cart path.
     */
    private void loadCartListBySkuAmount(final SkuAmount skuAmount) {
        APIManager.startRequest(
                mProductService.getSkuById(skuAmount.skuId, 1),
                new BaseRequestListener<SkuInfo>(this) {
                    @Override
                    public void onSuccess(SkuInfo skuInfo) {
                        // This must be set before isGroupBuy runs, because for group sources
                        // isGroupBuy reads mSkuInfo.extType.
                        mSkuInfo = skuInfo;
                        mPayAdapter.isFromGroup(isGroupBuy());

                        CartStore store = new CartStore();
                        store.id = skuInfo.storeId;
                        store.name = skuInfo.storeName;
                        final Gson gson = new Gson();
                        // A JSON round trip copies the SkuInfo fields whose names match into a new
                        // CartItem.
                        CartItem cartItem = gson.fromJson(gson.toJson(skuInfo), CartItem.class);
                        cartItem.amount = skuAmount.amount;
                        store.products.add(cartItem);
                        cartItem.amount = skuAmount.amount;
                        ArrayList<CartStore> list = new ArrayList<>();
                        list.add(store);
                        mPayAdapter.setItems(list);
                        Logger.e("从立即购买进来，当前列表：" + mPayAdapter.getItems().size());
                        // For group buys the group price replaces both retail and market price,
                        // while tempPrice keeps the normal retail price for getVipUpdatePrice.
                        if (isGroupBuy()) {
                            cartItem.tempPrice = cartItem.retailPrice;
                            cartItem.retailPrice = skuInfo.groupSkuInfo.groupPrice;
                            cartItem.marketPrice = skuInfo.groupSkuInfo.groupPrice;
                        }
                        // Cloud group purchases take the first skuPrices entry as the retail
                        // price; a null cGroupSkuInfo or null price list keeps the current price.
                        if (mIsYunGroup &&
                                skuInfo.cGroupSkuInfo != null &&
                                skuInfo.cGroupSkuInfo.skuPrices != null
                        ) {
                            cartItem.retailPrice = skuInfo.cGroupSkuInfo.skuPrices.get(0).price;
                        }

                        setPearchData();
                        initAddressView();
                        loadFreight();
                        initTotalView();
                        loadScoreData();

                        ArrayList<SkuAmount> skuAmounts = new ArrayList<>();
                        skuAmounts.add(skuAmount);
                        loadCalcOrderVouchersList(skuAmounts);

                        // Group buys skip automatic coupon selection, in line with selectCoupon
                        // refusing coupons for them.
                        if (isGroupBuy()) {
                            setCouponView();
                        } else {
                            initCouponData(skuAmounts);
                        }
                    }
                });
    }

    /**
     * Lets the server choose a coupon for these sku amounts. A result without a couponId leaves
     * mUseCoupon unchanged and only refreshes the label.
     */
    private void initCouponData(List<SkuAmount> skuAmounts) {
        if (isGroupBuy()) {
            setCouponView();
            return;
        }
        CalcOrderCouponListBody body = new CalcOrderCouponListBody();
        body.products = skuAmounts;

        APIManager.startRequest(
                ServiceManager.getInstance().createService(ICouponService.class).automaticChooseCoupon(body),
                new BaseRequestListener<Coupon>(this) {
                    @Override
                    public void onSuccess(Coupon result) {
                        if (result != null && !StringUtils.isEmpty(result.couponId)) {
                            mUseCoupon = result;
                            // Recording the same coupon as available keeps the available-coupon
                            // text if the user later returns from the picker with no coupon.
                            mAvaCoupon = mUseCoupon;
                            initTotalView();
                        }
                        setCouponView();
                    }
                });
    }

    private void loadDefaultAddress() {
        APIManager.startRequest(mAddressService.getDefaultAddress(), new BaseRequestListener<Address>(this) {

            // Empty override, so a failed lookup leaves mAddress null and the select-address
            // prompt unchanged.
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onSuccess(Address address) {
                if (address != null) {
                    // Once an address exists the list margins are reset to zero, as
                    // onActivityResult also does after a pick.
                    LinearLayout.LayoutParams layoutParams =
                            (LinearLayout.LayoutParams)mRecyclerView.getLayoutParams();
                    layoutParams.setMargins(0, 0, 0, 0);
                    mRecyclerView.setLayoutParams(layoutParams);
                }
                mAddress = address;
                // Freight is requested before the view refresh; the call returns at once if the
                // products have not loaded yet.
                loadFreight();
                initAddressView();
            }
        });
    }

    //设置返FEXC提示
    private void setPearchData() {
        // Builds "返 N 个FEXC" with N styled by tvPeachRed12. start = 2 skips "返" and the space, so
        // for N = "12" the span covers indices 2 to 4. Both branches leave mTvPeach hidden.
        long canTotalPrice = 0;
        canTotalPrice = CartManager.getCoin(true, mPayAdapter.getItems());

        if (canTotalPrice > 0) {
            mTvPeach.setVisibility(View.GONE);
            String cent = MoneyUtil.peachToStrNoZero(canTotalPrice);
            String text = String.format("返 %s 个FEXC", cent);
            int start = 2;
            SpannableString spanText = new SpannableString(text);
            spanText.setSpan(new TextAppearanceSpan(this, R.style.tvPeachRed12), start,
                    start + cent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvPeach.setText(spanText);
        } else {
            mTvPeach.setVisibility(View.GONE);
        }

    }

    //计算可用配送方式，设置选择地址布局
    private void calcShipTypeList(SkuAmount skuAmount) {
        List<SkuAmount> products = new ArrayList<>();
        products.add(skuAmount);
        Map<String, Object> body = new HashMap<>();
        body.put("products", products);
        APIManager.startRequest(
                mOrderService.calcShipTypeList(APIManager.buildJsonBody(body)),
                new BaseRequestListener<CalcShipType>(this) {
                    @Override
                    public void onSuccess(CalcShipType t) {
                        // A flag of 1 enables the matching button. When express is unavailable the
                        // screen switches to cloud delivery straight away.
                        mTvSelectAddress.setEnabled(t.expressShip == 1);
                        mTvSelectPickUp.setEnabled(t.cloudShip == 1);
                        mLayoutAddress.setVisibility(t.expressShip == 1 ? View.VISIBLE : View.GONE);
                        if (t.expressShip == 0) {
                            selectYunCang();
                        }
                    }
                });
    }

    /**
     * Needs both the address and the items, so it is called from both loaders and only the later
     * one sends a request. Pick-up adds type "take", and any positive cloud type adds shipType
     * "expressShip".
     */
    private void loadFreight() {
        if (mAddress == null ||
                mPayAdapter.getItemCount() == 0) {
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("addressId", mAddress.addressId);
        body.put("products", convertProducts());
        body.put("isGroup", isGroupBuy() ? 1 : 0);
        if (mYuncangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {
            body.put("type", "take");
        }
        if (mYuncangType > 0) {
            body.put("shipType", "expressShip");
        }
        APIManager.startRequest(
                mFreightService.calculate(
                        APIManager.buildJsonBody(body)
                ),
                new BaseRequestListener<Freight>(this) {
                    @Override
                    public void onSuccess(Freight freight) {
                        mFreight = freight.freight;
                        // For restock with cloud-warehouse delivery the label says shipping is
                        // free, yet mFreight still holds the fetched amount; initTotalView adds it
                        // only when mPickUpStatus is 1.
                        if (mPickUpStatus == 0 && mYuncangType == NewProductDetailActivity.YUN_CANG_BUY) {
                            mFreightTv.setText("提到云仓免邮费");
                            mFreightTv.setTextColor(getResources().getColor(R.color.text_black));
                        } else {
                            if (mFreight > 0) {
                                mFreightTv.setText(ConvertUtil.centToCurrency(PayActivity.this, mFreight));
                                mFreightTv.setTextColor(getResources().getColor(R.color.red));
                            } else {
                                mFreightTv.setText("包邮");
                                mFreightTv.setTextColor(getResources().getColor(R.color.text_black));
                            }
                        }
                        initTotalView();
                    }
                });
    }

    /**
     * Flattens every store's products into sku/amount pairs, skipping stores whose product list is
     * null.
     */
    private List<SkuAmount> convertProducts() {
        List<SkuAmount> products = new ArrayList<>();
        for (CartStore store : mPayAdapter.getItems()) {
            if (store.products == null) continue;
            for (CartItem item : store.products) {
                products.add(new SkuAmount(item.skuId, item.amount));
            }
        }

        return products;
    }

    /**
     * With no address only the select prompt shows. With one, the contact details fill in and the
     * id-card block is re-evaluated.
     */
    private void initAddressView() {
        if (mAddress == null) {
            mSelectAddressTv.setVisibility(View.VISIBLE);
            mAddressInfoLayout.setVisibility(View.GONE);
        } else {
            mSelectAddressTv.setVisibility(View.GONE);
            mAddressInfoLayout.setVisibility(View.VISIBLE);
            mContactsTv.setText(String.format("收货人：%s", mAddress.contacts));
            mPhoneTv.setText(mAddress.phone);
            mDetailTv.setText("收货地址：" + mAddress.getFullAddress());
            initIdCardView();
        }
    }

    /**
     * Shown only when some item has isCross == 1. An address without a saved card opens the edit
     * form; one with a card shows it masked by idCard2xing in read mode.
     */
    private void initIdCardView() {
        if (getGoodsIsKuajing()) {
            mLayoutIdCard.setVisibility(View.VISIBLE);
            if (StringUtils.isEmpty(mAddress.identityCard)) {
                mLayoutIdCardEdit.setVisibility(View.VISIBLE);
                mLayoutIdCardRead.setVisibility(View.GONE);
            } else {
                mLayoutIdCardRead.setVisibility(View.VISIBLE);
                mLayoutIdCardEdit.setVisibility(View.GONE);
                mTvIdCard.setText(ConvertUtil.idCard2xing(mAddress.identityCard));
            }
            // The watcher is added on the first refresh only; later refreshes reuse it.
            if (mIdCardWatched) return;
            mIdCardWatched = true;
            mEtIdCard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The clear icon is visible only while the field holds text.
                    mIvIdCardClean.setVisibility(s.length() > 0 ?  View.VISIBLE : View.GONE);
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
        } else {
            mLayoutIdCard.setVisibility(View.GONE);
        }
    }

    /**
     * True only for group sources whose SKU has extType 2. The && short-circuits, so cart and buy
     * sources never touch mSkuInfo.
     */
    private boolean isGroupBuy() {
        return ("groupBuy".equals(mFrom) || "joinGroup".equals(mFrom))
                && mSkuInfo.extType == 2;
    }

    /**
     * Returns at the first product with isCross == 1 in any store, and false when the list is
     * empty.
     */
    private boolean getGoodsIsKuajing() {
        for (CartStore store : mPayAdapter.getItems()) {
            Iterator<CartItem> iterator = store.products.iterator();
            while (iterator.hasNext()) {
                CartItem item = iterator.next();
                if (item.isCross == 1) {
                    Logger.e("存在海外购商品");
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Steps: store totals minus member discount, minus 10 per score point, minus coupon cost
     * (floored at 0 only here), plus freight in express mode, minus voucher cost; pick-up replaces
     * all of it with freight alone. Example: 10000 total, 500 discount, 20 points, 1000 coupon,
     * 800 freight and 3000 vouchers give 10000-500-200-1000+800-3000 = 6100 cents.
     */
    final void initTotalView() {
        mTotalPrice = 0;
        mTotalPrice += getCartStoreTotal();
        mTotalPrice -= (mUseScore * 10);
        if (mUseCoupon != null) {
            mTotalPrice -= mUseCoupon.cost;
            if (mTotalPrice < 0) {
                mTotalPrice = 0;
            }
        }
        mTotalPrice += (mPickUpStatus == 1 ? mFreight : 0);
        mTotalPrice -= mTotalCost;
        if (mYuncangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {
            mTotalPrice = mFreight;
        }
        // The last argument reads the first product of the first store, so at least one item must
        // be loaded; productType is passed only when that product has isCloud == 1.
        mLayoutPayType.initData(mTotalPrice,
            mYuncangType == NewProductDetailActivity.YUN_CANG_BUY ? "cloud" : "", "",
            mIsYunGroup ? 1 : null,
            mPayAdapter.getItems().get(0).products.get(0).isCloud == 1 ? mPayAdapter.getItems().get(0).products.get(0).productType : null);
        mTotalTv.setText(ConvertUtil.centToCurrency(this, mTotalPrice));
        initUpdateVipView();
    }

    /*
     * 设置升级按钮
     * */
    private void initUpdateVipView() {
        mLayoutVipUpdate.setVisibility(View.GONE);
        if (mScoreStat == null) return;
    }


    /*
     * 用于计算升级的价格, 拼团也需要算
     * */
    private long getVipUpdatePrice() {
        long sum = 0;
        for (CartStore store : mPayAdapter.getItems()) {
            // 计算订单合计
            for (CartItem item : store.products) {
                // Group buys use tempPrice, the normal retail price saved before the group price
                // replaced it. Example: tempPrice 5000, amount 2, 30 points and no coupon give
                // 10000 - 300 = 9700, with no floor at zero.
                sum += isGroupBuy() ?
                        item.tempPrice * item.amount :
                        item.retailPrice * item.amount;
            }
        }
        sum -= (mUseScore * 10);
        if (mUseCoupon != null) {
            sum -= mUseCoupon.cost;
        }
        return sum;
    }

    /**
     * Sums each store's total, using group pricing as isGroupBuy decides, then subtracts the same
     * ratio discount that initRadioView displays.
     */
    private long getCartStoreTotal() {
        long sum = 0;
        for (CartStore store : mPayAdapter.getItems()) {
            // 计算订单合计
            sum += store.getTotal(isGroupBuy());
        }
        // 减去折扣金额
        sum -= CartManager.getOrderRadioMoney(mPayAdapter.getItems(), mUpdateMemberRatios, true, isGroupBuy()) ;
        return sum;
    }

    /**
     * 设置优惠券View，优惠券设置了就显示优惠券价格，否则显示有可用优惠券，优惠券一张都没有就显示无可用优惠券
     */
    private void setCouponView() {
        // The label is selected only in the no-coupon case.
        if (mUseCoupon != null) {
            mCouponTv.setSelected(false);
            mCouponTv.setText("-" + MoneyUtil.centToYuan¥Str(mUseCoupon.cost));
        } else if (mAvaCoupon != null) {
            mCouponTv.setSelected(false);
            mCouponTv.setText("有可用优惠券");
        } else {
            mCouponTv.setSelected(true);
            mCouponTv.setText("无可用优惠券");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored. Request code 1 comes from selectAddress and code 2 from
        // selectCoupon.
        if (resultCode != RESULT_OK) {
            return;
        }

        Bundle bundle;
        switch (requestCode) {
            case 1: //选择地址
                LinearLayout.LayoutParams layoutParams =
                        (LinearLayout.LayoutParams)mRecyclerView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                mRecyclerView.setLayoutParams(layoutParams);

                bundle = data.getExtras();
                Address address = (Address)bundle.get("address");
                if (address != null) {
                    // A rejected address returns before mAddress changes, so the previous address
                    // and its freight stay in place.
                    if (checkXianGou(address)) {
                        return;
                    }
                    mAddress = address;
                    // Clearing the id-card field drops any card typed for the previous address.
                    mEtIdCard.setText("");
                    initAddressView();
                    loadFreight();
                }
                break;

            case 2: //选择优惠券
                bundle = data.getExtras();
                // A null coupon extra clears the applied coupon, and the total is then recomputed
                // without it.
                mUseCoupon = (Coupon)bundle.get("coupon");
                setCouponView();

                initScoreView();
                initTotalView();
                break;
        }
    }

    /**
     * Shows a toast and returns true when any item has an activity tag of type 4 whose province
     * list contains the address's province; otherwise false, including when no item carries such a
     * tag.
     */
    private boolean checkXianGou(Address address) {
        for (CartStore store : mPayAdapter.getItems()) {
            Iterator<CartItem> iterator = store.products.iterator();
            while (iterator.hasNext()) {
                CartItem item = iterator.next();
                for (SkuInfo.ActivityTagEntity activityTag : item.activityTag) {
                    if (activityTag.type == 4) {
                        for (SkuInfo.ActivityTagEntity.ConfigEntity.ProvincesEntity province : activityTag.config.provinces) {
                            if (province.provinceId.equals(address.provinceId)) {
                                ToastUtil.error(this, "您选择的收货地址在限购区域内，请重新选择地址");
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    //选择配送方式
    protected void selectSendType(View view) {
        switch (view.getId()) {
            case R.id.tvSelectAddress:
                // Express branch: shows the address block, un-highlights the cloud button and sets
                // freight to be charged.
                mLayoutAddress.setVisibility(View.VISIBLE);
                mTvSelectPickUp.setBackground(getResources().getDrawable(R.drawable.bg_btn_no_select_status));
                mTvSelectPickUp.setTextColor(getResources().getColor(R.color.text_black));
                mTvSelectAddressUp.setVisibility(View.VISIBLE);
                mPickUpStatus = 1;
                setFreight();
                mTvshipTip.setText("您选择的是快递发货，将按收货地址进行实物发货。");
                break;
            case R.id.tvSelectPickUp:
                selectYunCang();
                break;
        }
        // Both choices end with a total refresh because mPickUpStatus decides whether freight is
        // added.
        initTotalView();
    }

    //按配送方式显示运费
    private void setFreight() {
        if (mPickUpStatus == 0) {
            mFreightTv.setText("提到云仓免邮费");
            mFreightTv.setTextColor(getResources().getColor(R.color.text_black));
        } else {
            // Express without an address shows a red prompt to choose one instead of a price.
            if (mAddress != null) {
                if (mFreight > 0) {
                    mFreightTv.setText(ConvertUtil.centToCurrency(PayActivity.this, mFreight));
                    mFreightTv.setTextColor(getResources().getColor(R.color.red));
                } else {
                    mFreightTv.setText("包邮");
                    mFreightTv.setTextColor(getResources().getColor(R.color.text_black));
                }
            } else {
                mFreightTv.setText("请选择收货地址");
                mFreightTv.setTextColor(getResources().getColor(R.color.red));
            }
        }
    }

    /**
     * Switches to cloud-warehouse delivery. It hides the address block, highlights the cloud
     * button and sets mPickUpStatus to 0, so initTotalView drops freight and addOrder omits
     * addressId for restock.
     */
    private void selectYunCang() {
        mLayoutAddress.setVisibility(View.GONE);
        mTvSelectPickUp.setBackground(getResources().getDrawable(R.drawable.bg_btn_select_status));
        mTvSelectPickUp.setTextColor(getResources().getColor(R.color.red));
        mTvSelectAddressUp.setVisibility(View.GONE);
        mPickUpStatus = 0;
        setFreight();
        mTvshipTip.setText("您选择的是云仓发货，货物充值到云仓，如需发货，需自己到云仓提货");
    }

    /**
     * 选择收货地址
     */
    protected void selectAddress() {
        // Request code 1 routes the chosen address back through onActivityResult.
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("action", "select_address");
        startActivityForResult(intent, 1);
    }

    /**
     * 选择优惠券
     */
    protected void selectCoupon() {
        // Group buys cannot open the picker. Otherwise the picker receives the applied coupon, if
        // any, and a sku-to-amount map, in which a sku appearing in two stores keeps the last
        // amount read.
        if (isGroupBuy()) {
            ToastUtil.error(this, "团购产品不可用优惠券");
            return;
        }

        Intent intent = new Intent(this, CouponListActivity.class);
        intent.putExtra("action", "select_coupon");
        if (mUseCoupon != null) {
            intent.putExtra("coupon", mUseCoupon);
        }

        Map<String, Integer> itemsAmount = new HashMap<>();
        for (CartStore store : mPayAdapter.getItems()) {
            for (CartItem item : store.products) {
                itemsAmount.put(item.skuId, item.amount);
            }
        }

        intent.putExtra("products", (Serializable)itemsAmount);

        startActivityForResult(intent, 2);
    }

    /**
     * 立即采购，提交订单
     */
    protected void addOrder() {
        Map<String, Object> body = new HashMap<>();
        // addressId is left out only for restock with cloud-warehouse delivery. Every other path
        // reads mAddress.addressId, so checkOrderData must have confirmed an address first.
        if (!(mYuncangType == NewProductDetailActivity.YUN_CANG_BUY && mPickUpStatus == 0)) { // 排除 提到云仓免费邮寄
            body.put("addressId", mAddress.addressId);
        }
        body.put("products", convertProducts());
        body.put("orderFrom", 1);
        // An empty couponId is sent when no coupon is applied.
        body.put("couponId", mUseCoupon == null ? "" : mUseCoupon.couponId);
        body.put("remark", mRemarkEt.getText().toString());
        body.put("score", mUseScore);
        body.put("vouchers", getVouchers());
        if (mIsYunGroup) {
            body.put("cGroupType", 1);
        }

        String url;
        // The endpoint follows the entry source: groupBuy and joinGroup send groupCode to their
        // own group endpoints, and every other source uses order/add.
        if ("groupBuy".equals(mFrom)) {
            body.put("groupCode", mGroupCode);
            url = "groupOrder/add";
        } else if ("joinGroup".equals(mFrom)) {
            body.put("groupCode", mGroupCode);
            url = "groupOrder/addJoinGroup";
        } else {
            url = "order/add";
        }
        if (mYuncangType == NewProductDetailActivity.YUN_CANG_BUY) {
            body.put("shipType", mPickUpStatus == 1 ? "expressShip" : "cloudShip");
            body.put("type", "cloud");
        }
        // 创建订单，再获取订单详情
        APIManager.startRequest(
                mOrderService.create(url, APIManager.buildJsonBody(body))
                .flatMap((Function<RequestResult<OrderResponse>, ObservableSource<RequestResult<Order>>>)orderResRequestResult -> {
                    // A failed create result is turned into an exception, so the chain stops and
                    // the listener's onError runs instead of a details fetch. Orders of type 3 use
                    // the cloud detail endpoint with the buyer role.
                    if (orderResRequestResult.isFail()) {
                        throw new RuntimeException(orderResRequestResult.message);
                    }
                    return mOrderService.getOrderByCodeUrl(
                        orderResRequestResult.data.orderType == 3 ? "cloudOrder/getOrderDetail" : "order/getOrderByOrderCode",
                            orderResRequestResult.data.orderCode,
                        orderResRequestResult.data.orderType == 3 ? "buyer" : "");
                }),
                new BaseRequestListener<Order>(this) {
                    @Override
                    public void onSuccess(Order order) {
                        super.onSuccess(order);
                        ToastUtil.success(PayActivity.this, "下单成功");
                        // Kept so the result page opened after payment knows which order to show.
                        mOrderCode = order.orderMain.orderCode;
                        EventBus.getDefault().post(new EventMessage(Event.createOrderSuccess));
                        goPayOrder(order);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                    }
                });
    }

    //凭证
    private List<Vouchers> getVouchers() {
        // Returns an empty list when vouchers never loaded; otherwise one Vouchers per PickUp,
        // carrying its goodsId.
        List<Vouchers> returnList = new ArrayList<>();
        if (mPickUpList == null) {
            return returnList;
        }
        for (PickUp pickUp : mPickUpList) {
            returnList.add(
                new Vouchers(
                    pickUp.goodsId
                )
            );
        }
        return returnList;
    }

    //打开提货详情
    protected void pickUpLayout() {
        // Opens the voucher detail list with the sku amounts last used for voucher calculation and
        // type 1.
        Intent intent = new Intent(this, PickUpDetailListActivity.class);
        intent.putExtra("body", mCalcOrderListBody);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    //提示框
    protected void checkData() {
        // The dialog text follows the delivery mode, and only its confirm button continues to
        // checkOrderData.
        WJDialog wjDialog = new WJDialog(this);
        wjDialog.show();
        wjDialog.setContentText(mPickUpStatus == 0 ? "您选择的是云仓补货，货物充值到云仓，如需发货，需自己到云仓提货。" : "您选择的是快递发货，将按收货地址进行实物发货。");
        wjDialog.setOnConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                wjDialog.dismiss();
                checkOrderData();
            }
        });
    }
    private void checkOrderData() {
        // An address id is required for express cloud restock, for cloud pick-up and for non-cloud
        // orders. Cloud warehouse restock goes ahead without one.
        if (!(mAddress != null && !TextUtils.isEmpty(mAddress.addressId))
            && ((mYuncangType == NewProductDetailActivity.YUN_CANG_BUY && mPickUpStatus == 1) || mYuncangType == -1 || mYuncangType == NewProductDetailActivity.YUN_CANG_PICK_UP)
        ) {
            ToastUtil.error(this, "请选择收货地址");
            return;
        }

        // A visible edit form means the card for this address has not been saved, so submission
        // waits until tvCardSave succeeds.
        if (mLayoutIdCardEdit.getVisibility() == View.VISIBLE) {
            ToastUtil.error(this, "请先填写并保存收件人的身份证信息");
            return;
        }
        if (mYuncangType != NewProductDetailActivity.YUN_CANG_BUY) {
            buyProduct();
        } else {
            buyProduct();
        }
    }

    /**
     * Pick-up order. It needs mAddress, sends products and remark without coupon, score or
     * vouchers, and fetches the details by shopOrderCode with the buyer role.
     */
    private void takeGoods() {
        Map<String, Object> body = new HashMap<>();
        body.put("addressId", mAddress.addressId);
        body.put("products", convertProducts());
        body.put("orderFrom", 1);
        body.put("remark", mRemarkEt.getText().toString());

        // 创建提货订单，再获取订单详情
        APIManager.startRequest(
            mOrderService.takeGoods(APIManager.buildJsonBody(body))
                .flatMap((Function<RequestResult<OrderResponse>, ObservableSource<RequestResult<Order>>>)orderResRequestResult -> {
                    if (orderResRequestResult.isFail()) {
                        throw new RuntimeException(orderResRequestResult.message);
                    }
                    return mOrderService.getOrderByCodeUrl("order/getOrderByOrderCode", orderResRequestResult.data.shopOrderCode, "buyer");
                }),
            new BaseRequestListener<Order>(this) {
                @Override
                public void onSuccess(Order order) {
                    super.onSuccess(order);
                    ToastUtil.success(PayActivity.this, "提货成功");
                    mOrderCode = order.orderMain.orderCode;
                    EventBus.getDefault().post(new EventMessage(Event.createOrderSuccess));
                    goPayOrder(order);
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable);
                }
            });
    }

    /**
     * 购买产品
     */
    private void buyProduct() {
        // A missing method is refused only when money is due; with a zero total and type -1 the
        // order proceeds, and goPayOrder then treats it as paid. Type 3 also needs a password and
        // a balance of at least the total, so a balance of 5000 against 6100 is refused.
        final int payType = mLayoutPayType.getSelectType();
        if (payType == -1 && mTotalPrice > 0) {
            ToastUtil.error(PayActivity.this, "请选择支付方式");
        } else if (payType == 3) {
            UserService.checkHasPassword(PayActivity.this, new UserService.HasPasswordListener() {
                @Override
                public void onHasPassword() {
                    if (mLayoutPayType.getBalance() < mTotalPrice) {
                        ToastUtil.error(PayActivity.this, "账户余额不足");
                    } else {
                        if (mYuncangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {
                            takeGoods();
                        } else {
                            addOrder();
                        }
                    }
                }
            });
        } else {
            if (mYuncangType == NewProductDetailActivity.YUN_CANG_PICK_UP) {
                takeGoods();
            } else {
                addOrder();
            }
        }
    }

    /**
     * Dispatches by the selected payment type. The balance type and type 18 close the screen at
     * once, while the other launched payments leave it open for a PayMsg event or for onResume.
     */
    private void goPayOrder(Order order) {
        final int payType = mLayoutPayType.getSelectType();
        switch (payType) {
            case 2: //支付宝支付
            case 13:
                AliPayUtils.pay(this, order, String.valueOf(payType));
                break;
            case 3: //余额支付
                PayUtil.payBalance(this, order);
                finish();
                break;
            case 6: //微信支付
            case 9:
                WePayUtils.payByWeb(this, order, payType);
                break;
            case 4: //微信WEB支付
                PayUtil.payByWebWepay(this, order);
                break;
            case 5: //支付宝WEB支付
                PayUtil.payByWebAlipay(this, order);
                break;
            case 17: //回到页面时跳转支付结果
                // Flags onResume to open the result page when the user comes back.
                mIsOpenPay = true;
                WePayUtils.payByWeb(this, order, payType);
                break;
            case 18: //上传付款信息
                OrderService.uploadPayInfo(this, order, mYuncangType, true);
                finish();
                break;
            case -1:
            default:
                // With nothing due, the order is posted as paid and its detail page opens.
                if (mTotalPrice > 0) {
                    ToastUtil.error(PayActivity.this, "请选择支付方式");
                } else {
                    EventBus.getDefault().post(new EventMessage(Event.paySuccess, order));
                    EventUtil.viewOrderDetail(this, order.orderMain.orderCode, false);
                    finish();
                }
                break;
        }

    }

    /**
     * Handles the id-card controls. Saving sends the typed card for the current address, and
     * success writes it into mAddress so that initAddressView switches to the masked read view.
     */
    public void onCardViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivIdCardClean:
                mEtIdCard.setText("");
                break;
            case R.id.ivIdCardEdit:
                mLayoutIdCardEdit.setVisibility(View.VISIBLE);
                mLayoutIdCardRead.setVisibility(View.GONE);
                break;
            case R.id.tvCardSave:
                final String card = mEtIdCard.getText().toString();
                APIManager.startRequest(mAddressService.saveIdentityCard(new SaveIdentityCardBody(mAddress.addressId, card)),
                        new BaseRequestListener<Object>(this) {
                            @Override
                            public void onStart() {
                                super.onStart();
                                // The save button is swapped for a spinner while the request runs;
                                // both success and error restore the button.
                                mTvCardSave.setVisibility(View.GONE);
                                mPbIdCart.setVisibility(View.VISIBLE);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                mTvCardSave.setVisibility(View.VISIBLE);
                                mPbIdCart.setVisibility(View.GONE);
                                mEtIdCard.setText("");
                                mAddress.identityCard = card;
                                initAddressView();
                                ToastUtil.success(PayActivity.this, "保存成功");
                            }

                            @Override
                            public void onError(Throwable t) {
                                super.onError(t);
                                mTvCardSave.setVisibility(View.VISIBLE);
                                mPbIdCart.setVisibility(View.GONE);
                            }
                        });


                break;
            default:
                break;
        }
    }

    /**
     * Actions 1 to 6 open PayResultActivity with the order code after 100 ms, post paySuccess and
     * close the screen; action 7 only closes it; any other action is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getStatus(PayMsg payMsg) {
        switch (payMsg.getAction()) {
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                mConfirmBtn.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                        intent.putExtra("orderCode", mOrderCode);
                        intent.putExtra("yuncangType", mYuncangType);
                        startActivity(intent);
                        EventBus.getDefault().post(new EventMessage(Event.paySuccess));
                        finish();
                    }
                }, 100L);
                break;
            case 7:
                finish();
                break;
            default:
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but mIsOpenPay becomes true only after payment type 17 was
        // launched, so the resume right after creation does nothing.
        if (mIsOpenPay) { //微信支付
            mConfirmBtn.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(PayActivity.this, PayResultActivity.class);
                    intent.putExtra("orderCode", mOrderCode);
                    intent.putExtra("yuncangType", mYuncangType);
                    startActivity(intent);
                    EventBus.getDefault().post(new EventMessage(Event.paySuccess));
                    finish();
                }
            }, 100L);
        }
    }
}
