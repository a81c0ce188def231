/*
 * Binds the views of a store-management screen into a StoreManageActivity: two money text views,
 * four ItemWithIcon entries, refund and comment rows with their counts, and a SwipeRefreshLayout.
 * Click handlers go on six of these views. The four ItemWithIcon entries share onViewClicked,
 * which receives the clicked view, while the refund and comment rows each call their own
 * no-argument handler. The six clickable views are also held here so that unbind, which may be
 * called only once, can detach every listener.
 */
package com.fenvavik.apps.module.store;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.ItemWithIcon;

public class StoreManageActivity_ViewBinding<T extends StoreManageActivity> implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  protected T target;

  /**
   * These six fields cover only the clickable views, because unbind must reach them after it has
   * nulled the target's fields.
   */
  private View itemDaifahuoView;

  private View itemYifahuoView;

  private View itemYishouhuoView;

  private View itemYiguanbiView;

  private View layoutRefundView;

  private View layoutComentView;

  /**
   * Every lookup is required: a missing id or a wrong view class throws IllegalStateException, and
   * the quoted text names the field and handler in that error.
   */
  public StoreManageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvMonthMoney = Utils.findRequiredViewAsType(source, R.id.tvMonthMoney, "field 'mTvMonthMoney'", TextView.class);
    target.mTvTotlaMoney = Utils.findRequiredViewAsType(source, R.id.tvTotlaMoney, "field 'mTvTotlaMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.itemDaifahuo, "field 'mItemDaifahuo' and method 'onViewClicked'");
    target.mItemDaifahuo = Utils.castView(view, R.id.itemDaifahuo, "field 'mItemDaifahuo'", ItemWithIcon.class);
    itemDaifahuoView = view;
    // Passing v is what lets the single shared onViewClicked tell which of the four items was
    // tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemYifahuo, "field 'mItemYifahuo' and method 'onViewClicked'");
    target.mItemYifahuo = Utils.castView(view, R.id.itemYifahuo, "field 'mItemYifahuo'", ItemWithIcon.class);
    itemYifahuoView = view;
    // Same shared handler, so a tap here reaches onViewClicked with this item's view as v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemYishouhuo, "field 'mItemYishouhuo' and method 'onViewClicked'");
    target.mItemYishouhuo = Utils.castView(view, R.id.itemYishouhuo, "field 'mItemYishouhuo'", ItemWithIcon.class);
    itemYishouhuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.itemYiguanbi, "field 'mItemYiguanbi' and method 'onViewClicked'");
    target.mItemYiguanbi = Utils.castView(view, R.id.itemYiguanbi, "field 'mItemYiguanbi'", ItemWithIcon.class);
    itemYiguanbiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvRefundQuantity = Utils.findRequiredViewAsType(source, R.id.tvRefundQuantity, "field 'mTvRefundQuantity'", TextView.class);
    // Unlike the four items, this row calls a dedicated handler that takes no view argument.
    view = Utils.findRequiredView(source, R.id.layoutRefund, "field 'mLayoutRefund' and method 'onMLayoutRefundClicked'");
    target.mLayoutRefund = Utils.castView(view, R.id.layoutRefund, "field 'mLayoutRefund'", LinearLayout.class);
    layoutRefundView = view;
    // Debounced like the others, so a fast double tap on this row calls onMLayoutRefundClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLayoutRefundClicked();
      }
    });
    target.mTvCommentQuantity = Utils.findRequiredViewAsType(source, R.id.tvCommentQuantity, "field 'mTvCommentQuantity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutComent, "field 'mLayoutComent' and method 'onMLayoutComentClicked'");
    target.mLayoutComent = Utils.castView(view, R.id.layoutComent, "field 'mLayoutComent'", LinearLayout.class);
    layoutComentView = view;
    // Wired the same way as the refund row, with its own no-argument handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMLayoutComentClicked();
      }
    });
    // Bound as a field only, with no listener attached here, so unbind has nothing to detach for
    // it.
    target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.layoutRefresh, "field 'mLayoutRefresh'", SwipeRefreshLayout.class);
  }

  /**
   * Clears what the constructor set: throws on a second call, nulls the eleven view fields on the
   * target, then detaches all six listeners.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvMonthMoney = null;
    target.mTvTotlaMoney = null;
    target.mItemDaifahuo = null;
    target.mItemYifahuo = null;
    target.mItemYishouhuo = null;
    target.mItemYiguanbi = null;
    target.mTvRefundQuantity = null;
    target.mLayoutRefund = null;
    target.mTvCommentQuantity = null;
    target.mLayoutComent = null;
    target.mLayoutRefresh = null;

    // Listeners are removed through this object's own references, because the target's copies were
    // nulled above. Each anonymous listener holds target, so a listener left in place would keep
    // the activity reachable from its view.
    itemDaifahuoView.setOnClickListener(null);
    itemDaifahuoView = null;
    itemYifahuoView.setOnClickListener(null);
    itemYifahuoView = null;
    itemYishouhuoView.setOnClickListener(null);
    itemYishouhuoView = null;
    itemYiguanbiView.setOnClickListener(null);
    itemYiguanbiView = null;
    layoutRefundView.setOnClickListener(null);
    layoutRefundView = null;
    layoutComentView.setOnClickListener(null);
    layoutComentView = null;

    // Nulling target last makes any later unbind call fail the guard instead of touching views
    // that have already been cleared.
    this.target = null;
  }
}
