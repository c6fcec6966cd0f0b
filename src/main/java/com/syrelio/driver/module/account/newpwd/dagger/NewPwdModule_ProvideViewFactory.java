/*
 * Dagger provider returning the view stored in NewPwdModule, calling provideView on every get and
 * rejecting null.
 */
package com.syrelio.driver.module.account.newpwd.dagger;

import com.syrelio.driver.module.account.newpwd.NewPwdContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewPwdModule_ProvideViewFactory implements Factory<NewPwdContract.View> {
  private final NewPwdModule module;

  public NewPwdModule_ProvideViewFactory(NewPwdModule module) {
    // Runs only with assertions enabled; otherwise a null module fails later in get().
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the view the module holds; a module built with a null view throws here.
   */
  @Override
  public NewPwdContract.View get() {
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NewPwdContract.View> create(NewPwdModule module) {
    return new NewPwdModule_ProvideViewFactory(module);
  }
}
