/*
 * Sets a LaunchActivity's mSP and mApiRepository fields from their Providers, taking a value from
 * each at the time injection runs. injectMembers rejects a null activity before writing either
 * field. The static helpers each write one field without that check.
 */
package com.syrelio.driver.module.launch;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.api.ApiRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<SP> mSPProvider;

  private final Provider<ApiRepository> mApiRepositoryProvider;

  public LaunchActivity_MembersInjector(
      Provider<SP> mSPProvider, Provider<ApiRepository> mApiRepositoryProvider) {
    // These asserts act only when assertions are enabled; otherwise a null provider is kept as
    // given.
    assert mSPProvider != null;
    this.mSPProvider = mSPProvider;
    assert mApiRepositoryProvider != null;
    this.mApiRepositoryProvider = mApiRepositoryProvider;
  }

  public static MembersInjector<LaunchActivity> create(
      Provider<SP> mSPProvider, Provider<ApiRepository> mApiRepositoryProvider) {
    return new LaunchActivity_MembersInjector(mSPProvider, mApiRepositoryProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call to injectMembers takes new values from the providers, so injecting twice can
    // replace the fields.
    instance.mSP = mSPProvider.get();
    instance.mApiRepository = mApiRepositoryProvider.get();
  }

  public static void injectMSP(LaunchActivity instance, Provider<SP> mSPProvider) {
    instance.mSP = mSPProvider.get();
  }

  public static void injectMApiRepository(
      LaunchActivity instance, Provider<ApiRepository> mApiRepositoryProvider) {
    instance.mApiRepository = mApiRepositoryProvider.get();
  }
}
