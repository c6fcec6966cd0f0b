/*
 * Dagger factory that builds a LoginPresenter from a view provider and a user repository provider,
 * then runs the members injector on it so that mConfigRepository is set before the presenter is
 * returned.
 */
package com.syrelio.driver.module.login;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> loginPresenterMembersInjector;
  private final Provider<LoginContract.View> viewProvider;
  private final Provider<UserRepository> userRepositoryProvider;

  public LoginPresenter_Factory(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored unchecked.
    assert loginPresenterMembersInjector != null;
    this.loginPresenterMembersInjector = loginPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LoginPresenter get() {
    // Every call builds a new presenter; the constructor takes its two arguments, and the injector
    // then sets the field-injected repository on that same instance.
    return MembersInjectors.injectMembers(
        loginPresenterMembersInjector,
        new LoginPresenter(viewProvider.get(), userRepositoryProvider.get()));
  }

  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> loginPresenterMembersInjector,
      Provider<LoginContract.View> viewProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new LoginPresenter_Factory(
        loginPresenterMembersInjector, viewProvider, userRepositoryProvider);
  }
}
