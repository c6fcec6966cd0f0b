/*
 * Looks up the navi_view widget in the inflated layout and stores it in the fragment's
 * mAMapNaviView field; findRequiredViewAsType throws if the view is missing or of another type.
 * unbind() clears that field and the target, and a second call throws IllegalStateException.
 */
package com.syrelio.driver.module.amap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.navi.AMapNaviView;
import com.syrelio.driver.R;

public class ANavigateFragment_ViewBinding<T extends ANavigateFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ANavigateFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mAMapNaviView = Utils.findRequiredViewAsType(source, R.id.navi_view, "field 'mAMapNaviView'", AMapNaviView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAMapNaviView = null;

    this.target = null;
  }
}
