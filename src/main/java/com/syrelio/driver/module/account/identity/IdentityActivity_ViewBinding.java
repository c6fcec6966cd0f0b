/*
 * Butter Knife binding for IdentityActivity. It looks up the header image, title, notice, phone
 * and ID card inputs and the next button, and assigns them to the activity's fields. Debounced
 * clicks on the next button go to onClick. unbind() nulls the fields and detaches that listener,
 * and throws if it has already run.
 */
package com.syrelio.driver.module.account.identity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syrelio.driver.R;
import com.syrelio.driver.widget.EditTextPlus;

/**
 * Binds the identity screen's views; the next button calls onClick.
 */
public class IdentityActivity_ViewBinding<T extends IdentityActivity> implements Unbinder {
  protected T target;

  /**
   * Stores the next button so unbind can clear its listener.
   */
  private View view2131624130;

  @UiThread
  public IdentityActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mImgHeadLeft = Utils.findRequiredViewAsType(source, R.id.img_head_left, "field 'mImgHeadLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvNotice = Utils.findRequiredViewAsType(source, R.id.tv_notice, "field 'mTvNotice'", TextView.class);
    // The phone and ID inputs are EditTextPlus; a plain EditText in the layout makes this lookup
    // throw.
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mEtPhone'", EditTextPlus.class);
    target.mEtId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'mEtId'", EditTextPlus.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'mTvNext' and method 'onClick'");
    target.mTvNext = Utils.castView(view, R.id.tv_next, "field 'mTvNext'", TextView.class);
    view2131624130 = view;
    // The debouncing listener swallows repeat taps until the next main-thread post, so one fast
    // double tap does not send two verify requests.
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
    // Only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgHeadLeft = null;
    target.mTvTitle = null;
    target.mTvNotice = null;
    target.mEtPhone = null;
    target.mEtId = null;
    target.mTvNext = null;

    // Without this, the view's listener keeps a reference to the activity after unbind.
    view2131624130.setOnClickListener(null);
    view2131624130 = null;

    this.target = null;
  }
}
