/*
 * Dagger factory that builds a new DutyLocalSource on each get, asking the SP provider for its
 * instance at that moment rather than when the factory is created.
 */
package com.syrelio.driver.data.duty.local;

import com.cynemex.utils.SP;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DutyLocalSource_Factory implements Factory<DutyLocalSource> {
  private final Provider<SP> spProvider;

  public DutyLocalSource_Factory(Provider<SP> spProvider) {
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public DutyLocalSource get() {
    return new DutyLocalSource(spProvider.get());
  }

  public static Factory<DutyLocalSource> create(Provider<SP> spProvider) {
    return new DutyLocalSource_Factory(spProvider);
  }
}
