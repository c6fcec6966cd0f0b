/*
 * Looks up the feedback screen's scroll view, refresh layout, text input, list, account label and
 * send button in a view tree. It stores each one in FeedbackActivity's fields and sends debounced
 * clicks on the send button to the activity's onClick. unbind() nulls those fields, removes the
 * button's listener, and can run only once.
 */
package com.syrelio.driver.module.main.mine.help.feedback;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.XScrollView;

/**
 * Binds the feedback form and list; the send button goes to onClick.
 */
public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind() can remove the listener after target.btn_push has been nulled.
   */
  private View btnPushView;

  @UiThread
  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Every lookup here is required. A missing id, or a view of another type, stops construction
    // with IllegalStateException and leaves the later fields unset.
    target.scroll_view = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scroll_view'", XScrollView.class);
    target.swipe_refresh_layout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipe_refresh_layout'", SwipeRefreshLayout.class);
    target.et_content = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'et_content'", EditText.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_push, "field 'btn_push' and method 'onClick'");
    target.btn_push = Utils.castView(view, R.id.btn_push, "field 'btn_push'", Button.class);
    btnPushView = view;
    // Taps that arrive before the main thread handles the first one are dropped, so one quick
    // press sends a single onClick.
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

    target.scroll_view = null;
    target.swipe_refresh_layout = null;
    target.et_content = null;
    target.recycler_view = null;
    target.tv_account = null;
    target.btn_push = null;

    // The listener is removed through the binding's own reference, because the activity's btn_push
    // was nulled above.
    btnPushView.setOnClickListener(null);
    btnPushView = null;

    this.target = null;
  }
}
