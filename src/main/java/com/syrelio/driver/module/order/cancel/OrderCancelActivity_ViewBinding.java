/*
 * Looks up the description, details and reason list views into the activity's fields and sets a
 * DebouncingOnClickListener on the submit view that calls onClick. unbind() undoes this: it clears
 * the three fields, removes the click listener and forgets the target, and a second call throws
 * IllegalStateException.
 */
package com.syrelio.driver.module.order.cancel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the cancel screen; the submit button calls onClick.
 */
public class OrderCancelActivity_ViewBinding<T extends OrderCancelActivity> implements Unbinder {
  protected T target;

  /**
   * The activity has no field for the submit view, so it is kept only so that unbind can clear its
   * listener.
   */
  private View mTvSubmitView;

  @UiThread
  public OrderCancelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
    target.mTvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'mTvDetails'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    mTvSubmitView = view;
    // The debouncing listener drops a quick second tap right after the first, which keeps a double
    // tap from sending two cancel requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvDescription = null;
    target.mTvDetails = null;
    target.mRecyclerView = null;

    // Clearing the listener stops the button from holding a reference that leads back to the
    // activity.
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;

    this.target = null;
  }
}
