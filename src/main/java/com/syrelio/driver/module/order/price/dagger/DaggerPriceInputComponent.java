/*
 * Builds the object graph for the price-input screen: Builder inputs become providers for the
 * view, the order and user repositories and the AMapManager. These are fed in that order into the
 * PriceInputPresenter factory. The presenter provider backs the injector that inject runs on a
 * PriceInputActivity. Unlike the check and detail graphs, no cofig repository is wired here, and
 * AppComponent methods are called lazily on each provider get.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceInputActivity;
import com.syrelio.driver.module.order.price.PriceInputActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceInputContract;
import com.syrelio.driver.module.order.price.PriceInputPresenter;
import com.syrelio.driver.module.order.price.PriceInputPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceInputComponent implements PriceInputComponent {
  private Provider<PriceInputContract.View> provideViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<PriceInputPresenter> priceInputPresenterProvider;

  private MembersInjector<PriceInputActivity> priceInputActivityMembersInjector;

  /**
   * Only build calls this, after confirming both the module and the AppComponent are set.
   */
  private DaggerPriceInputComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the raw noOp injector passed below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the view from the PriceInputModule instance supplied to the Builder.
    this.provideViewProvider = PriceInputModule_ProvideViewFactory.create(builder.priceInputModule);

    this.orderRepositoryProvider =
        new com_syrelio_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);

    this.userRepositoryProvider =
        new com_syrelio_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.amapManagerProvider =
        new com_syrelio_driver_common_dagger_AppComponent_amapManager(builder.appComponent);

    // The argument order after noOp is view, order, user, amap, and every provider must already be
    // assigned, or the factory would capture nulls.
    this.priceInputPresenterProvider =
        PriceInputPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider);

    // Wraps the presenter provider, so it must come after it; inject uses this field.
    this.priceInputActivityMembersInjector =
        PriceInputActivity_MembersInjector.create(priceInputPresenterProvider);
  }

  /**
   * Injects the activity's members through the injector built in initialize.
   */
  @Override
  public void inject(PriceInputActivity activity) {
    priceInputActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceInputModule priceInputModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the first missing input, checking priceInputModule
     * before appComponent.
     */
    public PriceInputComponent build() {
      if (priceInputModule == null) {
        throw new IllegalStateException(PriceInputModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceInputComponent(this);
    }

    /**
     * Null fails here with NullPointerException rather than later in build; a later call
     * overwrites the stored module.
     */
    public Builder priceInputModule(PriceInputModule priceInputModule) {
      this.priceInputModule = Preconditions.checkNotNull(priceInputModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts userRepository() to a Provider, re-calling it on each get and throwing
   * NullPointerException on null.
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
   * Same adapter for amapManager(), the map dependency the input presenter takes in place of a
   * cofig repository.
   */
  private static class com_syrelio_driver_common_dagger_AppComponent_amapManager
      implements Factory<AMapManager> {
    private final AppComponent appComponent;

    com_syrelio_driver_common_dagger_AppComponent_amapManager(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AMapManager get() {
      return Preconditions.checkNotNull(
          appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
