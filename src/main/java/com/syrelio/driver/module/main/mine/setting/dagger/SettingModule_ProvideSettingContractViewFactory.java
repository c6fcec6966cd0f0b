/*
 * Wraps SettingModule's view provider method as a Factory, so the setting component can ask for
 * the view each time it needs one.
 */
package com.syrelio.driver.module.main.mine.setting.dagger;

import com.syrelio.driver.module.main.mine.setting.SettingContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingModule_ProvideSettingContractViewFactory implements Factory<SettingContract.View> {
  private final SettingModule module;

  public SettingModule_ProvideSettingContractViewFactory(SettingModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public SettingContract.View get() {
    // A null view from the module throws a NullPointerException with this message instead of being
    // passed on as null.
    return Preconditions.checkNotNull(
        module.provideSettingContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingContract.View> create(SettingModule module) {
    return new SettingModule_ProvideSettingContractViewFactory(module);
  }
}
