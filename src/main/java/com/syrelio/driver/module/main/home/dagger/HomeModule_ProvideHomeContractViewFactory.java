/*
 * Supplies HomeContract.View for the home component by calling HomeModule.provideHomeContractView
 * on each get. A null return throws NullPointerException with the message below, and create is the
 * entry point the component uses.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.module.main.home.HomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeModule_ProvideHomeContractViewFactory
    implements Factory<HomeContract.View> {
  private final HomeModule module;

  public HomeModule_ProvideHomeContractViewFactory(HomeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public HomeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideHomeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeContract.View> create(HomeModule module) {
    return new HomeModule_ProvideHomeContractViewFactory(module);
  }
}
