/*
 * Dagger factory for UserRemoteSource. Each get() pulls a DriverApi, a Context and the location
 * manager from their providers and passes them to a new UserRemoteSource, and create() builds the
 * factory from those three providers. Because it sits in the same package, it can call the
 * package-private constructor. The null checks on the providers run only when Java assertions are
 * enabled.
 */
package com.syrelio.driver.data.user.remote;

import android.content.Context;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.data.amap.AMapManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRemoteSource_Factory implements Factory<UserRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<Context> contextProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public UserRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider,
      Provider<Context> contextProvider,
      Provider<AMapManager> aMapManagerProvider) {
    assert driverApiProvider != null;
    this.driverApiProvider = driverApiProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public UserRemoteSource get() {
    return new UserRemoteSource(
        driverApiProvider.get(), contextProvider.get(), aMapManagerProvider.get());
  }

  public static Factory<UserRemoteSource> create(
      Provider<DriverApi> driverApiProvider,
      Provider<Context> contextProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new UserRemoteSource_Factory(driverApiProvider, contextProvider, aMapManagerProvider);
  }
}
