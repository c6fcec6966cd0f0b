/*
 * Dagger factory that builds a UserRepository from a local source, a remote source and an SP. Each
 * one is pulled from its own provider at the moment get() runs.
 */
package com.syrelio.driver.data.user;

import com.cynemex.utils.SP;
import com.syrelio.driver.data.user.local.UserLocalSource;
import com.syrelio.driver.data.user.remote.UserRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() builds a new UserRepository from the three providers. The component wraps this in
 * DoubleCheck, so the app shares one.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  private final Provider<UserLocalSource> localSourceProvider;

  private final Provider<UserRemoteSource> remoteSourceProvider;

  private final Provider<SP> spProvider;

  public UserRepository_Factory(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    // Java assertions run only when enabled with -ea, so without them a null provider is stored
    // and fails later on the first get().
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public UserRepository get() {
    // The providers are asked in the order local, remote, SP; the arguments are passed in that
    // order to the repository's constructor.
    return new UserRepository(
        localSourceProvider.get(), remoteSourceProvider.get(), spProvider.get());
  }

  /**
   * Static shortcut for the constructor that returns the factory typed as its Factory interface.
   */
  public static Factory<UserRepository> create(
      Provider<UserLocalSource> localSourceProvider,
      Provider<UserRemoteSource> remoteSourceProvider,
      Provider<SP> spProvider) {
    return new UserRepository_Factory(localSourceProvider, remoteSourceProvider, spProvider);
  }
}
