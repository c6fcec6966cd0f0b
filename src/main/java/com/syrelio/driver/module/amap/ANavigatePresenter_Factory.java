/*
 * Builds an ANavigatePresenter for injection. get() creates a new presenter on every call from the
 * current view and repository providers, then runs member injection on it before returning it. The
 * constructor asserts all three collaborators are non-null, but only when assertions are enabled,
 * and create() is a static shorthand for it.
 */
package com.syrelio.driver.module.amap;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ANavigatePresenter_Factory implements Factory<ANavigatePresenter> {
  private final MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector;

  private final Provider<ANavigateContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public ANavigatePresenter_Factory(
      MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    assert aNavigatePresenterMembersInjector != null;
    this.aNavigatePresenterMembersInjector = aNavigatePresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ANavigatePresenter get() {
    // Constructor arguments come first; member injection runs on the finished object, so injected
    // fields are not yet set inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        aNavigatePresenterMembersInjector,
        new ANavigatePresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<ANavigatePresenter> create(
      MembersInjector<ANavigatePresenter> aNavigatePresenterMembersInjector,
      Provider<ANavigateContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new ANavigatePresenter_Factory(
        aNavigatePresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
