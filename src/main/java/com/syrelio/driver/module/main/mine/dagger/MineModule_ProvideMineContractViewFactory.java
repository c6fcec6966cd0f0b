/*
 * Supplies the MineContract.View that a MineModule provides, calling provideMineContractView on
 * every get().
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.module.main.mine.MineContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineModule_ProvideMineContractViewFactory implements Factory<MineContract.View> {
  private final MineModule module;

  public MineModule_ProvideMineContractViewFactory(MineModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public MineContract.View get() {
    // A null result throws with the given message, so consumers of this binding never receive a
    // null view.
    return Preconditions.checkNotNull(
        module.provideMineContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MineContract.View> create(MineModule module) {
    return new MineModule_ProvideMineContractViewFactory(module);
  }
}
