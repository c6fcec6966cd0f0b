/*
 * Connects OrderPayActivity to its payment sheet layout: the constructor finds each view by id,
 * fills the activity's fields and points the background, close button and the three pay options at
 * a single onClick, which must tell them apart by id. unbind clears all of this and may run only
 * once.
 */
package com.syrelio.driver.module.order.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the payment sheet; the background, close and the three ways to pay call onClick.
 */
public class OrderPayActivity_ViewBinding<T extends OrderPayActivity> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  protected T target;

  private View mLayoutWechatView;

  private View mLayoutBalanceView;

  private View mViewBgView;

  private View mIvCloseView;

  private View mLayoutAlipayView;

  @UiThread
  public OrderPayActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The hint and price texts are stored without listeners.
    target.mHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mHint'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_wechat, "field 'mLayoutWechat' and method 'onClick'");
    target.mLayoutWechat = Utils.castView(view, R.id.layout_wechat, "field 'mLayoutWechat'", LinearLayout.class);
    mLayoutWechatView = view;
    // The debouncing listener lets one click through and ignores others on any debounced view
    // until a posted reset runs, so a double tap on a pay option reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layout_balance is both an activity field and a click target, like layout_wechat;
    // layout_alipay further down is a click target only.
    view = Utils.findRequiredView(source, R.id.layout_balance, "field 'mLlBalance' and method 'onClick'");
    target.mLlBalance = Utils.castView(view, R.id.layout_balance, "field 'mLlBalance'", LinearLayout.class);
    mLayoutBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views are stored but get no listener.
    target.mViewBalance = Utils.findRequiredViewAsType(source, R.id.view_balance, "field 'mViewBalance'", View.class);
    target.mViewWeipay = Utils.findRequiredViewAsType(source, R.id.view_weipay, "field 'mViewWeipay'", View.class);
    // view_bg, iv_close and layout_alipay get a listener but no activity field, so the activity
    // reaches them only through the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.view_bg, "method 'onClick'");
    mViewBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    mIvCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_alipay, "method 'onClick'");
    mLayoutAlipayView = view;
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
    // Throws on a second call, because target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHint = null;
    target.mTvPrice = null;
    target.mLayoutWechat = null;
    target.mLlBalance = null;
    target.mViewBalance = null;
    target.mViewWeipay = null;

    // Listeners are removed so the views no longer reference the activity through the anonymous
    // listeners.
    mLayoutWechatView.setOnClickListener(null);
    mLayoutWechatView = null;
    mLayoutBalanceView.setOnClickListener(null);
    mLayoutBalanceView = null;
    mViewBgView.setOnClickListener(null);
    mViewBgView = null;
    mIvCloseView.setOnClickListener(null);
    mIvCloseView = null;
    mLayoutAlipayView.setOnClickListener(null);
    mLayoutAlipayView = null;

    this.target = null;
  }
}
