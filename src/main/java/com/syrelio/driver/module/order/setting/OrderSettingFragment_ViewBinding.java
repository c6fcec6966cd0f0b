/*
 * Connects OrderSettingFragment's fields to views found in an inflated layout, and wires the
 * complete button to the fragment's no-argument onClick. The constructor performs every lookup and
 * attaches the listener. unbind reverses both steps and may run only once per binding.
 */
package com.syrelio.driver.module.order.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.select.SelectView;
import com.syrelio.driver.widget.slide.SlideSwitch;

public class OrderSettingFragment_ViewBinding<T extends OrderSettingFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the complete button so unbind can remove its listener.
   */
  private View view2131624290;

  @UiThread
  public OrderSettingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing from source or the view
    // has a different class. The description string names the field in that message.
    target.mSsType = Utils.findRequiredViewAsType(source, R.id.ss_type, "field 'mSsType'", SlideSwitch.class);
    target.mSsConfig = Utils.findRequiredViewAsType(source, R.id.ss_config, "field 'mSsConfig'", SlideSwitch.class);
    target.mSsConfig2 = Utils.findRequiredViewAsType(source, R.id.ss_config2, "field 'mSsConfig2'", SlideSwitch.class);
    target.mTvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'mTvTag'", TextView.class);
    target.mLayoutTag = Utils.findRequiredViewAsType(source, R.id.layout_tag, "field 'mLayoutTag'", LinearLayout.class);
    target.mSvAddress = Utils.findRequiredViewAsType(source, R.id.sv_address, "field 'mSvAddress'", SelectView.class);
    target.mSvStart = Utils.findRequiredViewAsType(source, R.id.sv_start, "field 'mSvStart'", SelectView.class);
    target.mSvEnd = Utils.findRequiredViewAsType(source, R.id.sv_end, "field 'mSvEnd'", SelectView.class);
    // The fragment's save handler takes no View argument, so only a plain lookup is needed here
    // and the reference is stored for unbind.
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
    view2131624290 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // triggers at most one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A null target marks a binding that has already been cleared, so a second unbind throws
    // instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSsType = null;
    target.mSsConfig = null;
    target.mSsConfig2 = null;
    target.mTvTag = null;
    target.mLayoutTag = null;
    target.mSvAddress = null;
    target.mSvStart = null;
    target.mSvEnd = null;

    // Detaching the listener drops the button's reference back to this binding and its target
    // fragment.
    view2131624290.setOnClickListener(null);
    view2131624290 = null;

    this.target = null;
  }
}
