/*
 * Binds the fragment's map view field from the inflated layout and clears it again on unbind; the
 * constructor needs the layout to exist already, and unbind may run only once per binding.
 */
package com.syrelio.driver.module.amap;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.syrelio.driver.R;

public class AMapFragment_ViewBinding<T extends AMapFragment> implements Unbinder {
  protected T target;

  @UiThread
  public AMapFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;

    this.target = null;
  }
}
