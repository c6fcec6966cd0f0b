/*
 * Connects MineFragment to its layout. The constructor finds each required view in the source
 * hierarchy, assigns it to the fragment's bound fields and routes clicks on seven rows to the
 * fragment's onClick, and unbind reverses all of it. The seven clickable views are kept in fields
 * so unbind can remove their listeners. A view that is missing from the layout or has the wrong
 * type makes the lookup throw, so the layout and the field list must stay in step.
 */
package com.syrelio.driver.module.main.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;

public class MineFragment_ViewBinding<T extends MineFragment> implements Unbinder {
  /**
   * Null after unbind; that null is how a second unbind call is detected.
   */
  protected T target;

  private View myWalletView;
  private View passengersEvaluationView;
  private View assessStatisticalView;
  private View messageCenterView;
  private View helperCenterView;
  private View settingView;
  private View shareView;

  @UiThread
  public MineFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable row. The row is looked up untyped first and then cast, so the same
    // reference can receive the listener and be stored for unbind.
    View view;
    target.mIvDriverAvatar = Utils.findRequiredViewAsType(source, R.id.iv_driver_avatar, "field 'mIvDriverAvatar'", CircleImageView.class);
    target.mTvDriverName = Utils.findRequiredViewAsType(source, R.id.tv_driver_name, "field 'mTvDriverName'", TextView.class);
    target.mTvLicencePlate = Utils.findRequiredViewAsType(source, R.id.tv_licence_plate, "field 'mTvLicencePlate'", TextView.class);
    target.mTvCarType = Utils.findRequiredViewAsType(source, R.id.tv_car_type, "field 'mTvCarType'", TextView.class);
    // The description names both the field and the method, so a lookup failure points at the
    // binding that needs this view.
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "field 'mRlMyWallet' and method 'onClick'");
    target.mRlMyWallet = Utils.castView(view, R.id.rl_my_wallet, "field 'mRlMyWallet'", RelativeLayout.class);
    myWalletView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one tap opens one screen.
    // doClick forwards the clicked view so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_passengers_evaluation, "field 'mRlPassengersEvaluation' and method 'onClick'");
    target.mRlPassengersEvaluation = Utils.castView(view, R.id.rl_passengers_evaluation, "field 'mRlPassengersEvaluation'", RelativeLayout.class);
    passengersEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_assess_statistical, "field 'mRlAssessStatistical' and method 'onClick'");
    target.mRlAssessStatistical = Utils.castView(view, R.id.rl_assess_statistical, "field 'mRlAssessStatistical'", RelativeLayout.class);
    assessStatisticalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_message_center, "field 'mRlMessageCenter' and method 'onClick'");
    target.mRlMessageCenter = Utils.castView(view, R.id.rl_message_center, "field 'mRlMessageCenter'", RelativeLayout.class);
    messageCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_helper_center, "field 'mRlHelperCenter' and method 'onClick'");
    target.mRlHelperCenter = Utils.castView(view, R.id.rl_helper_center, "field 'mRlHelperCenter'", RelativeLayout.class);
    helperCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_setting, "field 'mRlSetting' and method 'onClick'");
    target.mRlSetting = Utils.castView(view, R.id.rl_setting, "field 'mRlSetting'", RelativeLayout.class);
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Plain field bindings with no listener; the evaluation label, share text and unread badge are
    // only changed from code.
    target.mTvEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_evaluation, "field 'mTvEvaluation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_share, "field 'mRlShare' and method 'onClick'");
    target.mRlShare = Utils.castView(view, R.id.rl_share, "field 'mRlShare'", RelativeLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'mTvShare'", TextView.class);
    target.mTvUnreadCount = Utils.findRequiredViewAsType(source, R.id.tv_message_unread_count, "field 'mTvUnreadCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Must be called at most once: a second call finds target null and throws
    // IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's fields leaves it holding no references to the old view hierarchy.
    target.mIvDriverAvatar = null;
    target.mTvDriverName = null;
    target.mTvLicencePlate = null;
    target.mTvCarType = null;
    target.mRlMyWallet = null;
    target.mRlPassengersEvaluation = null;
    target.mRlAssessStatistical = null;
    target.mRlMessageCenter = null;
    target.mRlHelperCenter = null;
    target.mRlSetting = null;
    target.mTvEvaluation = null;
    target.mRlShare = null;
    target.mTvShare = null;
    target.mTvUnreadCount = null;

    // The stored views are the only remaining handles to the listeners, so each one is detached
    // before its field is nulled. Each listener refers to target, so detaching them also releases
    // the fragment.
    myWalletView.setOnClickListener(null);
    myWalletView = null;
    passengersEvaluationView.setOnClickListener(null);
    passengersEvaluationView = null;
    assessStatisticalView.setOnClickListener(null);
    assessStatisticalView = null;
    messageCenterView.setOnClickListener(null);
    messageCenterView = null;
    helperCenterView.setOnClickListener(null);
    helperCenterView = null;
    settingView.setOnClickListener(null);
    settingView = null;
    shareView.setOnClickListener(null);
    shareView = null;

    // Cleared last, so the guard above trips on any further call.
    this.target = null;
  }
}
