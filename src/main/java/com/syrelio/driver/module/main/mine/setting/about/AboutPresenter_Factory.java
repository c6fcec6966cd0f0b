/*
 * Builds an AboutPresenter for injection. Each get call asks the two providers for a view and a
 * config repository, builds a new presenter from them, and runs the members injector on it before
 * returning it. Nothing is cached, so each get call returns a fresh presenter.
 */
package com.syrelio.driver.module.main.mine.setting.about;

import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final  class AboutPresenter_Factory implements Factory<AboutPresenter> {
  private final MembersInjector<AboutPresenter> aboutPresenterMembersInjector;

  private final Provider<AboutContract.View> viewProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public AboutPresenter_Factory(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<AboutContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // These asserts run only when Java assertions are on; otherwise a null argument is stored here
    // and fails later, in get.
    assert aboutPresenterMembersInjector != null;
    this.aboutPresenterMembersInjector = aboutPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public AboutPresenter get() {
    return MembersInjectors.injectMembers(
        aboutPresenterMembersInjector,
        new AboutPresenter(viewProvider.get(), configRepositoryProvider.get()));
  }

  /**
   * Static entry point for the component; it does the same as calling the constructor.
   */
  public static Factory<AboutPresenter> create(
      MembersInjector<AboutPresenter> aboutPresenterMembersInjector,
      Provider<AboutContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new AboutPresenter_Factory(
        aboutPresenterMembersInjector, viewProvider, configRepositoryProvider);
  }
}
