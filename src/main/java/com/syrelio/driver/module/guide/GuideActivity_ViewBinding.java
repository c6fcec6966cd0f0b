/*
 * Binds the guide screen's pager field from its layout and clears it on unbind; binding throws if
 * the layout has no ViewPager under that id, and a second unbind throws too.
 */
package com.syrelio.driver.module.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class GuideActivity_ViewBinding<T extends GuideActivity> implements Unbinder {
  protected T target;

  @UiThread
  public GuideActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Once this field is cleared, the activity no longer references the pager after unbind.
    target.mViewPager = null;

    this.target = null;
  }
}
