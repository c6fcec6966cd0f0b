/*
 * ButterKnife binding that looks up the activity's refresh list view on construction and clears it
 * again on unbind.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.refreshview.ExRefreshView;
import com.syrelio.driver.R;

public class WithdrawaleRecordActivity_ViewBinding<T extends WithdrawaleRecordActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WithdrawaleRecordActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the layout has no ex_refresh_view, or if that
    // view is not an ExRefreshView.
    target.ex_refresh_view = Utils.findRequiredViewAsType(source, R.id.ex_refresh_view, "field 'ex_refresh_view'", ExRefreshView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ex_refresh_view = null;

    this.target = null;
  }
}
