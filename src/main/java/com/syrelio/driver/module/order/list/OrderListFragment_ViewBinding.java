/*
 * Assigns OrderListFragment's recycler view and empty-text view from the given root, throwing if
 * either is missing or has the wrong type. unbind clears both fields. Because target is then null,
 * a second unbind throws.
 */
package com.syrelio.driver.module.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.syrelio.driver.R;

/**
 * Binds the order history list and its empty text.
 */
public class OrderListFragment_ViewBinding<T extends OrderListFragment> implements Unbinder {
  protected T target;

  @UiThread
  public OrderListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // XRecyclerView comes from an outside library, and the layout must use that class for the cast
    // to succeed.
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mXRecyclerView = null;
    target.mTvEmpty = null;

    this.target = null;
  }
}
