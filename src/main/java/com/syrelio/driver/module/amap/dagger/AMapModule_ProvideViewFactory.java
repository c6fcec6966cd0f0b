/*
 * Supplies AMapContract.View to the object graph by asking the module each time get is called, and
 * refuses a null answer.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.module.amap.AMapContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AMapModule_ProvideViewFactory implements Factory<AMapContract.View> {
  private final AMapModule module;

  public AMapModule_ProvideViewFactory(AMapModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AMapContract.View get() {
    // A module built with a null view makes this throw a NullPointerException with the message
    // shown.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AMapContract.View> create(AMapModule module) {
    return new AMapModule_ProvideViewFactory(module);
  }
}
