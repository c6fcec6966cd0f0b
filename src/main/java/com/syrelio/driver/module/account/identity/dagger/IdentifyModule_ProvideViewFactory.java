/*
 * Dagger provider exposing IdentifyModule's view; each get calls provideView again and rejects a
 * null result.
 */
package com.syrelio.driver.module.account.identity.dagger;

import com.syrelio.driver.module.account.identity.IdentifyContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentifyModule_ProvideViewFactory implements Factory<IdentifyContract.View> {
  private final IdentifyModule module;

  public IdentifyModule_ProvideViewFactory(IdentifyModule module) {
    // Checked only when assertions are enabled with -ea; otherwise a null module surfaces in
    // get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public IdentifyContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IdentifyContract.View> create(IdentifyModule module) {
    return new IdentifyModule_ProvideViewFactory(module);
  }
}
