/*
 * Supplies HostApi by handing the SP from spProvider to AppModule.provideHostApi on every get().
 * No result is kept between calls, and a null return throws NullPointerException.
 */
package com.syrelio.driver.common.dagger;

import com.cynemex.utils.SP;
import com.syrelio.driver.api.HostApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideHostApiFactory implements Factory<HostApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideHostApiFactory(AppModule module, Provider<SP> spProvider) {
    // These asserts only check for nulls when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public HostApi get() {
    return Preconditions.checkNotNull(
        module.provideHostApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HostApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideHostApiFactory(module, spProvider);
  }
}
