/*
 * Connects OrderOngoingFragment to its layout: the constructor looks up each view by id, stores it
 * in the fragment's fields, and routes every click to the one onClick method, which must tell
 * views apart by id. unbind reverses this when the views are no longer needed, nulling the fields
 * and removing listeners, and may be called only once per binding.
 */
package com.syrelio.driver.module.order.ongoing;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.SlideView;
import com.syrelio.driver.widget.TextViewPlus;

/**
 * Binds the in-service panel over the navigation map; its buttons call onClick.
 */
public class OrderOngoingFragment_ViewBinding<T extends OrderOngoingFragment> implements Unbinder {
  /**
   * The fragment being bound; set to null by unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Each clickable view is kept here as well, so unbind can remove its listener after the matching
   * fragment field is cleared, or when no fragment field exists.
   */
  private View mTvNavigateView;

  private View mTvPriceView;

  private View mTvPhoneView;

  private View mTvTopStartView;

  private View mTvEmulatorView;

  private View mIvLocationView;

  private View mIvTrafficView;

  @UiThread
  public OrderOngoingFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so every view listed here must
    // exist in it.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    view = Utils.findRequiredView(source, R.id.tv_navigate, "field 'mTvNavigate' and method 'onClick'");
    // castView throws if the found view is not of the field's type.
    target.mTvNavigate = Utils.castView(view, R.id.tv_navigate, "field 'mTvNavigate'", TextViewPlus.class);
    mTvNavigateView = view;
    // The debouncing listener drops further clicks on any debounced view until a posted reset
    // runs, so a quick double tap reaches onClick once.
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
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'mTvPhone' and method 'onClick'");
    target.mTvPhone = Utils.castView(view, R.id.tv_phone, "field 'mTvPhone'", TextViewPlus.class);
    mTvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_start, "field 'mTvTopStart' and method 'onClick'");
    target.mTvTopStart = Utils.castView(view, R.id.tv_top_start, "field 'mTvTopStart'", TextViewPlus.class);
    mTvTopStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are only stored; they get no listener.
    target.mTvTopMore = Utils.findRequiredViewAsType(source, R.id.tv_top_more, "field 'mTvTopMore'", TextView.class);
    target.mTvLeft = Utils.findRequiredViewAsType(source, R.id.tv_left, "field 'mTvLeft'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mLayoutSub = Utils.findRequiredViewAsType(source, R.id.layout_sub, "field 'mLayoutSub'", LinearLayout.class);
    target.mDivider = Utils.findRequiredViewAsType(source, R.id.divider, "field 'mDivider'", View.class);
    view = Utils.findRequiredView(source, R.id.tv_emulator, "field 'mTvEmulator' and method 'onClick'");
    target.mTvEmulator = Utils.castView(view, R.id.tv_emulator, "field 'mTvEmulator'", Button.class);
    mTvEmulatorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    // iv_location and iv_traffic have no fragment field; only their listener is set, and the view
    // is kept in the binding's own field for unbind.
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onClick'");
    mIvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_traffic, "method 'onClick'");
    mIvTrafficView = view;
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
    // A second unbind throws, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields stops the fragment holding views from a layout that is going away.
    target.mHeadView = null;
    target.mTvNavigate = null;
    target.mTvPrice = null;
    target.mSlideView = null;
    target.mTvPhone = null;
    target.mTvTopStart = null;
    target.mTvTopMore = null;
    target.mTvLeft = null;
    target.mTvRight = null;
    target.mLayoutSub = null;
    target.mDivider = null;
    target.mTvEmulator = null;
    target.ll = null;
    target.tv = null;

    // Each stored view is dereferenced without a check; all were set in the constructor, which
    // throws before returning if any is missing.
    mTvNavigateView.setOnClickListener(null);
    mTvNavigateView = null;
    mTvPriceView.setOnClickListener(null);
    mTvPriceView = null;
    mTvPhoneView.setOnClickListener(null);
    mTvPhoneView = null;
    mTvTopStartView.setOnClickListener(null);
    mTvTopStartView = null;
    mTvEmulatorView.setOnClickListener(null);
    mTvEmulatorView = null;
    mIvLocationView.setOnClickListener(null);
    mIvLocationView = null;
    mIvTrafficView.setOnClickListener(null);
    mIvTrafficView = null;

    // Nulled last, so the check at the top of unbind trips only after a full clear.
    this.target = null;
  }
}
