/*
 * Connects OrderComplainActivity's fields to the views under the given root. Each required view is
 * found by id and cast to its field's type, and the lookup throws if a view is missing or has the
 * wrong type. The submit view gets a click listener that forwards to the activity's onClick.
 * unbind undoes all of this, and a second unbind throws.
 */
package com.syrelio.driver.module.order.complain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the complaint screen; the submit button calls onClick.
 */
public class OrderComplainActivity_ViewBinding<T extends OrderComplainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept separately so unbind can still remove the listener after target.mTvSubmit has been
   * nulled.
   */
  private View mTvSubmitView;

  @UiThread
  public OrderComplainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'mEtRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
    mTvSubmitView = view;
    // The debouncing listener ignores a click that follows closely on the one before, which keeps
    // a quick double tap from sending two complaints.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvComplained = Utils.findRequiredViewAsType(source, R.id.tv_complained, "field 'mTvComplained'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mEtRemark = null;
    target.mTvSubmit = null;
    target.mTvComplained = null;

    // Removing the listener drops the anonymous class's reference to target.
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;

    this.target = null;
  }
}
