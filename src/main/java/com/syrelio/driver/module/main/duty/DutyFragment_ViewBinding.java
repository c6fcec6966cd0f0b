/*
 * Finds the duty screen's three text buttons, its sign button and its ring in a view tree, and
 * stores them in DutyFragment's fields. Clicks on all four buttons go to the fragment's single
 * onClick, which has to tell them apart by view id. The button views are also kept in this
 * binding's own fields, so unbind() can remove their listeners after the fragment's references are
 * cleared. unbind() may be called once; a second call throws.
 */
package com.syrelio.driver.module.main.duty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.loadingview.RingLoading;
import com.syrelio.driver.R;

/**
 * Binds the duty buttons and the ring; the four buttons all call onClick(View).
 */
public class DutyFragment_ViewBinding<T extends DutyFragment> implements Unbinder {
  protected T target;

  /**
   * These are held only so that unbind() can detach the listeners.
   */
  private View signView;
  private View onDutyView;
  private View offDutyView;
  private View settingView;

  @UiThread
  public DutyFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with IllegalStateException if the layout lacks this id, and the message names both the
    // field and the method.
    view = Utils.findRequiredView(source, R.id.tv_off_duty, "field 'mTvOffDuty' and method 'onClick'");
    target.mTvOffDuty = Utils.castView(view, R.id.tv_off_duty, "field 'mTvOffDuty'", TextView.class);
    offDutyView = view;
    // DebouncingOnClickListener drops further clicks on any debounced view until the main thread
    // has handled the current one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_on_duty, "field 'mTvOnDuty' and method 'onClick'");
    target.mTvOnDuty = Utils.castView(view, R.id.tv_on_duty, "field 'mTvOnDuty'", TextView.class);
    onDutyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'mTvSetting' and method 'onClick'");
    target.mTvSetting = Utils.castView(view, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The ring has no click handler, so the binding keeps no reference of its own to it.
    target.mRingLoading = Utils.findRequiredViewAsType(source, R.id.ring_loading, "field 'mRingLoading'", RingLoading.class);
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tv_sign' and method 'onClick'");
    target.tv_sign = Utils.castView(view, R.id.tv_sign, "field 'tv_sign'", TextView.class);
    signView = view;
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

    target.mTvOffDuty = null;
    target.mTvOnDuty = null;
    target.mTvSetting = null;
    target.mRingLoading = null;
    target.tv_sign = null;

    // Listeners are removed through the binding's own view references, because the fragment's
    // fields were nulled just above.
    offDutyView.setOnClickListener(null);
    offDutyView = null;
    onDutyView.setOnClickListener(null);
    onDutyView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    signView.setOnClickListener(null);
    signView = null;

    this.target = null;
  }
}
