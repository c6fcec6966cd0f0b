/*
 * Builds an OrderSettingPresenter on demand. get takes a duty repository, a user repository and a
 * view from their providers and passes them to the presenter's constructor. It then runs the
 * members injector on the new object before returning it. Each get call makes a fresh presenter,
 * so nothing is shared between calls beyond what the providers return. create is the static entry
 * point that the order-setting component uses.
 */
package com.syrelio.driver.module.order.setting;

import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class OrderSettingPresenter_Factory implements Factory<OrderSettingPresenter> {
  /**
   * Runs on each new presenter after construction; the order-setting component passes a no-op
   * injector here.
   */
  private final MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector;

  private final Provider<DutyRepository> dutyRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<OrderSettingContract.View> viewProvider;

  public OrderSettingPresenter_Factory(
      MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderSettingContract.View> viewProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // as is.
    assert orderSettingPresenterMembersInjector != null;
    this.orderSettingPresenterMembersInjector = orderSettingPresenterMembersInjector;
    assert dutyRepositoryProvider != null;
    this.dutyRepositoryProvider = dutyRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public OrderSettingPresenter get() {
    return MembersInjectors.injectMembers(
        orderSettingPresenterMembersInjector,
        new OrderSettingPresenter(
            dutyRepositoryProvider.get(), userRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<OrderSettingPresenter> create(
      MembersInjector<OrderSettingPresenter> orderSettingPresenterMembersInjector,
      Provider<DutyRepository> dutyRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<OrderSettingContract.View> viewProvider) {
    return new OrderSettingPresenter_Factory(
        orderSettingPresenterMembersInjector,
        dutyRepositoryProvider,
        userRepositoryProvider,
        viewProvider);
  }
}
