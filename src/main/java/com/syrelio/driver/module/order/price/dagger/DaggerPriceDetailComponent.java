/*
 * Builds the object graph for the price-detail screen along the same path as the price-check
 * component: Builder inputs become providers, the providers feed the PriceDetailPresenter factory,
 * and that presenter provider backs the injector used by inject. The presenter here receives the
 * view and the order, user and cofig repositories but no AMapManager. Repository providers call
 * the AppComponent on every get, so a null from it surfaces only when a presenter is produced.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceDetailActivity;
import com.syrelio.driver.module.order.price.PriceDetailActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceDetailContract;
import com.syrelio.driver.module.order.price.PriceDetailPresenter;
import com.syrelio.driver.module.order.price.PriceDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceDetailComponent implements PriceDetailComponent {
  private Provider<PriceDetailContract.View> provideViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> cofigRepositoryProvider;

  private Provider<PriceDetailPresenter> priceDetailPresenterProvider;

  private MembersInjector<PriceDetailActivity> priceDetailActivityMembersInjector;

  /**
   * Reachable only from Builder.build, which guarantees both inputs are non-null before initialize
   * reads them.
   */
  private DaggerPriceDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw noOp injector passed to the presenter factory.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view comes from the PriceDetailModule given to the Builder, which returns the view it
    // was constructed with.
    this.provideViewProvider =
        PriceDetailModule_ProvideViewFactory.create(builder.priceDetailModule);

    this.orderRepositoryProvider =
        new com_syrelio_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);

    this.userRepositoryProvider =
        new com_syrelio_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.cofigRepositoryProvider =
        new com_syrelio_driver_common_dagger_AppComponent_cofigRepository(builder.appComponent);

    // Depends on the four providers assigned above already existing; reordering would pass null
    // providers to the factory. noOp leaves the presenter's fields untouched after construction.
    this.priceDetailPresenterProvider =
        PriceDetailPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            cofigRepositoryProvider);

    // Wraps the presenter provider, so it must be created after it.
    this.priceDetailActivityMembersInjector =
        PriceDetailActivity_MembersInjector.create(priceDetailPresenterProvider);
  }

  /**
   * Sets the activity's injected members; each call goes back through the presenter provider.
   */
  @Override
  public void inject(PriceDetailActivity activity) {
    priceDetailActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceDetailModule priceDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Module is checked before AppComponent; the first one missing raises IllegalStateException
     * naming its canonical class name.
     */
    public PriceDetailComponent build() {
      if (priceDetailModule == null) {
        throw new IllegalStateException(
            PriceDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceDetailComponent(this);
    }

    /**
     * Rejects null immediately via Preconditions, so a null module can never reach build; the
     * setter returns the Builder for chaining.
     */
    public Builder priceDetailModule(PriceDetailModule priceDetailModule) {
      this.priceDetailModule = Preconditions.checkNotNull(priceDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.userRepository() to a Provider; the method is called on each get and a
   * null result throws NullPointerException.
   */
  private static class com_syrelio_driver_common_dagger_AppComponent_userRepository
      implements Factory<UserRepository> {
    private final AppComponent appComponent;

    com_syrelio_driver_common_dagger_AppComponent_userRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(
          appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for orderRepository().
   */
  private static class com_syrelio_driver_common_dagger_AppComponent_orderRepository
      implements Factory<OrderRepository> {
    private final AppComponent appComponent;

    com_syrelio_driver_common_dagger_AppComponent_orderRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public OrderRepository get() {
      return Preconditions.checkNotNull(
          appComponent.orderRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter for cofigRepository(), the last dependency the detail presenter takes.
   */
  private static class com_syrelio_driver_common_dagger_AppComponent_cofigRepository
      implements Factory<ConfigRepository> {
    private final AppComponent appComponent;

    com_syrelio_driver_common_dagger_AppComponent_cofigRepository(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ConfigRepository get() {
      return Preconditions.checkNotNull(
          appComponent.cofigRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
