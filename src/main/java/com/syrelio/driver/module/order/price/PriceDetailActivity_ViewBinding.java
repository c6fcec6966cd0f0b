/*
 * Connects PriceDetailActivity to its fare detail layout: close and the rules link are stored and
 * route clicks to onClick, while the price text, the additional-fees block and the item list are
 * stored only. unbind clears all of this once; a second call throws.
 */
package com.syrelio.driver.module.order.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.TextViewPlus;

/**
 * Binds the fare detail screen; close and the rules link call onClick.
 */
public class PriceDetailActivity_ViewBinding<T extends PriceDetailActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind; the null check there depends on it.
   */
  protected T target;

  private View mIvCloseView;

  private View mTvRuleView;

  @UiThread
  public PriceDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Both click targets share onClick, which must distinguish them by view id; the debouncing
    // listener lets only one of any quick run of taps through.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'mIvClose' and method 'onClick'");
    target.mIvClose = Utils.castView(view, R.id.iv_close, "field 'mIvClose'", ImageViewPlus.class);
    mIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextViewPlus.class);
    mTvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three lookups throw if the id is missing or the type does not match.
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mLlAdditional = Utils.findRequiredViewAsType(source, R.id.ll_additional, "field 'mLlAdditional'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvClose = null;
    target.mTvRule = null;
    target.mTvPrice = null;
    target.mLlAdditional = null;
    target.mRecyclerView = null;

    // Listeners are removed after the activity fields are cleared, using the binding's own
    // references to the views.
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
    mTvRuleView.setOnClickListener(null);
    mTvRuleView = null;

    this.target = null;
  }
}
