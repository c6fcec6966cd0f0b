/*
 * Dagger provider that hands out the view held by CodeModule, calling provideView on every get.
 */
package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.module.account.code.CodeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CodeModule_ProvideViewFactory implements Factory<CodeContract.View> {
  private final CodeModule module;

  public CodeModule_ProvideViewFactory(CodeModule module) {
    // The assertion runs only under -ea; otherwise a null module fails later, inside get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public CodeContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CodeContract.View> create(CodeModule module) {
    return new CodeModule_ProvideViewFactory(module);
  }
}
