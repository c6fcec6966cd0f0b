/*
 * Connects GuideItemFragment's two view fields to views found by id in an inflated layout and
 * sends taps on the start text to the fragment's onClick. The constructor does the lookups and
 * sets the listener; unbind undoes them and works only once, since a second call finds target null
 * and throws.
 */
package com.syrelio.driver.module.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class GuideItemFragment_ViewBinding<T extends GuideItemFragment> implements Unbinder {
  protected T target;

  /**
   * Holds the start view so unbind can remove its click listener.
   */
  private View view2131624229;

  @UiThread
  public GuideItemFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mIvBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'mIvBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_start, "field 'mTvStart' and method 'onClick'");
    target.mTvStart = Utils.castView(view, R.id.tv_start, "field 'mTvStart'", TextView.class);
    view2131624229 = view;
    // The debouncing listener ignores a tap that comes before it re-enables itself, so a quick
    // double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvBg = null;
    target.mTvStart = null;

    view2131624229.setOnClickListener(null);
    view2131624229 = null;

    this.target = null;
  }
}
