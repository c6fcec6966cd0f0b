/*
 * Adapts LoginModule to a Provider. Each get() calls the module's @Provides method again, so every
 * consumer receives the one stored fragment rather than a new view.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.module.login.LoginContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginModule_ProvideLoginContractViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideLoginContractViewFactory(LoginModule module) {
    // This is enforced only with assertions on. DaggerLoginComponent's builder has already refused
    // a null module.
    assert module != null;
    this.module = module;
  }

  /**
   * Returns the fragment the module holds; a module built with null throws here.
   */
  @Override
  public LoginContract.View get() {
    return Preconditions.checkNotNull(
        module.provideLoginContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideLoginContractViewFactory(module);
  }
}
