/*
 * Fills the four view fields of MessageDetailsFragment from the inflated view passed as source,
 * and unbind() clears them again. No listeners are set, so unbinding only drops references. Each
 * lookup throws IllegalStateException when its id is missing or the view has a different type.
 */
package com.syrelio.driver.module.main.mine.message.details;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;

/**
 * Binds the message page's title bar, text area and WebView; unbind() clears them.
 */
public class MessageDetailsFragment_ViewBinding<T extends MessageDetailsFragment> implements Unbinder {
  protected T target;

  @UiThread
  public MessageDetailsFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mSvContent = Utils.findRequiredViewAsType(source, R.id.sv, "field 'mSvContent'", ScrollView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() fails here instead of passing silently, because the first call set target
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mSvContent = null;
    target.mTvContent = null;
    target.mWebView = null;

    this.target = null;
  }
}
