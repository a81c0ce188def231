/*
 * Connects the Me page fragment to the views of its inflated layout. The constructor writes every
 * view field into the fragment. It then uses bindClick to give each clickable view a debounced
 * listener that calls one fragment method, and records that view in mClickViews. unbind undoes
 * both halves: it nulls the fields, strips the listeners from the recorded views and drops the
 * target. A missing id stops the constructor at that lookup, with the fields before it already
 * set.
 */
package com.fenvavik.apps.module.user;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.ItemWithIcon;

import java.util.ArrayList;
import java.util.List;

/**
 * Written by hand, as UserCenterFragment carries no ButterKnife annotations: binds the views the Me
 * page fills in and sends clicks on the header, the balance cells, the order shortcuts and the
 * link buttons of fragment_me to the fragment's handler methods.
 */
public class UserCenterFragment_ViewBinding<T extends UserCenterFragment> implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value doubles as the already-unbound flag.
   */
  protected T target;

  /**
   * Every view that bindClick gave a listener, in binding order, so that unbind removes exactly
   * those listeners.
   */
  private final List<View> mClickViews = new ArrayList<>();

  public UserCenterFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each findRequired call throws if the id is missing from the layout.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mAvatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'mAvatarIv'", SimpleDraweeView.class);
    target.mNicknameTv = Utils.findRequiredViewAsType(source, R.id.nicknameTv, "field 'mNicknameTv'", TextView.class);
    target.mLevelTv = Utils.findRequiredViewAsType(source, R.id.levelTv, "field 'mLevelTv'", TextView.class);
    target.mLevelCloud = Utils.findRequiredViewAsType(source, R.id.tvLevelCloud, "field 'mLevelCloud'", TextView.class);
    target.mTvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tvInvitationCode, "field 'mTvInvitationCode'", TextView.class);
    // mVSign is bound as a plain View, so no type check is made for it.
    target.mVSign = Utils.findRequiredView(source, R.id.vSign, "field 'mVSign'");
    target.mBalanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'mBalanceTv'", TextView.class);
    target.mTvPeach = Utils.findRequiredViewAsType(source, R.id.tvPeach, "field 'mTvPeach'", TextView.class);
    target.mPointTv = Utils.findRequiredViewAsType(source, R.id.pointTv, "field 'mPointTv'", TextView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    target.mTvTicket = Utils.findRequiredViewAsType(source, R.id.tvTicket, "field 'mTvTicket'", TextView.class);
    // The order cells and tvSignIn are bound both as fields here and as click targets further
    // down.
    target.mTvSignIn = Utils.findRequiredViewAsType(source, R.id.tvSignIn, "field 'mTvSignIn'", TextView.class);
    target.mOrderUnpayCmp = Utils.findRequiredViewAsType(source, R.id.orderUnpayCmp, "field 'mOrderUnpayCmp'", ItemWithIcon.class);
    target.mOrderPaidCmp = Utils.findRequiredViewAsType(source, R.id.orderPaidCmp, "field 'mOrderPaidCmp'", ItemWithIcon.class);
    target.mOrderDispatchedCmp = Utils.findRequiredViewAsType(source, R.id.orderDispatchedCmp, "field 'mOrderDispatchedCmp'", ItemWithIcon.class);
    target.mOrderCommentCmp = Utils.findRequiredViewAsType(source, R.id.orderCommentCmp, "field 'mOrderCommentCmp'", ItemWithIcon.class);
    target.mOrderServiceCmp = Utils.findRequiredViewAsType(source, R.id.orderServiceCmp, "field 'mOrderServiceCmp'", ItemWithIcon.class);
    target.mRvMeLinks = Utils.findRequiredViewAsType(source, R.id.rvMeLinks, "field 'mRvMeLinks'", RecyclerView.class);

    // The lambdas capture the final target parameter, not this.target, so they keep calling the
    // fragment until unbind removes them from the views.
    bindClick(source, R.id.layoutUserInfo, "method 'viewProfile'", v -> target.viewProfile());
    bindClick(source, R.id.balanceLayout, "method 'viewBalance'", v -> target.viewBalance());
    // Both cells go to viewProfit, which tells them apart by id.
    bindClick(source, R.id.layoutPeach, "method 'viewProfit'", v -> target.viewProfit(v));
    bindClick(source, R.id.pointLayout, "method 'viewProfit'", v -> target.viewProfit(v));
    bindClick(source, R.id.layoutScore, "method 'viewPointList'", v -> target.viewPointList());
    bindClick(source, R.id.layoutMoney, "method 'viewTicket'", v -> target.viewTicket());
    bindClick(source, R.id.tvSignIn, "method 'sigin'", v -> target.sigin());
    bindClick(source, R.id.tvJoinUs, "method 'updateAd'", v -> target.updateAd());
    bindClick(source, R.id.viewMoreOrderLayout, "method 'viewOrderAllList'", v -> target.viewOrderAllList());
    bindClick(source, R.id.orderUnpayCmp, "method 'viewOrderUnpayList'", v -> target.viewOrderUnpayList());
    bindClick(source, R.id.orderPaidCmp, "method 'viewOrderPaidList'", v -> target.viewOrderPaidList());
    bindClick(source, R.id.orderDispatchedCmp, "method 'viewOrderDispatchedList'", v -> target.viewOrderDispatchedList());
    bindClick(source, R.id.orderCommentCmp, "method 'viewOrderWaitCommentList'", v -> target.viewOrderWaitCommentList());
    bindClick(source, R.id.orderServiceCmp, "method 'viewOrderServiceList'", v -> target.viewOrderServiceList());
    bindClick(source, R.id.tvCollect, "method 'viewCollect'", v -> target.viewCollect());
    bindClick(source, R.id.tvPickUp, "method 'pickup'", v -> target.pickup());
    bindClick(source, R.id.tvFamily, "method 'family'", v -> target.family());
    bindClick(source, R.id.tvVipOrder, "method 'vipOrder'", v -> target.vipOrder());
    bindClick(source, R.id.tvKehu, "method 'tvKehu'", v -> target.tvKehu());
  }

  /**
   * ButterKnife's debouncing listener ignores further clicks until the current one has been
   * handled.
   */
  private void bindClick(View source, int id, String who, final View.OnClickListener handler) {
    // who names the binding in the error thrown when id is not found under source; the view is
    // recorded before its listener is set.
    View view = Utils.findRequiredView(source, id, who);
    mClickViews.add(view);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The clicked view is passed through unchanged, which is how viewProfit receives the view
        // whose id it checks.
        handler.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // May only be called once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this, any fragment code that touches these fields sees null.
    target.mRefreshLayout = null;
    target.mAvatarIv = null;
    target.mNicknameTv = null;
    target.mLevelTv = null;
    target.mLevelCloud = null;
    target.mTvInvitationCode = null;
    target.mVSign = null;
    target.mBalanceTv = null;
    target.mTvPeach = null;
    target.mPointTv = null;
    target.mTvScore = null;
    target.mTvTicket = null;
    target.mTvSignIn = null;
    target.mOrderUnpayCmp = null;
    target.mOrderPaidCmp = null;
    target.mOrderDispatchedCmp = null;
    target.mOrderCommentCmp = null;
    target.mOrderServiceCmp = null;
    target.mRvMeLinks = null;

    // Listeners are cleared so the views stop referencing the fragment.
    for (View view : mClickViews) {
      view.setOnClickListener(null);
    }
    // Emptied so the list does not keep the views either.
    mClickViews.clear();

    this.target = null;
  }
}
