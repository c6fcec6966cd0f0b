/*
 * Looks up the main screen's tab bar and pager in a view tree and stores them in MainActivity's
 * fields. unbind() clears both fields and may run only once.
 */
package com.syrelio.driver.module.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the tab bar and the pager of the main screen.
 */
public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target) {
    // The lookup searches the whole window, so setContentView must have run before this
    // constructor, or the required lookups fail with IllegalStateException.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTabMain = Utils.findRequiredViewAsType(source, R.id.tab_main, "field 'mTabMain'", TabLayout.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind() finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTabMain = null;
    target.mVpMain = null;

    this.target = null;
  }
}
