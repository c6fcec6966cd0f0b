/*
 * Binds PwdModifyActivity's three password fields and its confirm button from a source view and
 * sends button clicks to the activity's onClick. unbind undoes each of these steps. Each lookup
 * throws if the id is missing or the view has the wrong type, and the message names the field.
 */
package com.syrelio.driver.module.account.modify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class PwdModifyActivity_ViewBinding<T extends PwdModifyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View view2131624142;

  @UiThread
  public PwdModifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mEtOldPw = Utils.findRequiredViewAsType(source, R.id.et_old_pw, "field 'mEtOldPw'", EditText.class);
    target.mEtNewPw = Utils.findRequiredViewAsType(source, R.id.et_new_pw, "field 'mEtNewPw'", EditText.class);
    target.mEtComfigPw = Utils.findRequiredViewAsType(source, R.id.et_comfig_pw, "field 'mEtComfigPw'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btn_confirm_change' and method 'onClick'");
    target.btn_confirm_change = Utils.castView(view, R.id.btn_confirm_change, "field 'btn_confirm_change'", Button.class);
    view2131624142 = view;
    // DebouncingOnClickListener ignores clicks that follow another before its reset runs on the
    // main thread, so a fast double tap calls onClick only once.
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
    // A second call to unbind fails here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtOldPw = null;
    target.mEtNewPw = null;
    target.mEtComfigPw = null;
    target.btn_confirm_change = null;

    view2131624142.setOnClickListener(null);
    view2131624142 = null;

    this.target = null;
  }
}
