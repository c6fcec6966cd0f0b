/*
 * Connects PoolFragment to its layout: the constructor stores the pool list and the empty notice
 * in the fragment's fields, and unbind clears them; neither view gets a listener here.
 */
package com.syrelio.driver.module.order.pool;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the pool list and its empty notice.
 */
public class PoolFragment_ViewBinding<T extends PoolFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PoolFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Either lookup throws if the id is missing or the view has another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mLlEmpty = null;

    this.target = null;
  }
}
