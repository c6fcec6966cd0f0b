/*
 * Dagger factory that supplies WithdrawalPresenter instances. Each get() builds a new presenter
 * from the current values of the repository and view providers, then passes it through the members
 * injector before returning it. The static create method builds the factory from the same three
 * arguments as the constructor.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawal;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawalPresenter_Factory implements Factory<WithdrawalPresenter> {
  private final MembersInjector<WithdrawalPresenter> withdrawalPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawalContract.View> viewProvider;

  public WithdrawalPresenter_Factory(
      MembersInjector<WithdrawalPresenter> withdrawalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawalContract.View> viewProvider) {
    // These null checks run only when the JVM has assertions enabled; otherwise null arguments are
    // stored without complaint.
    assert withdrawalPresenterMembersInjector != null;
    this.withdrawalPresenterMembersInjector = withdrawalPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawalPresenter get() {
    // The providers are queried on every call, so no presenter is cached, and the repository is
    // fetched before the view, matching the constructor's argument order.
    return MembersInjectors.injectMembers(
        withdrawalPresenterMembersInjector,
        new WithdrawalPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawalPresenter> create(
      MembersInjector<WithdrawalPresenter> withdrawalPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawalContract.View> viewProvider) {
    return new WithdrawalPresenter_Factory(
        withdrawalPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
