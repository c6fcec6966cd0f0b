/*
 * Wires an OrderPayActivity to an OrderPayPresenter. A Builder collects an OrderPayModule and an
 * AppComponent, and the private constructor turns them into a chain of providers: the view comes
 * from the module, and the order, user and config repositories are fetched from AppComponent on
 * request. inject hands the activity to a members injector, which pulls a presenter from the
 * presenter provider. Both builder inputs must be set before build, and initialize must assign
 * each provider before any provider that consumes it.
 */
package com.syrelio.driver.module.order.pay.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.pay.OrderPayActivity;
import com.syrelio.driver.module.order.pay.OrderPayActivity_MembersInjector;
import com.syrelio.driver.module.order.pay.OrderPayContract;
import com.syrelio.driver.module.order.pay.OrderPayPresenter;
import com.syrelio.driver.module.order.pay.OrderPayPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPayComponent implements OrderPayComponent {
  private Provider<OrderPayContract.View> provideViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> cofigRepositoryProvider;

  private Provider<OrderPayPresenter> orderPayPresenterProvider;

  private MembersInjector<OrderPayActivity> orderPayActivityMembersInjector;

  private DaggerOrderPayComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because the presenter factory and the members injector receive the provider
   * fields' current values. Every provider they take must already be assigned above them; if
   * either were moved earlier, it would capture null.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = OrderPayModule_ProvideViewFactory.create(builder.orderPayModule);

    // Each repository provider asks AppComponent again on every get and caches nothing here. A
    // null result becomes a NullPointerException carrying the message below.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // A no-op members injector is passed, so no field injection is requested for the presenter
    // beyond what the factory does with its constructor inputs.
    this.orderPayPresenterProvider =
        OrderPayPresenter_Factory.create(
            MembersInjectors.<OrderPayPresenter>noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            cofigRepositoryProvider);

    this.orderPayActivityMembersInjector =
        OrderPayActivity_MembersInjector.create(orderPayPresenterProvider);
  }

  @Override
  public void inject(OrderPayActivity orderPayActivity) {
    orderPayActivityMembersInjector.injectMembers(orderPayActivity);
  }

  public static final class Builder {
    private OrderPayModule orderPayModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails fast with an IllegalStateException naming the missing type when a setter was never
     * called; the setters can be called in any order.
     */
    public OrderPayComponent build() {
      if (orderPayModule == null) {
        throw new IllegalStateException(OrderPayModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPayComponent(this);
    }

    /**
     * Rejects null at once with a NullPointerException, so build only has to catch setters that
     * were skipped.
     */
    public Builder orderPayModule(OrderPayModule orderPayModule) {
      this.orderPayModule = Preconditions.checkNotNull(orderPayModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
