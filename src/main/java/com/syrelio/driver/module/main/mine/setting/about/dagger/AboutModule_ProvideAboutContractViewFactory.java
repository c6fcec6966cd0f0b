/*
 * Wraps AboutModule's provider method as a Factory, so the component can ask for the view whenever
 * it needs it.
 */
package com.syrelio.driver.module.main.mine.setting.about.dagger;

import com.syrelio.driver.module.main.mine.setting.about.AboutContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AboutModule_ProvideAboutContractViewFactory implements Factory<AboutContract.View> {
  private final AboutModule module;

  public AboutModule_ProvideAboutContractViewFactory(AboutModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AboutContract.View get() {
    // checkNotNull throws a NullPointerException with this message if the module holds a null
    // view, so the failure happens here and not inside the presenter.
    return Preconditions.checkNotNull(
        module.provideAboutContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AboutContract.View> create(AboutModule module) {
    return new AboutModule_ProvideAboutContractViewFactory(module);
  }
}
