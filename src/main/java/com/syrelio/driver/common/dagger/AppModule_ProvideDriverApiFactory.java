/*
 * Supplies DriverApi by calling AppModule.provideDriverApi with the SP that spProvider returns on
 * each get(). This class keeps no instance between calls, and a null from the module is rejected
 * with NullPointerException.
 */
package com.syrelio.driver.common.dagger;

import com.cynemex.utils.SP;
import com.syrelio.driver.api.DriverApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDriverApiFactory implements Factory<DriverApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideDriverApiFactory(AppModule module, Provider<SP> spProvider) {
    // The null checks here run only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public DriverApi get() {
    return Preconditions.checkNotNull(
        module.provideDriverApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DriverApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideDriverApiFactory(module, spProvider);
  }
}
