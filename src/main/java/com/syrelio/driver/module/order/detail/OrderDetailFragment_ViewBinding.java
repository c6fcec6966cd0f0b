/*
 * Connects OrderDetailFragment's fields to the views under a given root. Text, image and layout
 * views are found by id and cast to their field types. Nine clickable views get a debouncing
 * listener, and all nine forward to the fragment's single onClick, which must tell them apart by
 * the view it receives. The binder keeps its own reference to each of those nine views, so unbind
 * can remove their listeners after the fragment's fields have been cleared.
 */
package com.syrelio.driver.module.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.TextViewPlus;

/**
 * Binds the order detail panel; the price texts, the begin/continue buttons, the phone icon
 * and the four action tags all call onClick.
 */
public class OrderDetailFragment_ViewBinding<T extends OrderDetailFragment> implements Unbinder {
  /**
   * Set to null when unbind ends, which marks the bindings as cleared.
   */
  protected T target;

  /**
   * These nine view references exist only so unbind can remove their listeners. The price-detail
   * text and the phone icon have no field in the fragment, so this is the only reference to them.
   */
  private View mTvContinueView;

  private View mTvBeginView;

  private View mTvTag1View;

  private View mTvTag2View;

  private View mTvTag3View;

  private View mTvTag4View;

  private View mTvPriceView;

  private View mTvPriceDetailView;

  private View mIvPhoneView;

  /**
   * Each lookup throws if its id is missing from source or the view has the wrong class, so the
   * layout must contain every id listed here.
   */
  @UiThread
  public OrderDetailFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step and is used for views that have no click
    // handler.
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'mTvType'", TextView.class);
    target.mTvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'mTvOrderNo'", TextView.class);
    // The class given here must match the widget used in the layout, or the cast fails. The same
    // applies to the avatar, the start and end texts, and the other custom widgets.
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextViewPlus.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    target.mTvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'mTvStart'", TextViewPlus.class);
    target.mTvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'mTvEnd'", TextViewPlus.class);
    target.mLlPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'mLlPrice'", LinearLayout.class);
    // Clickable views are found first and cast afterwards, so the plain View can be kept for both
    // the listener and unbind.
    view = Utils.findRequiredView(source, R.id.tv_continue, "field 'mTvContinue' and method 'onClick'");
    target.mTvContinue = Utils.castView(view, R.id.tv_continue, "field 'mTvContinue'", TextView.class);
    mTvContinueView = view;
    // The debouncing listener drops a click that comes right after another one, so a fast double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'mTvBegin' and method 'onClick'");
    target.mTvBegin = Utils.castView(view, R.id.tv_begin, "field 'mTvBegin'", TextView.class);
    mTvBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dividers are plain Views with no behaviour and are bound only so the fragment can work
    // with them.
    target.mDivider1 = Utils.findRequiredViewAsType(source, R.id.divider1, "field 'mDivider1'", View.class);
    view = Utils.findRequiredView(source, R.id.tvTag1, "field 'mTvTag1' and method 'onClick'");
    target.mTvTag1 = Utils.castView(view, R.id.tvTag1, "field 'mTvTag1'", TextView.class);
    mTvTag1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDivider2 = Utils.findRequiredViewAsType(source, R.id.divider2, "field 'mDivider2'", View.class);
    view = Utils.findRequiredView(source, R.id.tvTag2, "field 'mTvTag2' and method 'onClick'");
    target.mTvTag2 = Utils.castView(view, R.id.tvTag2, "field 'mTvTag2'", TextView.class);
    mTvTag2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mDivider3 = Utils.findRequiredViewAsType(source, R.id.divider3, "field 'mDivider3'", View.class);
    view = Utils.findRequiredView(source, R.id.tvTag3, "field 'mTvTag3' and method 'onClick'");
    target.mTvTag3 = Utils.castView(view, R.id.tvTag3, "field 'mTvTag3'", TextView.class);
    mTvTag3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike tags 1 to 3, tag 4 has no divider bound before it.
    view = Utils.findRequiredView(source, R.id.tvTag4, "field 'mTvTag4' and method 'onClick'");
    target.mTvTag4 = Utils.castView(view, R.id.tvTag4, "field 'mTvTag4'", TextView.class);
    mTvTag4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price, "field 'mTvPrice' and method 'onClick'");
    target.mTvPrice = Utils.castView(view, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    mTvPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLayoutDetail = Utils.findRequiredViewAsType(source, R.id.layout_detail, "field 'mLayoutDetail'", LinearLayout.class);
    // Bound only for its click. The description names just the method, because the fragment has no
    // field for this view.
    view = Utils.findRequiredView(source, R.id.tv_price_detail, "method 'onClick'");
    mTvPriceDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The phone icon, like the price detail, is clickable but never assigned to a fragment field.
    view = Utils.findRequiredView(source, R.id.iv_phone, "method 'onClick'");
    mIvPhoneView = view;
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
    // A second unbind call throws here, because target was set to null at the end of the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // All twenty fields set in the constructor are cleared, so the fragment stops holding the view
    // tree.
    target.mTvStatus = null;
    target.mTvType = null;
    target.mTvOrderNo = null;
    target.mTvTime = null;
    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mTvStart = null;
    target.mTvEnd = null;
    target.mLlPrice = null;
    target.mTvContinue = null;
    target.mTvBegin = null;
    target.mDivider1 = null;
    target.mTvTag1 = null;
    target.mDivider2 = null;
    target.mTvTag2 = null;
    target.mDivider3 = null;
    target.mTvTag3 = null;
    target.mTvTag4 = null;
    target.mTvPrice = null;
    target.mLayoutDetail = null;

    // Each listener is an anonymous class that holds target, so removing it lets the fragment be
    // collected.
    mTvContinueView.setOnClickListener(null);
    mTvContinueView = null;
    mTvBeginView.setOnClickListener(null);
    mTvBeginView = null;
    mTvTag1View.setOnClickListener(null);
    mTvTag1View = null;
    mTvTag2View.setOnClickListener(null);
    mTvTag2View = null;
    mTvTag3View.setOnClickListener(null);
    mTvTag3View = null;
    mTvTag4View.setOnClickListener(null);
    mTvTag4View = null;
    mTvPriceView.setOnClickListener(null);
    mTvPriceView = null;
    mTvPriceDetailView.setOnClickListener(null);
    mTvPriceDetailView = null;
    mIvPhoneView.setOnClickListener(null);
    mIvPhoneView = null;

    // This is done last, so the null check above only fails after a full unbind.
    this.target = null;
  }
}
