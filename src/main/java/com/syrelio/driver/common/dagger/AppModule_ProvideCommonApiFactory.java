/*
 * Supplies CommonApi to Dagger by passing the SP returned from spProvider into
 * AppModule.provideCommonApi. Nothing is cached here, so every get() calls the module again, and a
 * null result throws NullPointerException.
 */
package com.syrelio.driver.common.dagger;

import com.cynemex.utils.SP;
import com.syrelio.driver.api.CommonApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCommonApiFactory implements Factory<CommonApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideCommonApiFactory(AppModule module, Provider<SP> spProvider) {
    // These asserts check for nulls only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public CommonApi get() {
    return Preconditions.checkNotNull(
        module.provideCommonApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommonApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideCommonApiFactory(module, spProvider);
  }
}
