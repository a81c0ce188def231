/*
 * Binds the views of a product detail screen to a NewProductDetailActivity and routes their clicks
 * to it. The constructor looks up each id under source, checks or casts it to the expected widget
 * type and stores it in a field of target. For clickable ids it also attaches a debouncing click
 * listener that calls a method on target, and it keeps that view in a private field of its own.
 * unbind undoes all of this in a fixed order: it nulls each target field, detaches each listener
 * through the saved references, and finally drops target, so any later unbind call fails.
 */
package com.fenvavik.apps.module.product;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.module.store.StoreCard;
import com.fenvavik.apps.shared.component.DragScrollDetailsLayout;
import com.fenvavik.apps.shared.component.FlashSaleLabel;
import com.fenvavik.apps.shared.component.FlowLayout;
import com.fenvavik.apps.shared.component.TagTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between construction and unbind, and implements ButterKnife's Unbinder
 * so the activity can release its views by calling unbind exactly once.
 */
public class NewProductDetailActivity_ViewBinding<T extends NewProductDetailActivity> implements Unbinder {
	/**
	 * Non-null from the constructor until the end of unbind; unbind treats null as the marker that
	 * the bindings were already cleared.
	 */
	protected T target;

	/**
	 * Each of these fields keeps one view that received a click listener, separately from the
	 * target's own fields. This lets unbind still reach the views after the target fields are
	 * nulled. viewStoreProductBtnView has no matching target field, so this field is its only
	 * reference.
	 */
	private View ivBackView;
	private View productAuthLayoutView;
	private View tvSkuInfoView;
	private View serviceBtnView;
	private View favBtnView;
	private View addToCartBtnView;
	private View buyNowBtnView;
	private View shareBtnView;
	private View ivBack2View;
	private View ivShareView;
	private View cartBtnLayoutView;
	private View couponLayoutView;
	private View qrCodeBtnView;
	private View ivQrCodeView;
	private View layoutNoGroupView;
	private View layoutStartGroupView;
	private View tvCommentAllView;
	private View layoutActivityView;
	private View tvYunCangView;
	private View viewStoreProductBtnView;

	/**
	 * source is the root searched for every id. If an id is absent, or its view is not the
	 * expected type, a ButterKnife Utils call throws IllegalStateException quoting the description
	 * string. The constructor then never completes, but target fields assigned before the failing
	 * lookup stay set.
	 */
	public NewProductDetailActivity_ViewBinding(final T target, View source) {
		this.target = target;

		// findRequiredViewAsType does the lookup and the type check in one call, for views that
		// only need a field and no listener.
		target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebView.class);
		// Reused for every clickable id. The view is found untyped first, then cast, so the same
		// instance can be both stored on target and given its listener.
		View view;
		// The description names both the field and the handler method, because a missing view
		// breaks both and the error message should say so.
		view = Utils.findRequiredView(source, R.id.ivBack, "field 'mIvBack' and method 'onBackClicked'");
		target.mIvBack = Utils.castView(view, R.id.ivBack, "field 'mIvBack'", ImageView.class);
		ivBackView = view;
		// The anonymous listener captures the constructor's final target parameter, not
		// this.target. It therefore keeps a reference to the activity even after unbind clears
		// this.target, which is why unbind must remove it. DebouncingOnClickListener drops rapid
		// repeat clicks, so a quick double tap does not call onBackClicked twice in a row.
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onBackClicked();
		}});
		target.mTvTagTitle = Utils.findRequiredViewAsType(source, R.id.tvTagTitle, "field 'mTvTagTitle'", TagTextView.class);
		target.mTvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'mTvDesc'", TextView.class);
		target.mTvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tvRetailPrice, "field 'mTvRetailPrice'", TextView.class);
		target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'mTvMarketPrice'", TextView.class);
		target.mLayoutPrice = Utils.findRequiredViewAsType(source, R.id.layoutPrice, "field 'mLayoutPrice'", LinearLayout.class);
		target.mTvSales = Utils.findRequiredViewAsType(source, R.id.tvSales, "field 'mTvSales'", TextView.class);
		target.mTvExpress = Utils.findRequiredViewAsType(source, R.id.tvExpress, "field 'mTvExpress'", TextView.class);
		target.mTvRegion = Utils.findRequiredViewAsType(source, R.id.tvRegion, "field 'mTvRegion'", TextView.class);
		// The whole auth row is the click target, while the three text views inside it (bound
		// further down) carry no listener of their own.
		view = Utils.findRequiredView(source, R.id.productAuthLayout, "field 'mProductAuthLayout' and method 'showProductAuth'");
		target.mProductAuthLayout = Utils.castView(view, R.id.productAuthLayout, "field 'mProductAuthLayout'", LinearLayout.class);
		productAuthLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.showProductAuth();
		}});
		view = Utils.findRequiredView(source, R.id.tvSkuInfo, "field 'mTvSkuInfo' and method 'showSkuSelectorDialog'");
		target.mTvSkuInfo = Utils.castView(view, R.id.tvSkuInfo, "field 'mTvSkuInfo'", TextView.class);
		tvSkuInfoView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			// Unlike most handlers here, showSkuSelectorDialog receives the clicked view p0.
			target.showSkuSelectorDialog(p0);
		}});
		// The store card is bound without a listener; store clicks go through viewStoreProductBtn
		// at the end of the constructor.
		target.mStoreCard = Utils.findRequiredViewAsType(source, R.id.storeCard, "field 'mStoreCard'", StoreCard.class);
		view = Utils.findRequiredView(source, R.id.serviceBtn, "field 'mServiceBtn' and method 'onMServiceBtnClicked'");
		target.mServiceBtn = Utils.castView(view, R.id.serviceBtn, "field 'mServiceBtn'", TextView.class);
		serviceBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onMServiceBtnClicked();
		}});
		view = Utils.findRequiredView(source, R.id.favBtn, "field 'mFavBtn' and method 'onMFavBtnClicked'");
		target.mFavBtn = Utils.castView(view, R.id.favBtn, "field 'mFavBtn'", TextView.class);
		favBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onMFavBtnClicked();
		}});
		// mCartBtn gets no listener itself; cart clicks are handled by its container
		// cartBtnLayout, bound further down.
		target.mCartBtn = Utils.findRequiredViewAsType(source, R.id.cartBtn, "field 'mCartBtn'", TextView.class);
		view = Utils.findRequiredView(source, R.id.addToCartBtn, "field 'mAddToCartBtn' and method 'onMAddToCartBtnClicked'");
		target.mAddToCartBtn = Utils.castView(view, R.id.addToCartBtn, "field 'mAddToCartBtn'", TextView.class);
		addToCartBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onMAddToCartBtnClicked();
		}});
		view = Utils.findRequiredView(source, R.id.buyNowBtn, "field 'mBuyNowBtn' and method 'onMBuyNowBtnClicked'");
		target.mBuyNowBtn = Utils.castView(view, R.id.buyNowBtn, "field 'mBuyNowBtn'", TextView.class);
		buyNowBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onMBuyNowBtnClicked();
		}});
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
		target.mFlashSaleLabel = Utils.findRequiredViewAsType(source, R.id.flashSaleLabel, "field 'mFlashSaleLabel'", FlashSaleLabel.class);
		// Plain findRequiredView with no cast, so any view type carrying this id is accepted.
		// mSpacer is bound the same way.
		target.mBottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'mBottomLine'");
		target.mTvcartBtnBadge = Utils.findRequiredViewAsType(source, R.id.cartBtnBadgeTv, "field 'mTvcartBtnBadge'", TextView.class);
		target.mLayoutDragScroll = Utils.findRequiredViewAsType(source, R.id.layoutDragScroll, "field 'mLayoutDragScroll'", DragScrollDetailsLayout.class);
		target.mLayoutTitle = Utils.findRequiredViewAsType(source, R.id.layoutTitle, "field 'mLayoutTitle'", RelativeLayout.class);
		// shareBtn and ivShare both call onViewClicked with the clicked view. That method can only
		// tell the two apart through p0, for example by its id.
		view = Utils.findRequiredView(source, R.id.shareBtn, "field 'mShareBtn' and method 'onViewClicked'");
		target.mShareBtn = Utils.castView(view, R.id.shareBtn, "field 'mShareBtn'", ImageView.class);
		shareBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onViewClicked(p0);
		}});
		target.mIvCountry = Utils.findRequiredViewAsType(source, R.id.ivCountry, "field 'mIvCountry'", SimpleDraweeView.class);
		target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
		target.mHeaderTitleTv = Utils.findRequiredViewAsType(source, R.id.headerTitleTv, "field 'mHeaderTitleTv'", TextView.class);
		// A second back control with the same handler as ivBack. It has its own listener field so
		// that unbind detaches both.
		view = Utils.findRequiredView(source, R.id.ivBack2, "field 'mIvBack2' and method 'onBackClicked'");
		target.mIvBack2 = Utils.castView(view, R.id.ivBack2, "field 'mIvBack2'", ImageView.class);
		ivBack2View = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onBackClicked();
		}});
		view = Utils.findRequiredView(source, R.id.ivShare, "field 'mIvShare' and method 'onViewClicked'");
		target.mIvShare = Utils.castView(view, R.id.ivShare, "field 'mIvShare'", ImageView.class);
		ivShareView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onViewClicked(p0);
		}});
		// The container, not the inner mCartBtn text, receives the click and calls
		// onMCartBtnClicked.
		view = Utils.findRequiredView(source, R.id.cartBtnLayout, "field 'mCartBtnLayout' and method 'onMCartBtnClicked'");
		target.mCartBtnLayout = Utils.castView(view, R.id.cartBtnLayout, "field 'mCartBtnLayout'", FrameLayout.class);
		cartBtnLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onMCartBtnClicked();
		}});
		// The description string spells the method exactly as the activity declares it; the string
		// only appears in error messages.
		view = Utils.findRequiredView(source, R.id.couponLayout, "field 'mLayoutCoupon' and method 'onReceviceCoupon'");
		target.mLayoutCoupon = Utils.castView(view, R.id.couponLayout, "field 'mLayoutCoupon'", LinearLayout.class);
		couponLayoutView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onReceviceCoupon();
		}});
		target.mTvProductAuth1 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth1, "field 'mTvProductAuth1'", TextView.class);
		target.mTvProductAuth2 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth2, "field 'mTvProductAuth2'", TextView.class);
		target.mTvProductAuth3 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth3, "field 'mTvProductAuth3'", TextView.class);
		target.mSpacer = Utils.findRequiredView(source, R.id.spacer, "field 'mSpacer'");
		target.mLayoutVipInfo = Utils.findRequiredViewAsType(source, R.id.layoutVipInfo, "field 'mLayoutVipInfo'", RelativeLayout.class);
		target.mTvBottomGreyText = Utils.findRequiredViewAsType(source, R.id.tvBottomGreyText, "field 'mTvBottomGreyText'", TextView.class);
		// qrCodeBtn and ivQrCode both route to onQrcodeClick and pass the tapped view, so that
		// method receives whichever one was tapped.
		view = Utils.findRequiredView(source, R.id.qrCodeBtn, "field 'mQrCodeBtn' and method 'onQrcodeClick'");
		target.mQrCodeBtn = Utils.castView(view, R.id.qrCodeBtn, "field 'mQrCodeBtn'", ImageView.class);
		qrCodeBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onQrcodeClick(p0);
		}});
		view = Utils.findRequiredView(source, R.id.ivQrCode, "field 'mIvQrCode' and method 'onQrcodeClick'");
		target.mIvQrCode = Utils.castView(view, R.id.ivQrCode, "field 'mIvQrCode'", ImageView.class);
		ivQrCodeView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onQrcodeClick(p0);
		}});
		target.mTvGroupReturnPrice = Utils.findRequiredViewAsType(source, R.id.tvGroupReturnPrice, "field 'mTvGroupReturnPrice'", TextView.class);
		target.mLayoutGroupReturn = Utils.findRequiredViewAsType(source, R.id.layoutGroupReturn, "field 'mLayoutGroupReturn'", LinearLayout.class);
		target.mTvNoGroupPrice = Utils.findRequiredViewAsType(source, R.id.tvNoGroupPrice, "field 'mTvNoGroupPrice'", TextView.class);
		target.mTvGroupNo = Utils.findRequiredViewAsType(source, R.id.tvGroupNo, "field 'mTvGroupNo'", TextView.class);
		// layoutNoGroup calls the same onMAddToCartBtnClicked as addToCartBtn, so any change to
		// that method affects both controls.
		view = Utils.findRequiredView(source, R.id.layoutNoGroup, "field 'mLayoutNoGroup' and method 'onMAddToCartBtnClicked'");
		target.mLayoutNoGroup = Utils.castView(view, R.id.layoutNoGroup, "field 'mLayoutNoGroup'", LinearLayout.class);
		layoutNoGroupView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onMAddToCartBtnClicked();
		}});
		target.mTvStartGroupPrice = Utils.findRequiredViewAsType(source, R.id.tvStartGroupPrice, "field 'mTvStartGroupPrice'", TextView.class);
		// The start-group layout has its own handler, separate from the no-group layout above it.
		view = Utils.findRequiredView(source, R.id.layoutStartGroup, "field 'mLayoutStartGroup' and method 'onMLayoutStartGroupClicked'");
		target.mLayoutStartGroup = Utils.castView(view, R.id.layoutStartGroup, "field 'mLayoutStartGroup'", LinearLayout.class);
		layoutStartGroupView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onMLayoutStartGroupClicked();
		}});
		target.mLayoutGroup = Utils.findRequiredViewAsType(source, R.id.layoutGroup, "field 'mLayoutGroup'", LinearLayout.class);
		target.mTvVipPrice = Utils.findRequiredViewAsType(source, R.id.tvVipPrice, "field 'mTvVipPrice'", TextView.class);
		target.mTvVipJoin = Utils.findRequiredViewAsType(source, R.id.tvVipJoin, "field 'mTvVipJoin'", TextView.class);
		target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
		target.mIvBannerVideo = Utils.findRequiredViewAsType(source, R.id.ivBannerVideo, "field 'mIvBannerVideo'", ImageView.class);
		target.mIvBannerImage = Utils.findRequiredViewAsType(source, R.id.ivBannerImage, "field 'mIvBannerImage'", ImageView.class);
		target.mTvBannerImageText = Utils.findRequiredViewAsType(source, R.id.tvBannerImageText, "field 'mTvBannerImageText'", TextView.class);
		target.mTvCommentCount = Utils.findRequiredViewAsType(source, R.id.tvCommentCount, "field 'mTvCommentCount'", TextView.class);
		target.mIvCommentAvatar = Utils.findRequiredViewAsType(source, R.id.ivCommentAvatar, "field 'mIvCommentAvatar'", SimpleDraweeView.class);
		target.mTvCommentName = Utils.findRequiredViewAsType(source, R.id.tvCommentName, "field 'mTvCommentName'", TextView.class);
		target.mTvCommentDate = Utils.findRequiredViewAsType(source, R.id.tvCommentDate, "field 'mTvCommentDate'", TextView.class);
		target.mTvCommentContent = Utils.findRequiredViewAsType(source, R.id.tvCommentContent, "field 'mTvCommentContent'", TextView.class);
		// The comment section's image grid uses a photopicker library layout; the cast fails if
		// the layout declares another class for this id.
		target.mLayoutCommentNineImages = Utils.findRequiredViewAsType(source, R.id.layoutCommentNineImages, "field 'mLayoutCommentNineImages'", BGANinePhotoLayout.class);
		view = Utils.findRequiredView(source, R.id.tvCommentAll, "field 'mTvCommentAll' and method 'onCommentAll'");
		target.mTvCommentAll = Utils.castView(view, R.id.tvCommentAll, "field 'mTvCommentAll'", TextView.class);
		tvCommentAllView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onCommentAll();
		}});
		target.mLayoutComent = Utils.findRequiredViewAsType(source, R.id.layoutComent, "field 'mLayoutComent'", LinearLayout.class);
		target.mRvActivity = Utils.findRequiredViewAsType(source, R.id.rvActivity, "field 'mRvActivity'", RecyclerView.class);
		// Both the activity row (mLayoutActivity) and its list (mRvActivity) are bound, but only
		// the row gets a click listener.
		view = Utils.findRequiredView(source, R.id.layoutActivity, "field 'mLayoutActivity' and method 'layoutActivityClick'");
		target.mLayoutActivity = Utils.castView(view, R.id.layoutActivity, "field 'mLayoutActivity'", LinearLayout.class);
		layoutActivityView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.layoutActivityClick();
		}});
		target.mLayoutExpress = Utils.findRequiredViewAsType(source, R.id.layoutExpress, "field 'mLayoutExpress'", LinearLayout.class);
		target.mLayoutCouponTag = Utils.findRequiredViewAsType(source, R.id.layoutCouponTag, "field 'mLayoutCouponTag'", FlowLayout.class);
		target.mTvPeach = Utils.findRequiredViewAsType(source, R.id.tvPeach, "field 'mTvPeach'", TextView.class);
		target.mTvVipType = Utils.findRequiredViewAsType(source, R.id.tvVipType, "field 'mTvVipType'", TextView.class);
		target.mLayoutProductNormal = Utils.findRequiredViewAsType(source, R.id.layoutProductNormal, "field 'mLayoutProductNormal'", LinearLayout.class);
		// The text view is both stored on target and made clickable, with yunCang as its handler.
		view = Utils.findRequiredView(source, R.id.tvYunCang, "field 'mTvYunCang' and method 'yunCang'");
		target.mTvYunCang = Utils.castView(view, R.id.tvYunCang, "field 'mTvYunCang'", TextView.class);
		tvYunCangView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.yunCang();
		}});
		target.mLayoutYunCangGroup = Utils.findRequiredViewAsType(source, R.id.layoutYunCangGroup, "field 'mLayoutYunCangGroup'", LinearLayout.class);
		target.mTvGroupMoney = Utils.findRequiredViewAsType(source, R.id.tvGroupMoney, "field 'mTvGroupMoney'", TextView.class);
		target.mTvGroupMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvGroupMarketPrice, "field 'mTvGroupMarketPrice'", TextView.class);
		target.mTvGroupRule = Utils.findRequiredViewAsType(source, R.id.tvGroupRule, "field 'mTvGroupRule'", TextView.class);
		// This view is bound for its click only. The description names just the method, and no
		// cast is made because nothing is assigned to target.
		view = Utils.findRequiredView(source, R.id.viewStoreProductBtn, "method 'onStoreClicked'");
		viewStoreProductBtnView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
		public void doClick(View p0){
			target.onStoreClicked();
		}});
	}

	/**
	 * Call once, when the activity no longer needs these views. Afterwards each bound field on
	 * target reads null, and activity code that touches them would throw NullPointerException.
	 */
	@Override
	public void unbind() {
		// Reads the field into a local once, so the check and the nulling below work on the same
		// reference.
		T target = this.target;
		// Because the last step of unbind sets this.target to null, a second call lands here and
		// throws instead of clearing twice.
		if(target == null) throw new IllegalStateException("Bindings already cleared.");

		// Clears, in constructor order, each field the constructor set on target. This removes the
		// activity's strong references to the views it no longer needs.
		target.mWebview = null;
		target.mIvBack = null;
		target.mTvTagTitle = null;
		target.mTvDesc = null;
		target.mTvRetailPrice = null;
		target.mTvMarketPrice = null;
		target.mLayoutPrice = null;
		target.mTvSales = null;
		target.mTvExpress = null;
		target.mTvRegion = null;
		target.mProductAuthLayout = null;
		target.mTvSkuInfo = null;
		target.mStoreCard = null;
		target.mServiceBtn = null;
		target.mFavBtn = null;
		target.mCartBtn = null;
		target.mAddToCartBtn = null;
		target.mBuyNowBtn = null;
		target.mRefreshLayout = null;
		target.mFlashSaleLabel = null;
		target.mBottomLine = null;
		target.mTvcartBtnBadge = null;
		target.mLayoutDragScroll = null;
		target.mLayoutTitle = null;
		target.mShareBtn = null;
		target.mIvCountry = null;
		target.mTvCountry = null;
		target.mHeaderTitleTv = null;
		target.mIvBack2 = null;
		target.mIvShare = null;
		target.mCartBtnLayout = null;
		target.mLayoutCoupon = null;
		target.mTvProductAuth1 = null;
		target.mTvProductAuth2 = null;
		target.mTvProductAuth3 = null;
		target.mSpacer = null;
		target.mLayoutVipInfo = null;
		target.mTvBottomGreyText = null;
		target.mQrCodeBtn = null;
		target.mIvQrCode = null;
		target.mTvGroupReturnPrice = null;
		target.mLayoutGroupReturn = null;
		target.mTvNoGroupPrice = null;
		target.mTvGroupNo = null;
		target.mLayoutNoGroup = null;
		target.mTvStartGroupPrice = null;
		target.mLayoutStartGroup = null;
		target.mLayoutGroup = null;
		target.mTvVipPrice = null;
		target.mTvVipJoin = null;
		target.mViewPager = null;
		target.mIvBannerVideo = null;
		target.mIvBannerImage = null;
		target.mTvBannerImageText = null;
		target.mTvCommentCount = null;
		target.mIvCommentAvatar = null;
		target.mTvCommentName = null;
		target.mTvCommentDate = null;
		target.mTvCommentContent = null;
		target.mLayoutCommentNineImages = null;
		target.mTvCommentAll = null;
		target.mLayoutComent = null;
		target.mRvActivity = null;
		target.mLayoutActivity = null;
		target.mLayoutExpress = null;
		target.mLayoutCouponTag = null;
		target.mTvPeach = null;
		target.mTvVipType = null;
		target.mLayoutProductNormal = null;
		target.mTvYunCang = null;
		target.mLayoutYunCangGroup = null;
		target.mTvGroupMoney = null;
		target.mTvGroupMarketPrice = null;
		target.mTvGroupRule = null;

		// Listeners are removed through the saved view fields because the target fields were just
		// nulled, and viewStoreProductBtn never had one. Removing them also drops the target
		// captured by each listener, so the views no longer point back at the activity.
		ivBackView.setOnClickListener(null);
		ivBackView = null;
		productAuthLayoutView.setOnClickListener(null);
		productAuthLayoutView = null;
		tvSkuInfoView.setOnClickListener(null);
		tvSkuInfoView = null;
		serviceBtnView.setOnClickListener(null);
		serviceBtnView = null;
		favBtnView.setOnClickListener(null);
		favBtnView = null;
		addToCartBtnView.setOnClickListener(null);
		addToCartBtnView = null;
		buyNowBtnView.setOnClickListener(null);
		buyNowBtnView = null;
		shareBtnView.setOnClickListener(null);
		shareBtnView = null;
		ivBack2View.setOnClickListener(null);
		ivBack2View = null;
		ivShareView.setOnClickListener(null);
		ivShareView = null;
		cartBtnLayoutView.setOnClickListener(null);
		cartBtnLayoutView = null;
		couponLayoutView.setOnClickListener(null);
		couponLayoutView = null;
		qrCodeBtnView.setOnClickListener(null);
		qrCodeBtnView = null;
		ivQrCodeView.setOnClickListener(null);
		ivQrCodeView = null;
		layoutNoGroupView.setOnClickListener(null);
		layoutNoGroupView = null;
		layoutStartGroupView.setOnClickListener(null);
		layoutStartGroupView = null;
		tvCommentAllView.setOnClickListener(null);
		tvCommentAllView = null;
		layoutActivityView.setOnClickListener(null);
		layoutActivityView = null;
		tvYunCangView.setOnClickListener(null);
		tvYunCangView = null;
		viewStoreProductBtnView.setOnClickListener(null);
		viewStoreProductBtnView = null;

		// Marks this binding as cleared, so the guard at the top of unbind rejects any later call.
		this.target = null;
	}
}
