/*
 * Factory that builds a new IdentifyPresenter on every get(). It passes the current repository and
 * view from their providers to the constructor, then runs the supplied members injector on the
 * result.
 */
package com.syrelio.driver.module.account.identity;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdentifyPresenter_Factory implements Factory<IdentifyPresenter> {
  private final MembersInjector<IdentifyPresenter> identifyPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<IdentifyContract.View> viewProvider;

  public IdentifyPresenter_Factory(
      MembersInjector<IdentifyPresenter> identifyPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    // These assertions only fire when Java assertions are enabled; otherwise a null provider is
    // stored and fails later in get().
    assert identifyPresenterMembersInjector != null;
    this.identifyPresenterMembersInjector = identifyPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public IdentifyPresenter get() {
    return MembersInjectors.injectMembers(
        identifyPresenterMembersInjector,
        new IdentifyPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  /**
   * Static entry point for wiring; it only wraps the three arguments in a new factory.
   */
  public static Factory<IdentifyPresenter> create(
      MembersInjector<IdentifyPresenter> identifyPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<IdentifyContract.View> viewProvider) {
    return new IdentifyPresenter_Factory(
        identifyPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
