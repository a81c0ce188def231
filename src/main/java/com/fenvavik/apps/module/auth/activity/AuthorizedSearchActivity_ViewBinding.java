/*
 * Adds this screen's views on top of the bindings made by BaseListActivity_ViewBinding. The
 * constructor sets the clear button and keyword box on the activity and connects taps on the clear
 * and search buttons to cleanKeyword and search. unbind calls the parent's unbind first and then
 * clears these fields and listeners.
 */
package com.fenvavik.apps.module.auth.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;
import com.fenvavik.apps.shared.basic.BaseListActivity_ViewBinding;

public class AuthorizedSearchActivity_ViewBinding<T extends AuthorizedSearchActivity> extends BaseListActivity_ViewBinding<T> {
  private View cleanBtnView;

  private View searchView;

  public AuthorizedSearchActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // One lookup supplies both the mCleanBtn field and the view that receives the cleanKeyword
    // listener.
    view = Utils.findRequiredView(source, R.id.cleanBtn, "field 'mCleanBtn' and method 'cleanKeyword'");
    target.mCleanBtn = Utils.castView(view, R.id.cleanBtn, "field 'mCleanBtn'", ImageView.class);
    cleanBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cleanKeyword();
      }
    });
    // Throws if keywordEt is missing or is not an EditText.
    target.mKeywordEt = Utils.findRequiredViewAsType(source, R.id.keywordEt, "field 'mKeywordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'search'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.search();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied into a local before super.unbind(), so the fields below can still be
    // cleared whatever that call does to this.target.
    T target = this.target;
    super.unbind();

    target.mCleanBtn = null;
    target.mKeywordEt = null;

    cleanBtnView.setOnClickListener(null);
    cleanBtnView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
