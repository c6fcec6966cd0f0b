/*
 * Assigns the four views of the home layout (notice text, main recycler view, notice bar and
 * loading ball) to the fragment's fields, and can clear them again. The constructor looks up each
 * required id in the source view, and unbind nulls the same fields once.
 */
package com.syrelio.driver.module.main.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cynemex.view.loadingview.BallLoading;
import com.cynemex.view.xrecyclerview.XRecyclerView;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.TextViewPlus;

public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  protected T target;

  @UiThread
  public HomeFragment_ViewBinding(T target, View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of the wrong class throws here and names
    // the field in the error.
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextViewPlus.class);
    target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
    target.mLayoutNotice = Utils.findRequiredViewAsType(source, R.id.layout_notice, "field 'mLayoutNotice'", LinearLayout.class);
    target.mBallLoading = Utils.findRequiredViewAsType(source, R.id.ball, "field 'mBallLoading'", BallLoading.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvNotice = null;
    target.mXRecyclerView = null;
    target.mLayoutNotice = null;
    target.mBallLoading = null;

    this.target = null;
  }
}
