/*
 * Dagger factory for UserLocalSource. Each get() asks the SP provider for an instance and builds a
 * new UserLocalSource with it, and create() wraps a provider in a factory. The null check runs
 * only when Java assertions are enabled.
 */
package com.syrelio.driver.data.user.local;

import com.cynemex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserLocalSource_Factory implements Factory<UserLocalSource> {
  private final Provider<SP> spProvider;

  public UserLocalSource_Factory(Provider<SP> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public UserLocalSource get() {
    return new UserLocalSource(spProvider.get());
  }

  public static Factory<UserLocalSource> create(Provider<SP> spProvider) {
    return new UserLocalSource_Factory(spProvider);
  }
}
