/*
 * Pairs a HostApi provider, used for the constructor, with a MembersInjector, used for mContext;
 * the factory keeps no instance between calls.
 */
package com.syrelio.driver.data.api;

import com.syrelio.driver.api.HostApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() builds a new ApiRepository and fills its injected fields before returning it.
 */
public final class ApiRepository_Factory implements Factory<ApiRepository> {
  private final MembersInjector<ApiRepository> apiRepositoryMembersInjector;

  private final Provider<HostApi> hostApiProvider;

  public ApiRepository_Factory(
      MembersInjector<ApiRepository> apiRepositoryMembersInjector,
      Provider<HostApi> hostApiProvider) {
    // Checked only when assertions are enabled; otherwise a null is stored and fails later at
    // get().
    assert apiRepositoryMembersInjector != null;
    this.apiRepositoryMembersInjector = apiRepositoryMembersInjector;
    assert hostApiProvider != null;
    this.hostApiProvider = hostApiProvider;
  }

  @Override
  public ApiRepository get() {
    // Construction comes first and field injection second, so mContext is still null while the
    // ApiRepository constructor runs.
    return MembersInjectors.injectMembers(
        apiRepositoryMembersInjector, new ApiRepository(hostApiProvider.get()));
  }

  public static Factory<ApiRepository> create(
      MembersInjector<ApiRepository> apiRepositoryMembersInjector,
      Provider<HostApi> hostApiProvider) {
    return new ApiRepository_Factory(apiRepositoryMembersInjector, hostApiProvider);
  }
}
