/*
 * Wires MyWalletActivity to its inflated layout. The balance and poundage texts and the
 * swipe-refresh layout are only stored, four views are stored and made clickable, and the back
 * image is clickable without a field. All five listeners pass the tapped view to one onClick, so
 * that method decides by view which action runs. unbind() reverses the wiring in two passes,
 * fields first and listeners second, and throws if called again.
 */
package com.syrelio.driver.module.main.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the wallet screen's views and sends the back, withdrawal and row clicks to onClick;
 * unbind() undoes it.
 */
public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
  protected T target;

  /**
   * Private copies of the five clickable views. The back image's copy is the only reference this
   * class has to that view, and the other copies stay usable after the target's fields are nulled.
   */
  private View btnWithdrawalView;
  private View rlBillView;
  private View rlWithdrawalRecordView;
  private View rlSpecificationView;
  private View imgHeadLeftView;

  @UiThread
  public MyWalletActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvPoundageTitle = Utils.findRequiredViewAsType(source, R.id.tv_poundage_title, "field 'mTvPoundageTitle'", TextView.class);
    // The required lookup throws IllegalStateException if the id is absent, and castView throws if
    // the view is not a Button, so a layout change must keep both the id and the type.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'mBtnWithdrawal' and method 'onClick'");
    target.mBtnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'mBtnWithdrawal'", Button.class);
    btnWithdrawalView = view;
    // Debounced, so a quick second tap on the withdrawal button is ignored instead of firing
    // onClick twice. The listener also captures target, which unbind() releases.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_bill, "field 'mRlBill' and method 'onClick'");
    target.mRlBill = Utils.castView(view, R.id.rl_bill, "field 'mRlBill'", RelativeLayout.class);
    rlBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_record, "field 'mRlWithdrawalRecord' and method 'onClick'");
    target.mRlWithdrawalRecord = Utils.castView(view, R.id.rl_withdrawal_record, "field 'mRlWithdrawalRecord'", RelativeLayout.class);
    rlWithdrawalRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_specification, "field 'mRlSpecification' and method 'onClick'");
    target.mRlSpecification = Utils.castView(view, R.id.rl_specification, "field 'mRlSpecification'", RelativeLayout.class);
    rlSpecificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; no refresh handling is attached here.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // The back image inside the HeadView has no field; only its click is bound.
    view = Utils.findRequiredView(source, R.id.img_head_left, "method 'onClick'");
    imgHeadLeftView = view;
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

    target.mTvBalance = null;
    target.mTvPoundageTitle = null;
    target.mBtnWithdrawal = null;
    target.mRlBill = null;
    target.mRlWithdrawalRecord = null;
    target.mRlSpecification = null;
    target.mSwipeRefreshLayout = null;

    // Listeners are cleared through the private copies because the target's fields were already
    // set to null above. Skipping this would leave each view holding the activity through its
    // listener.
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
    rlBillView.setOnClickListener(null);
    rlBillView = null;
    rlWithdrawalRecordView.setOnClickListener(null);
    rlWithdrawalRecordView = null;
    rlSpecificationView.setOnClickListener(null);
    rlSpecificationView = null;
    imgHeadLeftView.setOnClickListener(null);
    imgHeadLeftView = null;

    this.target = null;
  }
}
