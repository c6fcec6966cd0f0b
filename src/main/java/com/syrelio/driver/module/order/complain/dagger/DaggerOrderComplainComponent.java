/*
 * Wires up the order-complaint screen. The Builder must be given both an OrderComplainModule and
 * the AppComponent, and build() rejects the call if either is missing. The constructor then links
 * the providers in dependency order: the view from the module, the two repositories from
 * AppComponent, the presenter factory built on those three, and the activity members injector
 * built on the presenter provider. inject() passes an activity to that injector. The presenter
 * provider is not wrapped in any caching provider, so each injection builds a new presenter.
 */
package com.syrelio.driver.module.order.complain.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.complain.OrderComplainActivity;
import com.syrelio.driver.module.order.complain.OrderComplainActivity_MembersInjector;
import com.syrelio.driver.module.order.complain.OrderComplainContract;
import com.syrelio.driver.module.order.complain.OrderComplainPresenter;
import com.syrelio.driver.module.order.complain.OrderComplainPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderComplainComponent implements OrderComplainComponent {
  private Provider<OrderComplainContract.View> provideViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderComplainPresenter> orderComplainPresenterProvider;

  private MembersInjector<OrderComplainActivity> orderComplainActivityMembersInjector;

  private DaggerOrderComplainComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field is assigned before it is passed to the next factory. Moving a later assignment
   * above an earlier one would hand a null provider to OrderComplainPresenter_Factory.create or
   * OrderComplainActivity_MembersInjector.create.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider =
        OrderComplainModule_ProvideViewFactory.create(builder.orderComplainModule);

    // Keeps the builder's AppComponent and asks it again on every get(). A null return is turned
    // into a NullPointerException with the message below instead of being passed on to the
    // presenter.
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

    // A no-op members injector is passed in, so the presenter receives only its three constructor
    // arguments and nothing is injected afterwards.
    this.orderComplainPresenterProvider =
        OrderComplainPresenter_Factory.create(
            MembersInjectors.<OrderComplainPresenter>noOp(),
            provideViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.orderComplainActivityMembersInjector =
        OrderComplainActivity_MembersInjector.create(orderComplainPresenterProvider);
  }

  /**
   * Each call fills the given activity's injected members, asking the presenter provider again for
   * every activity.
   */
  @Override
  public void inject(OrderComplainActivity orderComplainActivity) {
    orderComplainActivityMembersInjector.injectMembers(orderComplainActivity);
  }

  public static final class Builder {
    private OrderComplainModule orderComplainModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction, so initialize() never reads a null module or
     * AppComponent from the builder.
     */
    public OrderComplainComponent build() {
      if (orderComplainModule == null) {
        throw new IllegalStateException(
            OrderComplainModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderComplainComponent(this);
    }

    /**
     * A null argument is rejected at once with a NullPointerException. Calling the method again
     * replaces the earlier module. It returns the builder so calls can be chained.
     */
    public Builder orderComplainModule(OrderComplainModule orderComplainModule) {
      this.orderComplainModule = Preconditions.checkNotNull(orderComplainModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
