/*
 * Builds PriceInputPresenter for Dagger. Every call to get() takes one instance from each of the
 * four providers, constructs a new presenter with them, and then runs the members injector on that
 * presenter before returning it. The asserts check that the providers are non-null only when
 * assertions are enabled.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceInputPresenter_Factory implements Factory<PriceInputPresenter> {
  /**
   * Applies any member injection to the presenter after its constructor has run.
   */
  private final MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector;

  private final Provider<PriceInputContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public PriceInputPresenter_Factory(
      MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector,
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These checks run only with assertions enabled; otherwise a null provider is not caught here
    // and fails later inside get().
    assert priceInputPresenterMembersInjector != null;
    this.priceInputPresenterMembersInjector = priceInputPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public PriceInputPresenter get() {
    // The providers are read in constructor-parameter order, and member injection runs only after
    // construction, so injected members are not yet set inside the constructor.
    return MembersInjectors.injectMembers(
        priceInputPresenterMembersInjector,
        new PriceInputPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Returns a new factory holding the same five arguments; nothing is cached between calls.
   */
  public static Factory<PriceInputPresenter> create(
      MembersInjector<PriceInputPresenter> priceInputPresenterMembersInjector,
      Provider<PriceInputContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new PriceInputPresenter_Factory(
        priceInputPresenterMembersInjector, viewProvider, orderRepositoryProvider, userRepositoryProvider, aMapManagerProvider);
  }
}
