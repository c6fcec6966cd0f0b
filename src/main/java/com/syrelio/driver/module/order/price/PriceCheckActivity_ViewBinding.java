/*
 * Connects PriceCheckActivity to its fare confirmation layout: the constructor finds each view by
 * id, fills the activity's fields, and routes clicks to onClick and touches on the three fee
 * inputs to onTouch. unbind clears fields and listeners once; a second call throws. The three fee
 * rows share one shape, a clickable row plus an input, but the inputs differ in which listeners
 * they get.
 */
package com.syrelio.driver.module.order.price;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cynemex.view.HeadView;
import com.syrelio.driver.R;
import com.syrelio.driver.widget.CircleImageView;
import com.syrelio.driver.widget.ImageViewPlus;
import com.syrelio.driver.widget.SlideView;
import com.syrelio.driver.widget.TextViewPlus;

/**
 * Binds the fare confirmation screen. The fee fields take both clicks and touches (onTouch
 * only marks the row being edited).
 */
public class PriceCheckActivity_ViewBinding<T extends PriceCheckActivity> implements Unbinder {
  /**
   * Nulled at the end of unbind, which is what makes a repeated unbind throw.
   */
  protected T target;

  /**
   * Clickable views are also kept in these fields so unbind can remove their listeners after the
   * activity's own fields are cleared.
   */
  private View mIvPhoneView;

  private View mTvErrorView;

  private View mRlHighspeedView;

  private View mEtHighspeedView;

  private View mRlParkingView;

  private View mEtParkingView;

  private View mRlOtherView;

  private View mEtOtherView;

  private View mTvRuleView;

  /**
   * Runs on the UI thread; a missing id or wrong type throws partway through, leaving the earlier
   * fields set and the later ones unset.
   */
  @UiThread
  public PriceCheckActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The header, avatar and info text are stored only; they get no listener.
    target.mHeadView = Utils.findRequiredViewAsType(source, R.id.head_view, "field 'mHeadView'", HeadView.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'mTvInfo'", TextView.class);
    // iv_phone and tv_error are both fields and click targets, sharing onClick with the other
    // clickable views.
    view = Utils.findRequiredView(source, R.id.iv_phone, "field 'mIvPhone' and method 'onClick'");
    target.mIvPhone = Utils.castView(view, R.id.iv_phone, "field 'mIvPhone'", ImageViewPlus.class);
    mIvPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_error, "field 'mTvError' and method 'onClick'");
    target.mTvError = Utils.castView(view, R.id.tv_error, "field 'mTvError'", TextView.class);
    mTvErrorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_highspeed, rl_parking and rl_other each send their clicks to onClick.
    view = Utils.findRequiredView(source, R.id.rl_highspeed, "field 'mRlHighspeed' and method 'onClick'");
    target.mRlHighspeed = Utils.castView(view, R.id.rl_highspeed, "field 'mRlHighspeed'", RelativeLayout.class);
    mRlHighspeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // et_highspeed is the only input with both a click listener and a touch listener; et_parking
    // and et_other get only the touch listener.
    view = Utils.findRequiredView(source, R.id.et_highspeed, "field 'mEtHighspeed' and method 'onClick' and method 'onTouch'");
    target.mEtHighspeed = Utils.castView(view, R.id.et_highspeed, "field 'mEtHighspeed'", EditText.class);
    mEtHighspeedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onTouch's return value is passed straight back: true consumes the event so the EditText does
    // not handle it itself, and for et_highspeed its click listener then never fires; false lets
    // the input take focus and place the cursor as usual.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    // rl_parking follows the same row pattern as rl_highspeed.
    view = Utils.findRequiredView(source, R.id.rl_parking, "field 'mRlParking' and method 'onClick'");
    target.mRlParking = Utils.castView(view, R.id.rl_parking, "field 'mRlParking'", RelativeLayout.class);
    mRlParkingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a touch listener is set here, so the binding never hands this view to onClick.
    view = Utils.findRequiredView(source, R.id.et_parking, "field 'mEtParking' and method 'onTouch'");
    target.mEtParking = Utils.castView(view, R.id.et_parking, "field 'mEtParking'", EditText.class);
    mEtParkingView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_other, "field 'mRlOther' and method 'onClick'");
    target.mRlOther = Utils.castView(view, R.id.rl_other, "field 'mRlOther'", RelativeLayout.class);
    mRlOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_other, "field 'mEtOther' and method 'onTouch'");
    target.mEtOther = Utils.castView(view, R.id.et_other, "field 'mEtOther'", EditText.class);
    mEtOtherView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onTouch(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "field 'mTvRule' and method 'onClick'");
    target.mTvRule = Utils.castView(view, R.id.tv_rule, "field 'mTvRule'", TextViewPlus.class);
    mTvRuleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The rate list, price text and slide button are stored without listeners.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mSlideView = Utils.findRequiredViewAsType(source, R.id.slide_view, "field 'mSlideView'", SlideView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws if bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Activity fields are cleared first; the binding's own view fields still hold the views for
    // listener removal below.
    target.mHeadView = null;
    target.mIvAvatar = null;
    target.mTvInfo = null;
    target.mIvPhone = null;
    target.mTvError = null;
    target.mRlHighspeed = null;
    target.mEtHighspeed = null;
    target.mRlParking = null;
    target.mEtParking = null;
    target.mRlOther = null;
    target.mEtOther = null;
    target.mTvRule = null;
    target.mRecyclerView = null;
    target.mTvPrice = null;
    target.mSlideView = null;

    // Each setOnClickListener(null) drops the view's reference to the listener and, through it, to
    // the activity.
    mIvPhoneView.setOnClickListener(null);
    mIvPhoneView = null;
    mTvErrorView.setOnClickListener(null);
    mTvErrorView = null;
    mRlHighspeedView.setOnClickListener(null);
    mRlHighspeedView = null;
    // et_highspeed had both listeners, so both are removed; the other two inputs had only the
    // touch listener.
    mEtHighspeedView.setOnClickListener(null);
    mEtHighspeedView.setOnTouchListener(null);
    mEtHighspeedView = null;
    mRlParkingView.setOnClickListener(null);
    mRlParkingView = null;
    mEtParkingView.setOnTouchListener(null);
    mEtParkingView = null;
    mRlOtherView.setOnClickListener(null);
    mRlOtherView = null;
    mEtOtherView.setOnTouchListener(null);
    mEtOtherView = null;
    mTvRuleView.setOnClickListener(null);
    mTvRuleView = null;

    // Nulled last so a repeat call fails at the check above.
    this.target = null;
  }
}
