/*
 * Builds a MinePresenter on each call to get(). It takes a view, a user repository and a config
 * repository from their providers and passes them to the constructor. It then hands the new
 * instance to the members injector, so field and method injection run after construction. The
 * providers are stored once and queried again on every get(), so whether callers share an instance
 * depends on what those providers return. create() is a static shortcut for the constructor.
 */
package com.syrelio.driver.module.main.mine;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MinePresenter_Factory implements Factory<MinePresenter> {
  private final MembersInjector<MinePresenter> minePresenterMembersInjector;

  private final Provider<MineContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public MinePresenter_Factory(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // These asserts only run when the JVM has assertions enabled. Otherwise a null provider is
    // stored and only fails later, inside get().
    assert minePresenterMembersInjector != null;
    this.minePresenterMembersInjector = minePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public MinePresenter get() {
    // Constructor injection happens first. injectMembers then performs member injection on the
    // constructed object and returns that same object.
    return MembersInjectors.injectMembers(
        minePresenterMembersInjector,
        new MinePresenter(
            viewProvider.get(), userRepositoryProvider.get(), configRepositoryProvider.get()));
  }

  public static Factory<MinePresenter> create(
      MembersInjector<MinePresenter> minePresenterMembersInjector,
      Provider<MineContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new MinePresenter_Factory(
        minePresenterMembersInjector,
        viewProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
