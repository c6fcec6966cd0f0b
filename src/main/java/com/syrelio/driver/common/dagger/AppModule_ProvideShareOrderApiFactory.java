/*
 * Supplies ShareOrderApi by calling AppModule.provideShareOrderApi with the SP returned from
 * spProvider on each get(). No instance is cached between calls, and a null module result is
 * turned into a NullPointerException by Preconditions.
 */
package com.syrelio.driver.common.dagger;

import com.cynemex.utils.SP;
import com.syrelio.driver.api.ShareOrderApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideShareOrderApiFactory implements Factory<ShareOrderApi> {
  private final AppModule module;

  private final Provider<SP> spProvider;

  public AppModule_ProvideShareOrderApiFactory(AppModule module, Provider<SP> spProvider) {
    // Null checks on the arguments take effect only when Java assertions are enabled.
    assert module != null;
    this.module = module;
    assert spProvider != null;
    this.spProvider = spProvider;
  }

  @Override
  public ShareOrderApi get() {
    return Preconditions.checkNotNull(
        module.provideShareOrderApi(spProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ShareOrderApi> create(AppModule module, Provider<SP> spProvider) {
    return new AppModule_ProvideShareOrderApiFactory(module, spProvider);
  }
}
