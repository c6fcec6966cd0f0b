package com.syrelio.driver.data.amap;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new AMapManager, which starts its own location client. The component wraps
 * this factory in DoubleCheck so only one exists.
 */
public final class AMapManager_Factory implements Factory<AMapManager> {
  private final Provider<Context> contextProvider;

  public AMapManager_Factory(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public AMapManager get() {
    return new AMapManager(contextProvider.get());
  }

  public static Factory<AMapManager> create(Provider<Context> contextProvider) {
    return new AMapManager_Factory(contextProvider);
  }
}
