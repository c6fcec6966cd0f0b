/*
 * Builds a new details presenter on each get call from the repository and view providers. It then
 * runs the members injector over it before returning.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawDetailsPresenter_Factory implements Factory<WithdrawDetailsPresenter> {
  /**
   * Runs after construction to fill any injected fields; a no-op injector leaves the presenter
   * exactly as constructed.
   */
  private final MembersInjector<WithdrawDetailsPresenter>
      withdrawDetailsPresenterMembersInjector;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<WithdrawDetailsContract.View> viewProvider;

  public WithdrawDetailsPresenter_Factory(
      MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    // Plain Java asserts run only when assertions are enabled. Otherwise a null provider is stored
    // and fails later, in get.
    assert withdrawDetailsPresenterMembersInjector != null;
    this.withdrawDetailsPresenterMembersInjector = withdrawDetailsPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawDetailsPresenter get() {
    // Both providers are queried again on every call, so two calls produce two separate presenter
    // instances.
    return MembersInjectors.injectMembers(
        withdrawDetailsPresenterMembersInjector,
        new WithdrawDetailsPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawDetailsPresenter> create(
      MembersInjector<WithdrawDetailsPresenter> withdrawDetailsPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WithdrawDetailsContract.View> viewProvider) {
    return new WithdrawDetailsPresenter_Factory(
        withdrawDetailsPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
