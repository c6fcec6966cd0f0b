/*
 * Butter Knife binding for CodeActivity. The constructor finds the title, header image, code
 * input, resend text and notice views in the source view and writes them into the activity's
 * fields. It also routes debounced clicks on the resend text to onClick. unbind() clears those
 * fields and the listener, and can run only once.
 */
package com.syrelio.driver.module.account.code;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.code.CodeInput;

/**
 * Binds the code screen's views; the resend text calls onClick.
 */
public class CodeActivity_ViewBinding<T extends CodeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the resend view so unbind can detach its listener.
   */
  private View view2131624120;

  @UiThread
  public CodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException if the id is missing from the layout or the view is not of the
    // stated type.
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCodeInput = Utils.findRequiredViewAsType(source, R.id.code_input, "field 'mCodeInput'", CodeInput.class);
    view = Utils.findRequiredView(source, R.id.tv_resend, "field 'mTvResend' and method 'onClick'");
    target.mTvResend = Utils.castView(view, R.id.tv_resend, "field 'mTvResend'", TextView.class);
    view2131624120 = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the next
    // main-thread post, so a fast double tap resends only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the null fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mCodeInput = null;
    target.mTvResend = null;
    target.mTvNotice = null;

    // Detaching the listener drops its reference to the activity, which would otherwise stay
    // reachable from the view.
    view2131624120.setOnClickListener(null);
    view2131624120 = null;

    this.target = null;
  }
}
