/*
 * Builds the object graph for the price-check screen: a Builder collects a PriceCheckModule and an
 * AppComponent, and initialize turns them into providers for the view, the order, user and cofig
 * repositories and the AMapManager. Those providers feed the PriceCheckPresenter factory. Its
 * provider in turn backs the members injector that inject applies to a PriceCheckActivity.
 * App-wide objects are read from the AppComponent each time a provider's get runs, not copied when
 * the component is built.
 */
package com.syrelio.driver.module.order.price.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.price.PriceCheckActivity;
import com.syrelio.driver.module.order.price.PriceCheckActivity_MembersInjector;
import com.syrelio.driver.module.order.price.PriceCheckContract;
import com.syrelio.driver.module.order.price.PriceCheckPresenter;
import com.syrelio.driver.module.order.price.PriceCheckPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPriceCheckComponent implements PriceCheckComponent {
  private Provider<PriceCheckContract.View> provideViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> cofigRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<PriceCheckPresenter> priceCheckPresenterProvider;

  private MembersInjector<PriceCheckActivity> priceCheckActivityMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which has already rejected a missing
   * module or AppComponent; the assert itself runs only when JVM assertions are enabled.
   */
  private DaggerPriceCheckComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked suppression covers the raw MembersInjectors.noOp() handed to the presenter
   * factory below.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view provider reads from the module instance given to the Builder, so the presenter
    // talks to whatever view that module holds.
    this.provideViewProvider = PriceCheckModule_ProvideViewFactory.create(builder.priceCheckModule);

    this.orderRepositoryProvider =
        new com_syrelio_driver_common_dagger_AppComponent_orderRepository(builder.appComponent);

    this.userRepositoryProvider =
        new com_syrelio_driver_common_dagger_AppComponent_userRepository(builder.appComponent);

    this.cofigRepositoryProvider =
        new com_syrelio_driver_common_dagger_AppComponent_cofigRepository(builder.appComponent);

    this.amapManagerProvider =
        new com_syrelio_driver_common_dagger_AppComponent_amapManager(builder.appComponent);

    // Must follow the five assignments above, because the providers are passed by value; building
    // this first would hand the factory null fields. The noOp injector means nothing is injected
    // into the presenter's fields after it is constructed.
    this.priceCheckPresenterProvider =
        PriceCheckPresenter_Factory.create(
            MembersInjectors.noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            cofigRepositoryProvider,
            amapManagerProvider);

    // Assigned last because it wraps the presenter provider; inject depends on this field, which
    // is set once, during construction.
    this.priceCheckActivityMembersInjector =
        PriceCheckActivity_MembersInjector.create(priceCheckPresenterProvider);
  }

  /**
   * Fills the activity's injected members through the injector; the null checks in the adapter
   * classes run when a provider's get is called, not when build runs.
   */
  @Override
  public void inject(PriceCheckActivity activity) {
    priceCheckActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PriceCheckModule priceCheckModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required and are checked module first, each failure naming the missing
     * class. Example: calling appComponent(...) and then build() without priceCheckModule(...)
     * throws IllegalStateException for PriceCheckModule.
     */
    public PriceCheckComponent build() {
      if (priceCheckModule == null) {
        throw new IllegalStateException(PriceCheckModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPriceCheckComponent(this);
    }

    /**
     * Null is refused at once with a NullPointerException, so build sees null only when this
     * setter was never called; a second call replaces the earlier module.
     */
    public Builder priceCheckModule(PriceCheckModule priceCheckModule) {
      this.priceCheckModule = Preconditions.checkNotNull(priceCheckModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Wraps AppComponent.userRepository() as a Provider, calling it again on every get; a null
   * result throws NullPointerException with the message below.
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
   * Same wrapping for orderRepository(), re-read on each get and rejected if null.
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
   * Same wrapping for cofigRepository(), with the same null check.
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

  /**
   * Same wrapping for amapManager(); this provider is the one that sets this graph apart from the
   * price-detail graph.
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
