/*
 * Binds the views of a price input screen to fields on the target activity and wires their events
 * to the target's handlers. The constructor looks up each required view in the source view, casts
 * it, stores it on the target and attaches a listener. It keeps its own reference to each view
 * that has a listener so unbind can detach it. Clicks on the phone icon, the check text and the
 * received-cash text go through debounced listeners to target.onClick, and text changes in the
 * price field go to target.onText. Call unbind at most once: the second call throws because target
 * is cleared at the end of the first.
 */
package com.syrelio.driver.module.order.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.ImageViewPlus;

public class PriceInputActivity_ViewBinding<T extends PriceInputActivity> implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null last and uses that to refuse a
   * repeated call.
   */
  protected T target;

  private View mIvPhoneView;

  /**
   * Kept so unbind can remove this exact watcher instance from the price field; a new watcher
   * would not match the registered one.
   */
  private TextWatcher mEtPriceTextWatcher;
  private View mEtPriceView;

  private View mTvCheckView;

  private View mTvReceivedCashView;

  @UiThread
  public PriceInputActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    View view;
    // The description names both the field and the handler that depend on this id, so a missing
    // view in the layout is reported against both.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageViewPlus.class);
    mIvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_price, "field 'mEtPrice' and method 'onText'");
    target.mEtPrice = Utils.castView(view, R.id.et_price, "field 'mEtPrice'", EditText.class);
    mEtPriceView = view;
    // Only onTextChanged forwards, passing the field's whole current text, so the target sees the
    // full value after every edit rather than the changed span.
    mEtPriceTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mEtPriceTextWatcher);
    view = Utils.findRequiredView(source, R.id.tv_check, "field 'mTvCheck' and method 'onClick'");
    target.mTvCheck = Utils.castView(view, R.id.tv_check, "field 'mTvCheck'", TextView.class);
    mTvCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_received_cash, "field 'mTvReceivedCash' and method 'onClick'");
    target.mTvReceivedCash = Utils.castView(view, R.id.tv_received_cash, "field 'mTvReceivedCash'", TextView.class);
    mTvReceivedCashView = view;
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
    // A second unbind reaches this point with target already null and throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mHeadView = null;
    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mIvPhone = null;
    target.mEtPrice = null;
    target.mTvCheck = null;
    target.mTvReceivedCash = null;

    // Listeners are detached before the references are dropped so these views stop calling into a
    // target that is being torn down.
    mIvPhoneView.setOnClickListener(null);
    mIvPhoneView = null;
    ((TextView) mEtPriceView).removeTextChangedListener(mEtPriceTextWatcher);
    mEtPriceTextWatcher = null;
    mEtPriceView = null;
    mTvCheckView.setOnClickListener(null);
    mTvCheckView = null;
    mTvReceivedCashView.setOnClickListener(null);
    mTvReceivedCashView = null;

    // Cleared last, after every listener is removed, so the guard above only trips once all
    // cleanup has finished.
    this.target = null;
  }
}
