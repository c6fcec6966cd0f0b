/*
 * Dagger factory for DutyRemoteSource. It keeps providers for the API client and the user
 * repository. On each get it asks both providers for an instance and passes them to the
 * constructor in that order. The static create method wraps the providers without calling them.
 */
package com.syrelio.driver.data.duty.remote;

import com.syrelio.driver.api.DriverApi;
import com.syrelio.driver.data.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRemoteSource_Factory implements Factory<DutyRemoteSource> {
  private final Provider<DriverApi> driverApiProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public DutyRemoteSource_Factory(
      Provider<DriverApi> driverApiProvider, Provider<UserRepository> userRepositoryProvider) {
    // These asserts only run when JVM assertions are enabled; otherwise a null provider first
    // fails with an exception at get.
    assert driverApiProvider != null;
    this.driverApiProvider = driverApiProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public DutyRemoteSource get() {
    return new DutyRemoteSource(driverApiProvider.get(), userRepositoryProvider.get());
  }

  public static Factory<DutyRemoteSource> create(
      Provider<DriverApi> driverApiProvider, Provider<UserRepository> userRepositoryProvider) {
    return new DutyRemoteSource_Factory(driverApiProvider, userRepositoryProvider);
  }
}
