/*
 * Dagger factory that builds a new RulesPresenter on each get. It pulls the view and config
 * repository from their providers, then runs the members injector over the new instance.
 */
package com.syrelio.driver.module.main.mine.wallet.rules;

import com.syrelio.driver.data.config.ConfigRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class RulesPresenter_Factory implements Factory<RulesPresenter> {
  /**
   * Applied to each new presenter after construction, for any field or method injection it needs.
   */
  private final MembersInjector<RulesPresenter> rulesPresenterMembersInjector;
  private final Provider<RulesContract.View> viewProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public RulesPresenter_Factory(
      MembersInjector<RulesPresenter> rulesPresenterMembersInjector,
      Provider<RulesContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // These asserts only run with JVM assertions enabled; otherwise a null provider passes here
    // and fails later in get.
    assert rulesPresenterMembersInjector != null;
    this.rulesPresenterMembersInjector = rulesPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public RulesPresenter get() {
    // The constructor runs first and members injection second, so injected members are set on a
    // fully constructed presenter.
    return MembersInjectors.injectMembers(
        rulesPresenterMembersInjector,
        new RulesPresenter(viewProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<RulesPresenter> create(
      MembersInjector<RulesPresenter> rulesPresenterMembersInjector,
      Provider<RulesContract.View> viewProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new RulesPresenter_Factory(
        rulesPresenterMembersInjector, viewProvider, configRepositoryProvider);
  }
}
