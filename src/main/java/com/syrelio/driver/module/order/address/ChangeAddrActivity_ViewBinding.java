/*
 * Connects the destination search layout to ChangeAddrActivity. The constructor looks up the city,
 * origin and list views and stores them on the activity. It also attaches a TextWatcher to the
 * search field that forwards each onTextChanged to onSearchText. unbind() clears the three view
 * fields, removes that same watcher and forgets the target, so it works once and throws if called
 * again.
 */
package com.syrelio.driver.module.order.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.syrelio.driver.R;

/**
 * Binds the destination search screen; every change of the search text reaches onSearchText.
 */
public class ChangeAddrActivity_ViewBinding<T extends ChangeAddrActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the same watcher instance that was added.
   */
  private TextWatcher mEtSearchTextWatcher;
  /**
   * The activity has no field for the search field, so it is kept here for removing the watcher in
   * unbind.
   */
  private View mEtSearchView;

  @UiThread
  public ChangeAddrActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'mTvCity'", TextView.class);
    target.mTvOrigin = Utils.findRequiredViewAsType(source, R.id.tv_origin, "field 'mTvOrigin'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    // Found as a plain View and cast to TextView only where the watcher is added; a view of
    // another type fails there with ClassCastException.
    view = Utils.findRequiredView(source, R.id.et_search, "method 'onSearchText'");
    mEtSearchView = view;
    mEtSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only the new text is passed on; the start and count arguments are dropped, and the other
        // two callbacks do nothing.
        target.onSearchText(p0);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(mEtSearchTextWatcher);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here, before it can reach the already-nulled watcher and view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvCity = null;
    target.mTvOrigin = null;
    target.mRecyclerView = null;

    ((TextView) mEtSearchView).removeTextChangedListener(mEtSearchTextWatcher);
    // The watcher has just been removed from the field above, so the search view no longer holds a
    // reference that leads back to the activity.
    mEtSearchTextWatcher = null;
    mEtSearchView = null;

    this.target = null;
  }
}
