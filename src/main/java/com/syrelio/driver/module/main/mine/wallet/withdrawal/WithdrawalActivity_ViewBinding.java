/*
 * Binds WithdrawalActivity's fields to views in its layout and routes events to it. The
 * constructor looks up each view by id and casts it to the field's type. It attaches click
 * listeners to the button and the four rows, and a text watcher to the amount field, all
 * forwarding to the activity's onClick and onTextChanged. Views that carry listeners are kept in
 * fields so unbind() can detach them. unbind() clears every field and listener and drops the
 * target, so a second call throws IllegalStateException.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;

public class WithdrawalActivity_ViewBinding<T extends WithdrawalActivity> implements Unbinder {
  /**
   * Set to null by unbind(); used both to reach the activity and to detect a repeated unbind.
   */
  protected T target;

  /**
   * Kept only so unbind() can remove the listener or watcher that the constructor attached to
   * these views.
   */
  private View btnWithdrawalView;
  private View etWithdrawalMoneyView;
  private TextWatcher etWithdrawalMoneyTextWatcher;
  private View rlWithdrawalToTheCardView;
  private View rlWithdrawalToTheWeixinView;
  private View rlWithdrawalToTheZhifubaoView;
  private View rlAccountNameView;

  @UiThread
  public WithdrawalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with an exception naming the field when the id is missing from source or the view has
    // a different type.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mTvWithdrawalToTheCard = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to_the_card, "field 'mTvWithdrawalToTheCard'", TextView.class);
    target.mTvWithdrawalToTheWeixin = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to_the_weixin, "field 'mTvWithdrawalToTheWeixin'", TextView.class);
    target.mTvWithdrawalToTheZhifubao = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_to_the_zhifubao, "field 'mTvWithdrawalToTheZhifubao'", TextView.class);
    target.mIvHook1 = Utils.findRequiredViewAsType(source, R.id.iv_hook1, "field 'mIvHook1'", ImageView.class);
    target.mIvHook2 = Utils.findRequiredViewAsType(source, R.id.iv_hook2, "field 'mIvHook2'", ImageView.class);
    target.mIvHook3 = Utils.findRequiredViewAsType(source, R.id.iv_hook3, "field 'mIvHook3'", ImageView.class);
    target.mTvCanBeWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_can_be_withdrawal_amount, "field 'mTvCanBeWithdrawalAmount'", TextView.class);
    target.mTvTheActualToAccount = Utils.findRequiredViewAsType(source, R.id.tv_the_actual_to_account, "field 'mTvTheActualToAccount'", TextView.class);
    target.mTvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'mTvAccountName'", TextView.class);
    // Looked up once with findRequiredView and then cast, because this view needs both a field and
    // a click listener.
    view = Utils.findRequiredView(source, R.id.btn_withdrawal, "field 'mBtnWithdrawal' and method 'onClick'");
    target.mBtnWithdrawal = Utils.castView(view, R.id.btn_withdrawal, "field 'mBtnWithdrawal'", Button.class);
    btnWithdrawalView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous click has been
    // handed off, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtWithdrawalAccount = Utils.findRequiredViewAsType(source, R.id.et_withdrawal_account, "field 'mEtWithdrawalAccount'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_withdrawal_money, "field 'mEtWithdrawalMoney' and method 'onTextChanged'");
    target.mEtWithdrawalMoney = Utils.castView(view, R.id.et_withdrawal_money, "field 'mEtWithdrawalMoney'", EditText.class);
    etWithdrawalMoneyView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    etWithdrawalMoneyTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etWithdrawalMoneyTextWatcher);
    target.mEtLoginPassword = Utils.findRequiredViewAsType(source, R.id.et_login_password, "field 'mEtLoginPassword'", EditText.class);
    // The rows have no fields on the activity; only their views are kept here, and all four
    // listeners go to the same onClick, which switches on the view id.
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_card, "method 'onClick'");
    rlWithdrawalToTheCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_weixin, "method 'onClick'");
    rlWithdrawalToTheWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_withdrawal_to_the_zhifubao, "method 'onClick'");
    rlWithdrawalToTheZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_account_name, "method 'onClick'");
    rlAccountNameView = view;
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
    // Guards against a second unbind, because target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadView = null;
    target.mTvWithdrawalToTheCard = null;
    target.mTvWithdrawalToTheWeixin = null;
    target.mTvWithdrawalToTheZhifubao = null;
    target.mIvHook1 = null;
    target.mIvHook2 = null;
    target.mIvHook3 = null;
    target.mTvCanBeWithdrawalAmount = null;
    target.mTvTheActualToAccount = null;
    target.mTvAccountName = null;
    target.mBtnWithdrawal = null;
    target.mEtWithdrawalAccount = null;
    target.mEtWithdrawalMoney = null;
    target.mEtLoginPassword = null;

    // Removing the listeners and the watcher stops these views from reaching the activity through
    // them.
    btnWithdrawalView.setOnClickListener(null);
    btnWithdrawalView = null;
    ((TextView) etWithdrawalMoneyView).removeTextChangedListener(etWithdrawalMoneyTextWatcher);
    etWithdrawalMoneyTextWatcher = null;
    etWithdrawalMoneyView = null;
    rlWithdrawalToTheCardView.setOnClickListener(null);
    rlWithdrawalToTheCardView = null;
    rlWithdrawalToTheWeixinView.setOnClickListener(null);
    rlWithdrawalToTheWeixinView = null;
    rlWithdrawalToTheZhifubaoView.setOnClickListener(null);
    rlWithdrawalToTheZhifubaoView = null;
    rlAccountNameView.setOnClickListener(null);
    rlAccountNameView = null;

    this.target = null;
  }
}
