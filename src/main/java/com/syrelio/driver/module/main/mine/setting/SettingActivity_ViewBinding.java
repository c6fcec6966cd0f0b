/*
 * Connects SettingActivity to its layout. Five rows are stored in fields and given click
 * listeners, while the debug text and the switch are only stored. Every row listener forwards the
 * clicked view to the same onClick, so that method has to tell rows apart by the view it receives.
 * unbind() nulls the fields, detaches the listeners through private copies of the row views, and
 * then forgets the target, after which a further call throws.
 */
package com.syrelio.driver.module.main.mine.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the settings rows, all sent to onClick, the debug text and the keep-screen-on switch.
 */
public class SettingActivity_ViewBinding<T extends SettingActivity> implements Unbinder {
  protected T target;

  /**
   * These five private references mirror the row fields. They let the listeners be removed after
   * unbind() has set the target's fields to null, and they do not depend on whatever the activity
   * later stores in those fields.
   */
  private View rlVolumeView;

  private View rlModifyTitleView;

  private View rlAboutView;

  private View rlUpdateView;

  private View rlLogoutView;

  @UiThread
  public SettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Looks the view up without a type, then castView checks that it is a RelativeLayout. Either
    // step throws IllegalStateException naming the field, and rows bound before it stay bound.
    view = Utils.findRequiredView(source, R.id.rl_volume, "field 'rl_volume' and method 'onClick'");
    target.rl_volume = Utils.castView(view, R.id.rl_volume, "field 'rl_volume'", RelativeLayout.class);
    rlVolumeView = view;
    // Debounced listener, so a rapid second tap is dropped instead of calling onClick twice. The
    // anonymous class holds target, which is why unbind() must clear it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_modify_title, "field 'rl_modify_title' and method 'onClick'");
    target.rl_modify_title = Utils.castView(view, R.id.rl_modify_title, "field 'rl_modify_title'", RelativeLayout.class);
    rlModifyTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rl_about' and method 'onClick'");
    target.rl_about = Utils.castView(view, R.id.rl_about, "field 'rl_about'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_update, "field 'rl_update' and method 'onClick'");
    target.rl_update = Utils.castView(view, R.id.rl_update, "field 'rl_update'", RelativeLayout.class);
    rlUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rl_logout' and method 'onClick'");
    target.rl_logout = Utils.castView(view, R.id.rl_logout, "field 'rl_logout'", RelativeLayout.class);
    rlLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Fields only: no listener is set for these two, so unbind() has nothing to detach for them.
    target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'mTvDebug'", TextView.class);
    target.switch_light = Utils.findRequiredViewAsType(source, R.id.switch_light, "field 'switch_light'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_volume = null;
    target.rl_modify_title = null;
    target.rl_about = null;
    target.rl_update = null;
    target.rl_logout = null;
    target.mTvDebug = null;
    target.switch_light = null;

    // Removing each listener drops the reference to the activity that the row view would otherwise
    // keep through the anonymous class.
    rlVolumeView.setOnClickListener(null);
    rlVolumeView = null;
    rlModifyTitleView.setOnClickListener(null);
    rlModifyTitleView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    rlUpdateView.setOnClickListener(null);
    rlUpdateView = null;
    rlLogoutView.setOnClickListener(null);
    rlLogoutView = null;

    this.target = null;
  }
}
