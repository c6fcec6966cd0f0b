/*
 * Supplies PwdModifyPresenter instances for dependency injection. Each get() pulls a view, a
 * UserRepository and an AMapManager from their providers, constructs a new presenter, and then
 * runs the members injector on it. create is a static shortcut to the constructor with the same
 * four arguments.
 */
package com.syrelio.driver.module.account.modify;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PwdModifyPresenter_Factory implements Factory<PwdModifyPresenter> {
  private final MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector;

  private final Provider<PwdModifyContract.View> viewProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public PwdModifyPresenter_Factory(
      MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector,
      Provider<PwdModifyContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These null checks run only when JVM assertions are enabled. Otherwise a null argument is
    // stored and fails later, when get() dereferences it.
    assert pwdModifyPresenterMembersInjector != null;
    this.pwdModifyPresenterMembersInjector = pwdModifyPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public PwdModifyPresenter get() {
    // Each call builds a new presenter instead of reusing one. injectMembers applies any field or
    // method injection and returns that same instance.
    return MembersInjectors.injectMembers(
        pwdModifyPresenterMembersInjector,
        new PwdModifyPresenter(
            viewProvider.get(), userRepositoryProvider.get(), aMapManagerProvider.get()));
  }

  public static Factory<PwdModifyPresenter> create(
      MembersInjector<PwdModifyPresenter> pwdModifyPresenterMembersInjector,
      Provider<PwdModifyContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new PwdModifyPresenter_Factory(
        pwdModifyPresenterMembersInjector, viewProvider, userRepositoryProvider, aMapManagerProvider);
  }
}
