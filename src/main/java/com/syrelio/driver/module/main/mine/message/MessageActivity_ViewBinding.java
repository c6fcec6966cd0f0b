/*
 * Wires MessageActivity's views once its layout is inflated: the constructor looks up the list and
 * the title-bar text by id, and unbind() reverses this when the screen goes away. The constructor
 * must run after the layout holds both ids, because a missing id throws IllegalStateException.
 */
package com.syrelio.driver.module.main.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.syrelio.driver.R;

/**
 * Binds the message list and sends the title bar's right text (clear all) to onClick.
 */
public class MessageActivity_ViewBinding<T extends MessageActivity> implements Unbinder {
  protected T target;

  /**
   * Private copy of the clickable view, so unbind() can remove its listener; the activity has no
   * field for this view.
   */
  private View txHeadRightView;

  @UiThread
  public MessageActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tx_head_right, "method 'onClick'");
    txHeadRightView = view;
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

    target.mXRecyclerView = null;

    txHeadRightView.setOnClickListener(null);
    txHeadRightView = null;

    this.target = null;
  }
}
