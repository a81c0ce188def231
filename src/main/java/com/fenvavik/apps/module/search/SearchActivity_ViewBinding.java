/*
 * Connects SearchActivity's view fields and click handlers to the views found in source. The
 * constructor looks each id up, stores the view on the target and, for the four clickable views,
 * keeps the view in a field so unbind can detach its listener. unbind clears every target field,
 * removes those listeners and drops the target, so a second call throws.
 */
package com.fenvavik.apps.module.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.google.android.flexbox.FlexboxLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null target marks the bindings as already cleared.
   */
  protected T target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View cancelBtnView;

  private View cleanBtnView;

  private View ivFabMenuView;

  private View backBtnView;

  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mKeywordsLayout = Utils.findRequiredViewAsType(source, R.id.keywordsLayout, "field 'mKeywordsLayout'", ScrollView.class);
    target.mHotKeywordsLayout = Utils.findRequiredViewAsType(source, R.id.hotKeywordsLayout, "field 'mHotKeywordsLayout'", FlexboxLayout.class);
    View view;
    // The cancel button is looked up once, stored as mCancelBtn after a cast check, and wired to
    // cancelSearch.
    view = Utils.findRequiredView(source, R.id.cancelBtn, "field 'mCancelBtn' and method 'cancelSearch'");
    target.mCancelBtn = Utils.castView(view, R.id.cancelBtn, "field 'mCancelBtn'", TextView.class);
    cancelBtnView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap runs the handler
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelSearch();
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanBtn, "field 'mCleanBtn' and method 'cleanKeyword'");
    target.mCleanBtn = Utils.castView(view, R.id.cleanBtn, "field 'mCleanBtn'", ImageView.class);
    cleanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanKeyword();
      }
    });
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keywordEt, "field 'mKeywordEt'", EditText.class);
    target.mIvFabTop = Utils.findRequiredViewAsType(source, R.id.ivFabTop, "field 'mIvFabTop'", ImageView.class);
    target.mLayoutContent = Utils.findRequiredViewAsType(source, R.id.layoutContent, "field 'mLayoutContent'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ivFabMenu, "field 'mIvFabMenu' and method 'onMIvFabMenuClicked'");
    target.mIvFabMenu = Utils.castView(view, R.id.ivFabMenu, "field 'mIvFabMenu'", ImageView.class);
    ivFabMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMIvFabMenuClicked();
      }
    });
    // The back button gets no field; only its click is bound, to onBack.
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onBack'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mKeywordsLayout = null;
    target.mHotKeywordsLayout = null;
    target.mCancelBtn = null;
    target.mCleanBtn = null;
    target.mKeywordEt = null;
    target.mIvFabTop = null;
    target.mLayoutContent = null;
    target.mIvFabMenu = null;

    // Removing the listeners ends the views' references to the handlers, which call into the
    // target.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
    ivFabMenuView.setOnClickListener(null);
    ivFabMenuView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;

    // Cleared last, after the field and listener cleanup that still needs it.
    this.target = null;
  }
}
