/*
 * Builds PriceDetailPresenter instances for dependency injection. The constructor keeps one
 * provider per constructor argument along with a members injector. Each get call asks every
 * provider for a value, constructs the presenter with those values, and then runs the members
 * injector on the new object. create is a static entry point that only wraps the constructor.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceDetailPresenter_Factory implements Factory<PriceDetailPresenter> {
  /**
   * Applied after construction, so it sets the presenter's injectable fields, including any
   * inherited from BasePresenter.
   */
  private final MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector;
  private final Provider<PriceDetailContract.View> viewProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<ConfigRepository> configRepositoryProvider;

  public PriceDetailPresenter_Factory(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    // These asserts run only when JVM assertions are enabled. Without them, a null provider is
    // accepted here and fails later when get dereferences it.
    assert priceDetailPresenterMembersInjector != null;
    this.priceDetailPresenterMembersInjector = priceDetailPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  @Override
  public PriceDetailPresenter get() {
    // The order matters: the presenter is constructed with all four dependencies first, and only
    // then is it passed to the members injector, which returns the same instance. Every call to
    // get makes a new presenter.
    return MembersInjectors.injectMembers(
        priceDetailPresenterMembersInjector,
        new PriceDetailPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get()));
  }

  /**
   * Takes the same arguments as the constructor and adds no caching, so each call returns a
   * separate factory.
   */
  public static Factory<PriceDetailPresenter> create(
      MembersInjector<PriceDetailPresenter> priceDetailPresenterMembersInjector,
      Provider<PriceDetailContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new PriceDetailPresenter_Factory(
        priceDetailPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider);
  }
}
