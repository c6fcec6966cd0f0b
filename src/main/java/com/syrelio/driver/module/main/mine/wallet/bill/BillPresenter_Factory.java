/*
 * Builds bill presenters for the dependency graph. Each get call constructs a new BillPresenter
 * from the current repository and view providers and then runs the members injector on it. The
 * static create method is the way callers obtain a factory, and the constructor stores the three
 * inputs it uses.
 */
package com.syrelio.driver.module.main.mine.wallet.bill;

import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BillPresenter_Factory implements Factory<BillPresenter> {
  private final MembersInjector<BillPresenter> billPresenterMembersInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<BillContract.View> viewProvider;

  public BillPresenter_Factory(
      MembersInjector<BillPresenter> billPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {  
    // These null checks take effect only when Java assertions are enabled. Otherwise a null
    // provider shows up later, when get is called.
    assert billPresenterMembersInjector != null;
    this.billPresenterMembersInjector = billPresenterMembersInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public BillPresenter get() {  
    // The constructor runs first with both dependencies. Only after that is member injection
    // applied to the new instance, and that instance is what gets returned.
    return MembersInjectors.injectMembers(
        billPresenterMembersInjector,
        new BillPresenter(userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<BillPresenter> create(
      MembersInjector<BillPresenter> billPresenterMembersInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BillContract.View> viewProvider) {  
    return new BillPresenter_Factory(billPresenterMembersInjector, userRepositoryProvider, viewProvider);
  }
}
