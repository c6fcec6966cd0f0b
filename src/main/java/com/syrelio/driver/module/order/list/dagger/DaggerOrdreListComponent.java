/*
 * Builds the order list screen's objects once per component. The builder requires both
 * OrderListModule and AppComponent. initialize then links the view provider and the two repository
 * providers into OrderListPresenter_Factory, and links that factory into the fragment's members
 * injector. inject only passes the fragment to that injector. The repository providers call
 * AppComponent on every get and keep nothing themselves, so any sharing of repositories comes from
 * AppComponent.
 */
package com.syrelio.driver.module.order.list.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.list.OrderListContract;
import com.syrelio.driver.module.order.list.OrderListFragment;
import com.syrelio.driver.module.order.list.OrderListFragment_MembersInjector;
import com.syrelio.driver.module.order.list.OrderListPresenter;
import com.syrelio.driver.module.order.list.OrderListPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives OrderListFragment a presenter built from the view in OrderListModule and the order and
 * user repositories exposed by AppComponent. Nothing is scoped: each inject builds a new presenter.
 */
public final class DaggerOrdreListComponent implements OrdreListComponent {
  private Provider<OrderListContract.View> provideOrderListContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderListPresenter> orderListPresenterProvider;

  private MembersInjector<OrderListFragment> orderListFragmentMembersInjector;

  private DaggerOrdreListComponent(Builder builder) {
    // build() has already checked the builder's contents, so initialize can use them directly.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned before the presenter factory captures them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the view from the module on each get. The module's constructor decides which view that
    // is.
    this.provideOrderListContractViewProvider =
        OrderListModule_ProvideOrderListContractViewFactory.create(builder.orderListModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Takes the builder's AppComponent at initialize time, so later changes to the builder
          // have no effect on this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            // If AppComponent returns null, checkNotNull throws a NullPointerException with this
            // message, and the presenter is never built.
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

    // The no-op injector returns the presenter unchanged, because nothing is injected after
    // construction. The providers must follow the order that OrderListPresenter_Factory.create
    // declares: view, then order repository, then user repository.
    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.<OrderListPresenter>noOp(),
            provideOrderListContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    // The fragment's injector asks this provider for a fresh presenter each time inject runs.
    this.orderListFragmentMembersInjector =
        OrderListFragment_MembersInjector.create(orderListPresenterProvider);
  }

  @Override
  public void inject(OrderListFragment fragment) {
    // Sets the fragment's injected presenter field. Calling it twice gives the fragment a second,
    // separate presenter.
    orderListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private OrderListModule orderListModule;

    private AppComponent appComponent;

    /**
     * The private constructor means a builder can only come from
     * DaggerOrdreListComponent.builder().
     */
    private Builder() {}

    /**
     * Throws IllegalStateException unless both the module and AppComponent were set.
     */
    public OrdreListComponent build() {
      // The setters already reject null, so these checks only catch a setter that was never
      // called.
      if (orderListModule == null) {
        throw new IllegalStateException(OrderListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrdreListComponent(this);
    }

    public Builder orderListModule(OrderListModule orderListModule) {
      // checkNotNull throws at once on null, so a bad argument fails here rather than at build().
      this.orderListModule = Preconditions.checkNotNull(orderListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
