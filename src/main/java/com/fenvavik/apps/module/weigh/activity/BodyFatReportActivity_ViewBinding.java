/*
 * Binds the six view fields of BodyFatReportActivity, the grid and five header texts, by id and
 * nulls them again on unbind, in the ButterKnife binder form. onCreate binds before initView and
 * initData, which read these fields.
 */
package com.fenvavik.apps.module.weigh.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenvavik.apps.R;

public class BodyFatReportActivity_ViewBinding<T extends BodyFatReportActivity> implements Unbinder {
  protected T target;

  public BodyFatReportActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, so a layout edit
    // fails at bind time rather than as a null later in initData.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    target.mTvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'mTvWeight'", TextView.class);
    target.mTvBmi = Utils.findRequiredViewAsType(source, R.id.tvBmi, "field 'mTvBmi'", TextView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'mTvDate'", TextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tvComment, "field 'mTvComment'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mTvScore = null;
    target.mTvWeight = null;
    target.mTvBmi = null;
    target.mTvDate = null;
    target.mTvComment = null;

    this.target = null;
  }
}
