/*
 * Dagger factory that builds a new WithdrawaleRecordPresenter on each get call. It passes the
 * repository and view from their providers to the @Inject constructor, then runs the members
 * injector on the result.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class WithdrawaleRecordPresenter_Factory implements Factory<WithdrawaleRecordPresenter> {
  private final MembersInjector<WithdrawaleRecordPresenter> withdrawaleRecordPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<WithdrawaleRecordContract.View> viewProvider;

  public WithdrawaleRecordPresenter_Factory(
      MembersInjector<WithdrawaleRecordPresenter> withdrawaleRecordPresenterMembersInjector, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<WithdrawaleRecordContract.View> viewProvider) {  
    // These asserts run only when the JVM has assertions enabled. Otherwise a null dependency is
    // stored unchecked and fails later, when it is used.
    assert withdrawaleRecordPresenterMembersInjector != null;
    this.withdrawaleRecordPresenterMembersInjector = withdrawaleRecordPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public WithdrawaleRecordPresenter get() {  
    // Constructor injection happens first and member injection second, so any injected members are
    // set on a fully constructed presenter.
    return MembersInjectors.injectMembers(
        withdrawaleRecordPresenterMembersInjector, 
        new WithdrawaleRecordPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<WithdrawaleRecordPresenter> create(
      MembersInjector<WithdrawaleRecordPresenter> withdrawaleRecordPresenterMembersInjector, 
      Provider<UserRepository> userRepositoryProvider, 
      Provider<WithdrawaleRecordContract.View> viewProvider) {  
    return new WithdrawaleRecordPresenter_Factory(withdrawaleRecordPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
