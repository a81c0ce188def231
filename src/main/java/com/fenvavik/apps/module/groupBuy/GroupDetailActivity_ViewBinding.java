/*
 * Connects GroupDetailActivity's view fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id and writes it into the target's fields. Three
 * views get click listeners that call showProductAuth, rule and share. Those views are also kept
 * here so that unbind can detach their listeners. unbind then clears every field and may run only
 * once.
 */
package com.fenvavik.apps.module.groupBuy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.TagTextView;

public class GroupDetailActivity_ViewBinding<T extends GroupDetailActivity> implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, which uses null to detect a second call.
   */
  protected T target;

  /**
   * These view references are held only so that unbind can remove the click listeners.
   */
  private View productAuthLayoutView;

  private View layoutRuleView;

  private View tvShareView;

  @UiThread
  public GroupDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // text names the field in that error.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mIvProduct = Utils.findRequiredViewAsType(source, R.id.ivProduct, "field 'mIvProduct'", SimpleDraweeView.class);
    target.mItemTitleTv = Utils.findRequiredViewAsType(source, R.id.itemTitleTv, "field 'mItemTitleTv'", TagTextView.class);
    target.mTvSaleCount = Utils.findRequiredViewAsType(source, R.id.tvSaleCount, "field 'mTvSaleCount'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tvMoney, "field 'mTvMoney'", TextView.class);
    target.mTvMarketPrice = Utils.findRequiredViewAsType(source, R.id.tvMarketPrice, "field 'mTvMarketPrice'", TextView.class);
    target.mTvProductAuth1 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth1, "field 'mTvProductAuth1'", TextView.class);
    target.mTvProductAuth2 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth2, "field 'mTvProductAuth2'", TextView.class);
    target.mTvProductAuth3 = Utils.findRequiredViewAsType(source, R.id.tvProductAuth3, "field 'mTvProductAuth3'", TextView.class);
    // The view is found as a plain View first, because the same view gets both a cast field and a
    // click listener.
    view = Utils.findRequiredView(source, R.id.productAuthLayout, "field 'mProductAuthLayout' and method 'showProductAuth'");
    target.mProductAuthLayout = Utils.castView(view, R.id.productAuthLayout, "field 'mProductAuthLayout'", LinearLayout.class);
    productAuthLayoutView = view;
    // DebouncingOnClickListener drops clicks that follow too closely on an earlier one, so a fast
    // double tap opens only one dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showProductAuth();
      }
    });
    target.mSpacer = Utils.findRequiredView(source, R.id.spacer, "field 'mSpacer'");
    target.mIvGroupTop = Utils.findRequiredViewAsType(source, R.id.ivGroupTop, "field 'mIvGroupTop'", SimpleDraweeView.class);
    target.mTvGroupTip = Utils.findRequiredViewAsType(source, R.id.tvGroupTip, "field 'mTvGroupTip'", TextView.class);
    target.mTvRule = Utils.findRequiredViewAsType(source, R.id.tvRule, "field 'mTvRule'", TextView.class);
    // The rule and share views have no field in the activity, only a listener.
    view = Utils.findRequiredView(source, R.id.layoutRule, "method 'rule'");
    layoutRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.rule();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvShare, "method 'share'");
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.share();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mIvProduct = null;
    target.mItemTitleTv = null;
    target.mTvSaleCount = null;
    target.mTvMoney = null;
    target.mTvMarketPrice = null;
    target.mTvProductAuth1 = null;
    target.mTvProductAuth2 = null;
    target.mTvProductAuth3 = null;
    target.mProductAuthLayout = null;
    target.mSpacer = null;
    target.mIvGroupTop = null;
    target.mTvGroupTip = null;
    target.mTvRule = null;

    // Removing the listeners drops their references to target, so these views no longer reach the
    // activity.
    productAuthLayoutView.setOnClickListener(null);
    productAuthLayoutView = null;
    layoutRuleView.setOnClickListener(null);
    layoutRuleView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;

    this.target = null;
  }
}
