/*
 * Fills an ApiRepository's mContext from a Context provider, calling get() once per injection;
 * injectMembers rejects a null instance, the static injectMContext writes with no check, and
 * create only wraps the constructor.
 */
package com.syrelio.driver.data.api;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets mContext from the provider on each injected instance.
 */
public final class ApiRepository_MembersInjector implements MembersInjector<ApiRepository> {
  private final Provider<Context> mContextProvider;

  public ApiRepository_MembersInjector(Provider<Context> mContextProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ApiRepository> create(Provider<Context> mContextProvider) {
    return new ApiRepository_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(ApiRepository instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Instances share a Context only if the provider keeps returning the same one.
    instance.mContext = mContextProvider.get();
  }

  public static void injectMContext(ApiRepository instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
