/*
 * Copies twelve views out of the home header layout into the matching fields of a
 * HomeFragment.ViewHolder and later clears them. The constructor looks up each view by id in the
 * given source view and stores it on the target, while unbind nulls those fields and drops the
 * target reference. ButterKnife.bind on a ViewHolder finds this class by its name, so the class
 * name has to stay in step with the holder's binary name.
 */
package com.syrelio.driver.module.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * T is bounded by the holder type so that subclasses of ViewHolder can reuse this binder; target
 * is kept only until unbind.
 */
public class HomeFragment$ViewHolder_ViewBinding<T extends HomeFragment.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a header layout without any one of these ids makes ButterKnife
    // throw here, and the quoted field name appears in that error; the AsType variants also cast,
    // so an id on the wrong widget class fails here too.
    target.mLayoutTop = Utils.findRequiredView(source, R.id.layout_top, "field 'mLayoutTop'");
    target.mTvTopInfo = Utils.findRequiredViewAsType(source, R.id.tv_top_info, "field 'mTvTopInfo'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvLeftTag = Utils.findRequiredViewAsType(source, R.id.tv_left_tag, "field 'mTvLeftTag'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTvRightTag = Utils.findRequiredViewAsType(source, R.id.tv_right_tag, "field 'mTvRightTag'", TextView.class);
    target.mSpace = Utils.findRequiredView(source, R.id.space, "field 'mSpace'");
    target.mTvOrderPool = Utils.findRequiredViewAsType(source, R.id.tv_order_pool, "field 'mTvOrderPool'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.layout_sign = Utils.findRequiredViewAsType(source, R.id.layout_sign, "field 'layout_sign'", LinearLayout.class);
    target.tvSignName = Utils.findRequiredViewAsType(source, R.id.tvSignName, "field 'tvSignName'", TextView.class);
    target.tvSignInfo = Utils.findRequiredViewAsType(source, R.id.tvSignInfo, "field 'tvSignInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first call already set
    // target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLayoutTop = null;
    target.mTvTopInfo = null;
    target.mTvLeft = null;
    target.mTvLeftTag = null;
    target.mTvRight = null;
    target.mTvRightTag = null;
    target.mSpace = null;
    target.mTvOrderPool = null;
    target.mRecyclerView = null;
    target.layout_sign = null;
    target.tvSignName = null;
    target.tvSignInfo = null;

    // Nulling target last makes this binder unusable for any further unbind call.
    this.target = null;
  }
}
