/*
 * Binds ProblemActivity's head_view and web_view fields to views found by id under a source View,
 * and sets them back to null on unbind.
 */
package com.syrelio.driver.module.main.mine.help.problem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;

public class ProblemActivity_ViewBinding<T extends ProblemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ProblemActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, so the
    // layout must contain both views.
    target.head_view = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'head_view'", HeadView.class);
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.head_view = null;
    target.web_view = null;

    this.target = null;
  }
}
