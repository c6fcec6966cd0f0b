/*
 * Binds the nine text views of the withdrawal details screen onto the activity's fields and later
 * clears them. The constructor looks up each view under the given root. unbind sets the same
 * fields back to null so the activity no longer holds the views; it may run only once per binding.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

public class WithdrawDetailsActivity_ViewBinding<T extends WithdrawDetailsActivity>
    implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, so a null here means the binding was already
   * cleared.
   */
  protected T target;

  @UiThread
  public WithdrawDetailsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or its view is not a
    // TextView. A mismatched layout therefore fails during binding rather than when a field is
    // first used.
    target.tv_withdraw_fee = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_fee, "field 'tv_withdraw_fee'", TextView.class);
    target.tv_withdraw_way = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_way, "field 'tv_withdraw_way'", TextView.class);
    target.tv_withdraw_account_name = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account_name, "field 'tv_withdraw_account_name'", TextView.class);
    target.tv_withdraw_account = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_account, "field 'tv_withdraw_account'", TextView.class);
    target.tv_poundage = Utils.findRequiredViewAsType(source, R.id.tv_poundage, "field 'tv_poundage'", TextView.class);
    target.tv_apply_time = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'tv_apply_time'", TextView.class);
    target.tv_audit_time = Utils.findRequiredViewAsType(source, R.id.tv_audit_time, "field 'tv_audit_time'", TextView.class);
    target.tv_audit_result = Utils.findRequiredViewAsType(source, R.id.tv_audit_result, "field 'tv_audit_result'", TextView.class);
    target.tv_remark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tv_remark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tv_withdraw_fee = null;
    target.tv_withdraw_way = null;
    target.tv_withdraw_account_name = null;
    target.tv_withdraw_account = null;
    target.tv_poundage = null;
    target.tv_apply_time = null;
    target.tv_audit_time = null;
    target.tv_audit_result = null;
    target.tv_remark = null;

    this.target = null;
  }
}
