/*
 * Adapts VolumeModule's provider method to the Factory interface. Each get() calls the module
 * again and throws a NullPointerException with a fixed message if the result is null, so a module
 * built with a null view fails here rather than later inside the presenter.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.module.main.mine.setting.volume.VolumeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VolumeModule_ProvideVolumeContractViewFactory
    implements Factory<VolumeContract.View> {
  private final VolumeModule module;

  public VolumeModule_ProvideVolumeContractViewFactory(VolumeModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public VolumeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideVolumeContractView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VolumeContract.View> create(VolumeModule module) {
    return new VolumeModule_ProvideVolumeContractViewFactory(module);
  }
}
