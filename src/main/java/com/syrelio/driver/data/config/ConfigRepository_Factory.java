/*
 * Dagger factory that builds a new ConfigRepository on every get call. It pulls one local and one
 * remote source from the supplied providers each time and keeps no instance of its own.
 */
package com.syrelio.driver.data.config;

import com.syrelio.driver.data.config.local.ConfigLocalSource;
import com.syrelio.driver.data.config.remote.ConfigRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigRepository_Factory implements Factory<ConfigRepository> {
  private final Provider<ConfigLocalSource> localSourceProvider;

  private final Provider<ConfigRemoteSource> remoteSourceProvider;

  public ConfigRepository_Factory(
      Provider<ConfigLocalSource> localSourceProvider,
      Provider<ConfigRemoteSource> remoteSourceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later with a NullPointerException inside get.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override 
  public ConfigRepository get() {  
    return new ConfigRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, returning the factory typed as the Factory
   * interface.
   */
  public static Factory<ConfigRepository> create(
      Provider<ConfigLocalSource> localSourceProvider,
      Provider<ConfigRemoteSource> remoteSourceProvider) {  
    return new ConfigRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
