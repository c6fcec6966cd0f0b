/*
 * Builds the object graph that gives an OrderCancelActivity its presenter. A Builder takes an
 * OrderCancelModule and a parent AppComponent, and both must be set before build(). initialize
 * then wires providers in dependency order: the view comes from the module, and the user
 * repository, order repository and map manager come from AppComponent. Those four feed the
 * presenter factory, whose provider then feeds the activity injector. inject() only delegates to
 * that injector, so all wiring happens once per component instance.
 */
package com.syrelio.driver.module.order.cancel.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity;
import com.syrelio.driver.module.order.cancel.OrderCancelActivity_MembersInjector;
import com.syrelio.driver.module.order.cancel.OrderCancelContract;
import com.syrelio.driver.module.order.cancel.OrderCancelPresenter;
import com.syrelio.driver.module.order.cancel.OrderCancelPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderCancelComponent implements OrderCancelComponent {
  private Provider<OrderCancelContract.View> provideViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<OrderCancelPresenter> orderCancelPresenterProvider;

  private MembersInjector<OrderCancelActivity> orderCancelActivityMembersInjector;

  private DaggerOrderCancelComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        OrderCancelModule_ProvideViewFactory.create(builder.orderCancelModule);
    // Each get() asks the parent component again rather than caching here, and a null result
    // throws a NullPointerException carrying the given message.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captured from the builder when initialize runs, so later setter calls on the same
          // builder never reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Must come after the four providers above are assigned, because their current field values
    // are passed in; run earlier, the factory would receive nulls. The no-op injector means the
    // presenter gets no field injection after construction.
    this.orderCancelPresenterProvider =
        OrderCancelPresenter_Factory.create(
            MembersInjectors.<OrderCancelPresenter>noOp(),
            provideViewProvider,
            userRepositoryProvider,
            orderRepositoryProvider,
            amapManagerProvider);
    // Built last because it needs the presenter provider just assigned.
    this.orderCancelActivityMembersInjector =
        OrderCancelActivity_MembersInjector.create(orderCancelPresenterProvider);
  }

  @Override
  public void inject(OrderCancelActivity activity) {
    orderCancelActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private OrderCancelModule orderCancelModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before AppComponent, so if both are missing the error names only the
     * module.
     */
    public OrderCancelComponent build() {
      if (orderCancelModule == null) {
        throw new IllegalStateException(
            OrderCancelModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderCancelComponent(this);
    }

    public Builder orderCancelModule(OrderCancelModule orderCancelModule) {
      // A null argument fails here, at the setter, rather than later in build().
      this.orderCancelModule = Preconditions.checkNotNull(orderCancelModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
