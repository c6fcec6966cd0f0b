/*
 * Stores the FAQ RecyclerView in HelpCenterActivity and sends debounced clicks on the feedback row
 * to its onClick. unbind() clears the field and the listener, and throws if it is called twice.
 */
package com.syrelio.driver.module.main.mine.help;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the FAQ list and sends the feedback row to onClick.
 */
public class HelpCenterActivity_ViewBinding<T extends HelpCenterActivity> implements Unbinder {
  protected T target;

  /**
   * The feedback row has no field on the activity, so this reference is the only way unbind() can
   * detach its listener.
   */
  private View rlFeedbackView;

  @UiThread
  public HelpCenterActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    // This view is required: a layout without rl_feedback fails here with IllegalStateException.
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onClick'");
    rlFeedbackView = view;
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

    target.recycler_view = null;

    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;

    this.target = null;
  }
}
