/*
 * Attaches BillActivity's views, including the SwitchTable, XScrollView and TextViewPlus widgets,
 * and routes taps on the switch text through a debounced listener to onClick. unbind() nulls the
 * six fields, detaches that listener and then clears target, so a second call throws
 * IllegalStateException.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.SwitchTable;
import com.syrelio.driver.widget.TextViewPlus;
import com.syrelio.driver.widget.XScrollView;

/**
 * Binds the bill screen's views; the month/week switch text goes to onClick.
 */
public class BillActivity_ViewBinding<T extends BillActivity> implements Unbinder {
  protected T target;

  private View tvSwitchView;

  @UiThread
  public BillActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws IllegalStateException if the id is missing or the view is not of
    // the given class, so the layout's widget types must match these fields.
    target.switch_table = Utils.findRequiredViewAsType(source, R.id.switch_table, "field 'switch_table'", SwitchTable.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", XScrollView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_switch, "field 'tv_switch' and method 'onClick'");
    target.tv_switch = Utils.castView(view, R.id.tv_switch, "field 'tv_switch'", TextViewPlus.class);
    // Kept apart from target.tv_switch so the listener can still be removed after that field is
    // nulled in unbind().
    tvSwitchView = view;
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

    target.switch_table = null;
    target.recycler_view = null;
    target.swipe_refresh_layout = null;
    target.scroll_view = null;
    target.tab = null;
    target.tv_switch = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    tvSwitchView.setOnClickListener(null);
    tvSwitchView = null;

    this.target = null;
  }
}
