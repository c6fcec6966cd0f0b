/*
 * Sets the mContext field of an HttpsUtil from a Context provider. DaggerAppComponent builds one
 * in initialize with its cached Context provider and runs it from inject(HttpsUtil).
 */
package com.syrelio.driver.common.retrofit;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpsUtil_MembersInjector implements MembersInjector<HttpsUtil> {
  private final Provider<Context> mContextProvider;

  public HttpsUtil_MembersInjector(Provider<Context> mContextProvider) {
    assert mContextProvider != null;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<HttpsUtil> create(Provider<Context> mContextProvider) {
    return new HttpsUtil_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(HttpsUtil instance) {
    // A null instance fails here with a NullPointerException before the provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mContext = mContextProvider.get();
  }

  /**
   * Static single-field variant with no null check, so a null instance throws a
   * NullPointerException at the assignment.
   */
  public static void injectMContext(HttpsUtil instance, Provider<Context> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }
}
