/*
 * Dagger factory that constructs a new DutyRepository on each get, drawing the local and remote
 * sources from their providers at that time. It holds no repository itself, so whether one
 * instance is shared depends on how the factory is used.
 */
package com.syrelio.driver.data.duty;

import com.syrelio.driver.data.duty.local.DutyLocalSource;
import com.syrelio.driver.data.duty.remote.DutyRemoteSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyRepository_Factory implements Factory<DutyRepository> {
  private final Provider<DutyLocalSource> localSourceProvider;

  private final Provider<DutyRemoteSource> remoteSourceProvider;

  public DutyRepository_Factory(
      Provider<DutyLocalSource> localSourceProvider,
      Provider<DutyRemoteSource> remoteSourceProvider) {
    // These null checks are active only when JVM assertions are enabled.
    assert localSourceProvider != null;
    this.localSourceProvider = localSourceProvider;
    assert remoteSourceProvider != null;
    this.remoteSourceProvider = remoteSourceProvider;
  }

  @Override 
  public DutyRepository get() {  
    return new DutyRepository(localSourceProvider.get(), remoteSourceProvider.get());
  }

  /**
   * Static creation helper that returns the factory typed as the Factory interface.
   */
  public static Factory<DutyRepository> create(
      Provider<DutyLocalSource> localSourceProvider,
      Provider<DutyRemoteSource> remoteSourceProvider) {  
    return new DutyRepository_Factory(localSourceProvider, remoteSourceProvider);
  }
}
