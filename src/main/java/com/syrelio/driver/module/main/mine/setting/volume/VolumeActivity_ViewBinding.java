/*
 * Links VolumeActivity's layout to its fields. The constructor looks up each required view by id,
 * casts it to the field's type and stores it, and gives the two row views click listeners that
 * forward to the activity's onClick. unbind undoes this by clearing the fields and listeners, and
 * it can run only once.
 */
package com.syrelio.driver.module.main.mine.setting.volume;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class VolumeActivity_ViewBinding<T extends VolumeActivity> implements Unbinder {
  protected T target;

  /**
   * The row views are kept so that unbind can remove their click listeners.
   */
  private View rlSystemVolumeView;

  private View rlImmobilizationVolumeView;

  @UiThread
  public VolumeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException if the id is missing from the layout; the
    // description string names the field and method in that message.
    view = Utils.findRequiredView(source, R.id.rl_system_volume, "field 'rl_system_volume' and method 'onClick'");
    target.rl_system_volume = Utils.castView(view, R.id.rl_system_volume, "field 'rl_system_volume'", RelativeLayout.class);
    rlSystemVolumeView = view;
    // DebouncingOnClickListener drops clicks that arrive right after one it has just handled, so a
    // fast double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_system_volume = Utils.findRequiredViewAsType(source, R.id.tv_system_volume, "field 'tv_system_volume'", TextView.class);
    target.iv_hook1 = Utils.findRequiredViewAsType(source, R.id.iv_hook1, "field 'iv_hook1'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_immobilization_volume, "field 'rl_immobilization_volume' and method 'onClick'");
    target.rl_immobilization_volume = Utils.castView(view, R.id.rl_immobilization_volume, "field 'rl_immobilization_volume'", RelativeLayout.class);
    rlImmobilizationVolumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_immobilization_volume = Utils.findRequiredViewAsType(source, R.id.tv_immobilization_volume, "field 'tv_immobilization_volume'", TextView.class);
    target.iv_hook2 = Utils.findRequiredViewAsType(source, R.id.iv_hook2, "field 'iv_hook2'", ImageView.class);
    target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_system_volume = null;
    target.tv_system_volume = null;
    target.iv_hook1 = null;
    target.rl_immobilization_volume = null;
    target.tv_immobilization_volume = null;
    target.iv_hook2 = null;
    target.seek_bar = null;

    // The listeners are removed so the row views no longer reach the activity through the
    // anonymous listeners.
    rlSystemVolumeView.setOnClickListener(null);
    rlSystemVolumeView = null;
    rlImmobilizationVolumeView.setOnClickListener(null);
    rlImmobilizationVolumeView = null;

    this.target = null;
  }
}
