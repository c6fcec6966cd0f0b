/*
 * Supplies ANavigateContract.View to the object graph by calling the module's provideView on every
 * get, and rejects a null result.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.ANavigateContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ANavigateModule_ProvideViewFactory implements Factory<ANavigateContract.View> {
  private final ANavigateModule module;

  public ANavigateModule_ProvideViewFactory(ANavigateModule module) {
    // The assert only checks when assertions are enabled; otherwise a null module fails later, on
    // get.
    assert module != null;
    this.module = module;
  }

  @Override
  public ANavigateContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ANavigateContract.View> create(ANavigateModule module) {
    return new ANavigateModule_ProvideViewFactory(module);
  }
}
