/*
 * Binds MainActivity's views from the inflated layout: it fills mTabLayout, mViewPager,
 * mCartBadgeTv and the four-entry mTabs list, and routes clicks on each tab view to
 * onClickTabItems. unbind undoes this and may run only once.
 */
package com.fenvavik.apps.module;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.component.NoScrollViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  /**
   * Each tab view is kept so unbind can detach its click listener.
   */
  private View tabHomeLayoutView;

  private View tabCommunityLayoutView;

  private View tabSchoolLayoutView;

  private View tabMeLayoutView;

  /**
   * findRequired calls throw if an id is missing or has the wrong view type, so the layout must
   * contain all seven ids; DebouncingOnClickListener drops rapid repeated clicks.
   */
  public MainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mCartBadgeTv = Utils.findRequiredViewAsType(source, R.id.cartBadgeTv, "field 'mCartBadgeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tabHomeLayout, "method 'onClickTabItems'");
    tabHomeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTabItems(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabCommunityLayout, "method 'onClickTabItems'");
    tabCommunityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTabItems(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabSchoolLayout, "method 'onClickTabItems'");
    tabSchoolLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTabItems(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tabMeLayout, "method 'onClickTabItems'");
    tabMeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickTabItems(clicked);
      }
    });
    // This order fixes the tab indexes: home 0, community 1, school 2, me 3, matching mFragments
    // and mTabNames in MainActivity.
    target.mTabs = Utils.listOf(
        Utils.findRequiredView(source, R.id.tabHomeLayout, "field 'mTabs'"), 
        Utils.findRequiredView(source, R.id.tabCommunityLayout, "field 'mTabs'"), 
        Utils.findRequiredView(source, R.id.tabSchoolLayout, "field 'mTabs'"), 
        Utils.findRequiredView(source, R.id.tabMeLayout, "field 'mTabs'"));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabLayout = null;
    target.mViewPager = null;
    target.mCartBadgeTv = null;
    target.mTabs = null;

    // Clearing the listeners stops the views from keeping references to the activity through them.
    tabHomeLayoutView.setOnClickListener(null);
    tabHomeLayoutView = null;
    tabCommunityLayoutView.setOnClickListener(null);
    tabCommunityLayoutView = null;
    tabSchoolLayoutView.setOnClickListener(null);
    tabSchoolLayoutView = null;
    tabMeLayoutView.setOnClickListener(null);
    tabMeLayoutView = null;

    this.target = null;
  }
}
