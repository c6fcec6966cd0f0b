/*
 * Builds PriceCheckPresenter for Dagger. It keeps one Provider for each constructor argument plus
 * a MembersInjector. Each get() pulls a value from every provider, constructs the presenter and
 * then runs member injection on it before returning it. create is a static wrapper around the
 * constructor.
 */
package com.syrelio.driver.module.order.price;

import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PriceCheckPresenter_Factory implements Factory<PriceCheckPresenter> {
  /**
   * Applied after construction, so any injected fields are not yet set while the constructor runs.
   */
  private final MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector;

  private final Provider<PriceCheckContract.View> viewProvider;

  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AMapManager> aMapManagerProvider;

  public PriceCheckPresenter_Factory(
      MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    // These checks only run when JVM assertions are enabled; otherwise a null provider is accepted
    // here and fails later, in get().
    assert priceCheckPresenterMembersInjector != null;
    this.priceCheckPresenterMembersInjector = priceCheckPresenterMembersInjector;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert configRepositoryProvider != null;
    this.configRepositoryProvider = configRepositoryProvider;
    assert aMapManagerProvider != null;
    this.aMapManagerProvider = aMapManagerProvider;
  }

  @Override
  public PriceCheckPresenter get() {
    // Every call queries each provider once, so whether presenters share a repository or view
    // depends on how those providers are scoped.
    return MembersInjectors.injectMembers(
        priceCheckPresenterMembersInjector,
        new PriceCheckPresenter(
            viewProvider.get(),
            orderRepositoryProvider.get(),
            userRepositoryProvider.get(),
            configRepositoryProvider.get(),
            aMapManagerProvider.get()));
  }

  /**
   * Static entry point that forwards all arguments unchanged to the constructor.
   */
  public static Factory<PriceCheckPresenter> create(
      MembersInjector<PriceCheckPresenter> priceCheckPresenterMembersInjector,
      Provider<PriceCheckContract.View> viewProvider,
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AMapManager> aMapManagerProvider) {
    return new PriceCheckPresenter_Factory(
        priceCheckPresenterMembersInjector,
        viewProvider,
        orderRepositoryProvider,
        userRepositoryProvider,
        configRepositoryProvider,
        aMapManagerProvider);
  }
}
