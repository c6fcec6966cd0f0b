/*
 * Looks up the WebView with id web_view in the given root view and stores it on the activity;
 * unbind() nulls that field and the stored target, and a second unbind() throws
 * IllegalStateException.
 */
package com.syrelio.driver.module.main.mine.wallet.rules;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the rules page's WebView; unbind() clears it.
 */
public class RulesActivity_ViewBinding<T extends RulesActivity> implements Unbinder {
  protected T target;

  @UiThread
  public RulesActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if no view has this id or it isn't a WebView; the string names the field in that
    // error.
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.web_view = null;

    this.target = null;
  }
}
