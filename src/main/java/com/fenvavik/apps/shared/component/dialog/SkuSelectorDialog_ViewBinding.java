/*
 * Binds the SKU selector dialog's views into its fields by id and wires the buy-now, add-to-cart,
 * confirm and close views to the dialog's matching methods. unbind later nulls those fields and
 * detaches the click listeners. Each lookup is a required-view call, so the layout must hold every
 * listed id with the expected type, or binding throws.
 */
package com.fenvavik.apps.shared.component.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.NumberField;

public class SkuSelectorDialog_ViewBinding<T extends SkuSelectorDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener from the buy-now view; the three view fields
   * below serve the same purpose for their buttons.
   */
  private View buyNowBtnView;

  private View addToCartBtnView;

  private View closeBtnView;

  private View confirmBtnView;

  @UiThread
  public SkuSelectorDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSelectedTv = Utils.findRequiredViewAsType(source, R.id.selectedTv, "field 'mSelectedTv'", TextView.class);
    target.mPriceTv = Utils.findRequiredViewAsType(source, R.id.priceTv, "field 'mPriceTv'", TextView.class);
    target.mThumbIv = Utils.findRequiredViewAsType(source, R.id.thumbIv, "field 'mThumbIv'", SimpleDraweeView.class);
    target.mStockTv = Utils.findRequiredViewAsType(source, R.id.stockTv, "field 'mStockTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.buyNowBtn, "field 'mBuyNowBtn' and method 'buyNow'");
    target.mBuyNowBtn = Utils.castView(view, R.id.buyNowBtn, "field 'mBuyNowBtn'", TextView.class);
    buyNowBtnView = view;
    // The debouncing listener drops taps that arrive before the previous click's frame has passed,
    // so a quick double tap does not run buyNow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyNow();
      }
    });
    view = Utils.findRequiredView(source, R.id.addToCartBtn, "field 'mAddToCartBtn' and method 'addToCart'");
    target.mAddToCartBtn = Utils.castView(view, R.id.addToCartBtn, "field 'mAddToCartBtn'", TextView.class);
    addToCartBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addToCart();
      }
    });
    // Confirm dispatches through onConfirm according to the dialog's preset action.
    view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'mConfirmBtn' and method 'onConfirm'");
    target.mConfirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'mConfirmBtn'", TextView.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onConfirm();
      }
    });
    target.mNumberField = Utils.findRequiredViewAsType(source, R.id.numberField, "field 'mNumberField'", NumberField.class);
    // The close view only dismisses the dialog, through onClose.
    view = Utils.findRequiredView(source, R.id.closeBtn, "field 'mCloseBtn' and method 'onClose'");
    target.mCloseBtn = Utils.castView(view, R.id.closeBtn, "field 'mCloseBtn'", ImageView.class);
    closeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose();
      }
    });
    target.mLayoutBotttom = Utils.findRequiredViewAsType(source, R.id.layoutBotttom, "field 'mLayoutBotttom'", LinearLayout.class);
    target.mTvBottomGreyText = Utils.findRequiredViewAsType(source, R.id.tvBottomGreyText, "field 'mTvBottomGreyText'", TextView.class);
    target.mTvNumTip = Utils.findRequiredViewAsType(source, R.id.tvNumTip, "field 'mTvNumTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is set to null at the end of the first.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mSelectedTv = null;
    target.mPriceTv = null;
    target.mThumbIv = null;
    target.mStockTv = null;
    target.mBuyNowBtn = null;
    target.mAddToCartBtn = null;
    target.mConfirmBtn = null;
    target.mNumberField = null;
    target.mCloseBtn = null;
    target.mLayoutBotttom = null;
    target.mTvBottomGreyText = null;
    target.mTvNumTip = null;

    // Detaches each listener so the views no longer call back into the dialog after unbinding.
    buyNowBtnView.setOnClickListener(null);
    buyNowBtnView = null;
    addToCartBtnView.setOnClickListener(null);
    addToCartBtnView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    closeBtnView.setOnClickListener(null);
    closeBtnView = null;

    this.target = null;
  }
}
