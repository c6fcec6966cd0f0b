/*
 * The constructor looks up each login view in source and stores it in the fragment's fields. For
 * six views it also sets a debounced click listener that calls target.onClick with the clicked
 * view. Those six views are kept in the view fields so unbind can remove their listeners after
 * clearing the fragment's fields. unbind works once; a second call throws.
 */
package com.syrelio.driver.module.login;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the login views into LoginFragment and sends the six clickable ones to onClick.
 */
public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach this view's listener; the other view fields work the same way.
   */
  private View view2131624150;

  private View view2131624151;

  private View view2131624152;

  private View view2131624153;

  private View view2131624154;

  private View view2131624155;

  @UiThread
  public LoginFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, throws IllegalStateException, and the quoted
    // description names the field.
    target.mEtLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'mEtLoginPhone'", EditText.class);
    target.mEtLoginPwd = Utils.findRequiredViewAsType(source, R.id.et_login_pwd, "field 'mEtLoginPwd'", EditText.class);
    // The view is fetched once and used twice: it is cast into the field and given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = Utils.castView(view, R.id.btn_login, "field 'mBtnLogin'", AppCompatButton.class);
    view2131624150 = view;
    // Debouncing collapses rapid repeat taps into one call of onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onClick receives the clicked view, so one method serves all six and must tell them apart
        // by that view.
        target.onClick(p0);
      }
    });
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    view2131624151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tv_register' and method 'onClick'");
    target.tv_register = Utils.castView(view, R.id.tv_register, "field 'tv_register'", TextView.class);
    view2131624152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_agress, "field 'll_agress' and method 'onClick'");
    target.ll_agress = Utils.castView(view, R.id.ll_agress, "field 'll_agress'", LinearLayout.class);
    view2131624153 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view and tv_login_forget get a listener but no fragment field.
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onClick'");
    view2131624154 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_forget, "method 'onClick'");
    view2131624155 = view;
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
    // The check also stops the listener removal below from running on view fields that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // The fields are cleared before the listeners are removed.
    target.mEtLoginPhone = null;
    target.mEtLoginPwd = null;
    target.mBtnLogin = null;
    target.mKeyboardView = null;
    target.mIvSwitch = null;
    target.tv_register = null;
    target.ll_agress = null;

    // Each setOnClickListener(null) breaks the view's link back to this binding and its target.
    view2131624150.setOnClickListener(null);
    view2131624150 = null;
    view2131624151.setOnClickListener(null);
    view2131624151 = null;
    view2131624152.setOnClickListener(null);
    view2131624152 = null;
    view2131624153.setOnClickListener(null);
    view2131624153 = null;
    view2131624154.setOnClickListener(null);
    view2131624154 = null;
    view2131624155.setOnClickListener(null);
    view2131624155 = null;

    this.target = null;
  }
}
