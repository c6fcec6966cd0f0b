/*
 * Butter Knife binding for NewPwdActivity. It looks up the header image, title, submit button,
 * new-password input, switch image and keyboard view, and assigns them to the activity. The submit
 * button and the switch both send debounced clicks to onClick(View), passing the clicked view so
 * the activity can tell them apart. unbind() nulls every field, detaches both listeners and
 * forgets the target, and a second call throws.
 */
package com.syrelio.driver.module.account.newpwd;

import android.inputmethodservice.KeyboardView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.EditTextPlus;
import com.syrelio.driver.widget.ImageViewPlus;

/**
 * Binds the new-password screen's views; the switch and the submit button call onClick.
 */
public class NewPwdActivity_ViewBinding<T extends NewPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the submit button for unbind.
   */
  private View view2131624140;

  /**
   * Holds the switch image for unbind.
   */
  private View view2131624141;

  @UiThread
  public NewPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'mBtnSubmit' and method 'onClick'");
    // A view that is not an AppCompatButton makes the cast throw IllegalStateException.
    target.mBtnSubmit = Utils.castView(view, R.id.btn_submit, "field 'mBtnSubmit'", AppCompatButton.class);
    view2131624140 = view;
    // The view is passed on, so onClick must branch on it; both listeners call the same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", EditTextPlus.class);
    // The local view variable is reused here, which is why the submit button was saved to its own
    // field just before.
    view = Utils.findRequiredView(source, R.id.iv_switch, "field 'mIvSwitch' and method 'onClick'");
    target.mIvSwitch = Utils.castView(view, R.id.iv_switch, "field 'mIvSwitch'", ImageViewPlus.class);
    view2131624141 = view;
    // Each listener is debounced by itself, so a tap on one can still be dropped just after a tap
    // on the other.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mKeyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'mKeyboardView'", KeyboardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mBtnSubmit = null;
    target.mEtNewPwd = null;
    target.mIvSwitch = null;
    target.mKeyboardView = null;

    // Both listeners must be removed; leaving either one keeps the activity reachable from its
    // view.
    view2131624140.setOnClickListener(null);
    view2131624140 = null;
    view2131624141.setOnClickListener(null);
    view2131624141 = null;

    this.target = null;
  }
}
