/*
 * Connects CoinDuoBaoDetailActivity to its layout through ButterKnife. The constructor looks up
 * each required view by id and stores it in the activity's fields, and it attaches debounced click
 * listeners that forward to joinActivity, refresh, product, checkHistory, back and share. It keeps
 * references to the clickable views so that unbind can detach their listeners and then null both
 * the activity's fields and its own fields.
 */
package com.fenvavik.apps.module.coin.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;

public class CoinDuoBaoDetailActivity_ViewBinding<T extends CoinDuoBaoDetailActivity> implements Unbinder {
  /**
   * The bound activity; unbind sets it to null and uses that null as its already-unbound marker.
   */
  protected T target;

  /**
   * The clickable views are kept only so that unbind can remove their listeners; tvHistory, ivBack
   * and shareBtn have no field on the activity.
   */
  private View tvJoinView;

  private View tvRefreshView;

  private View tvSkuDetailView;

  private View tvHistoryView;

  private View ivBackView;

  private View shareBtnView;

  /**
   * The find calls fail with the quoted field or method description when an id is missing or has
   * the wrong view type, so the layout has to contain every id listed here.
   */
  public CoinDuoBaoDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mTvPeriodsNo = Utils.findRequiredViewAsType(source, R.id.tvPeriodsNo, "field 'mTvPeriodsNo'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'mSeekBar'", SeekBar.class);
    target.mTvJoinCoinNum = Utils.findRequiredViewAsType(source, R.id.tvJoinCoinNum, "field 'mTvJoinCoinNum'", TextView.class);
    target.mTvJoinUserNum = Utils.findRequiredViewAsType(source, R.id.tvJoinUserNum, "field 'mTvJoinUserNum'", TextView.class);
    // The join button is both a field and a click target, so the view is looked up once, cast for
    // the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvJoin, "field 'mTvJoin' and method 'joinActivity'");
    target.mTvJoin = Utils.castView(view, R.id.tvJoin, "field 'mTvJoin'", TextView.class);
    tvJoinView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive until the current one has been
    // handled, which keeps a double tap from calling joinActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.joinActivity();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvRefresh, "field 'mTvRefresh' and method 'refresh'");
    target.mTvRefresh = Utils.castView(view, R.id.tvRefresh, "field 'mTvRefresh'", ImageView.class);
    tvRefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.refresh();
      }
    });
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mTvNO1 = Utils.findRequiredViewAsType(source, R.id.tvNO1, "field 'mTvNO1'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mLlNewLuck = Utils.findRequiredViewAsType(source, R.id.llNewLuck, "field 'mLlNewLuck'", LinearLayout.class);
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'mIvBanner'", SimpleDraweeView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'mTvMarketPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSkuDetail, "field 'mTvSkuDetail' and method 'product'");
    target.mTvSkuDetail = Utils.castView(view, R.id.tvSkuDetail, "field 'mTvSkuDetail'", TextView.class);
    tvSkuDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.product();
      }
    });
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tvEnd, "field 'mTvEnd'", TextView.class);
    target.mLlSb = Utils.findRequiredViewAsType(source, R.id.llSb, "field 'mLlSb'", LinearLayout.class);
    target.mTvLuckTitle = Utils.findRequiredViewAsType(source, R.id.tvLuckTitle, "field 'mTvLuckTitle'", TextView.class);
    // These three views are only click targets, so the description names the method alone and
    // nothing is assigned on the activity.
    view = Utils.findRequiredView(source, R.id.tvHistory, "method 'checkHistory'");
    tvHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.checkHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'back'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareBtn, "method 'share'");
    shareBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvPeriodsNo = null;
    target.mSeekBar = null;
    target.mTvJoinCoinNum = null;
    target.mTvJoinUserNum = null;
    target.mTvJoin = null;
    target.mTvRefresh = null;
    target.mAvatarIv = null;
    target.mTvNO1 = null;
    target.mTvDate = null;
    target.mLlNewLuck = null;
    target.mIvBanner = null;
    target.mTvMarketPrice = null;
    target.mTvSkuDetail = null;
    target.mTvEnd = null;
    target.mLlSb = null;
    target.mTvLuckTitle = null;

    // Detaching the listeners removes their hold on the target, and the views are then dropped
    // from this object.
    tvJoinView.setOnClickListener(null);
    tvJoinView = null;
    tvRefreshView.setOnClickListener(null);
    tvRefreshView = null;
    tvSkuDetailView.setOnClickListener(null);
    tvSkuDetailView = null;
    tvHistoryView.setOnClickListener(null);
    tvHistoryView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    shareBtnView.setOnClickListener(null);
    shareBtnView = null;

    // Clearing target last makes any later unbind call hit the check above.
    this.target = null;
  }
}
