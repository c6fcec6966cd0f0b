/*
 * Butter Knife binding for FirstLoginActivity. It looks up the avatar, name, title, notice, car
 * number, car info and tag views and assigns them to the activity. It also sends debounced clicks
 * on the re-login text to onClick. unbind() sets all those fields to null, removes the click
 * listener and forgets the target, so a second unbind throws.
 */
package com.syrelio.driver.module.account.firstlogin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;

/**
 * Binds the first-login result views; the re-login text calls onClick.
 */
public class FirstLoginActivity_ViewBinding<T extends FirstLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the re-login view so unbind can remove its click listener.
   */
  private View view2131624110;

  @UiThread
  public FirstLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the layout lacks the id or the view has
    // another type.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    target.mTvCarNumber = Utils.findRequiredViewAsType(source, R.id.tv_car_number, "field 'mTvCarNumber'", TextView.class);
    target.mTvCarInfo = Utils.findRequiredViewAsType(source, R.id.tv_car_info, "field 'mTvCarInfo'", TextView.class);
    target.mTvCatTag = Utils.findRequiredViewAsType(source, R.id.tv_cat_tag, "field 'mTvCatTag'", TextView.class);
    // Found once and used for both the field and the listener, so the field and the click handler
    // share one view.
    view = Utils.findRequiredView(source, R.id.tv_relogin, "field 'mTvRelogin' and method 'onClick'");
    target.mTvRelogin = Utils.castView(view, R.id.tv_relogin, "field 'mTvRelogin'", TextView.class);
    view2131624110 = view;
    // Debounced: taps that arrive before the next main-thread post are dropped, so onClick is not
    // run twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind; the fields were nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvAvatar = null;
    target.mTvName = null;
    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mTvCarNumber = null;
    target.mTvCarInfo = null;
    target.mTvCatTag = null;
    target.mTvRelogin = null;

    // Removing the listener lets the activity be collected while the view is still held elsewhere.
    view2131624110.setOnClickListener(null);
    view2131624110 = null;

    this.target = null;
  }
}
