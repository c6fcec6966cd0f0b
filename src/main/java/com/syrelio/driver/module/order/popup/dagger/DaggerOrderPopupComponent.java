/*
 * Builds the dependency graph for the order popup fragment and injects its presenter. A Builder
 * collects an OrderPopupModule and an AppComponent, then the constructor calls initialize, which
 * chains providers: the module supplies the contract view, the AppComponent supplies the order and
 * user repositories, these three feed the presenter factory, and the presenter provider feeds the
 * fragment's members injector. inject only runs that injector, so the providers are fixed once at
 * build time and reused for every fragment injected.
 */
package com.syrelio.driver.module.order.popup.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.popup.OrderPopupContract;
import com.syrelio.driver.module.order.popup.OrderPopupFragment;
import com.syrelio.driver.module.order.popup.OrderPopupFragment_MembersInjector;
import com.syrelio.driver.module.order.popup.OrderPopupPresenter;
import com.syrelio.driver.module.order.popup.OrderPopupPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderPopupComponent implements OrderPopupComponent {
  private Provider<OrderPopupContract.View> provideOrderPopupContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderPopupPresenter> orderPopupPresenterProvider;

  private MembersInjector<OrderPopupFragment> orderPopupFragmentMembersInjector;

  private DaggerOrderPopupComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider must be assigned before the one that takes it as an
   * argument, so the view and repository providers come first and the members injector comes last.
   */
  private void initialize(final Builder builder) {

    this.provideOrderPopupContractViewProvider =
        OrderPopupModule_ProvideOrderPopupContractViewFactory.create(builder.orderPopupModule);

    // The repository is read from the AppComponent on each get rather than captured once; a null
    // result throws NullPointerException with the given message instead of reaching the presenter.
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

    // The no-op members injector means the presenter receives nothing beyond its constructor
    // arguments.
    this.orderPopupPresenterProvider =
        OrderPopupPresenter_Factory.create(
            MembersInjectors.<OrderPopupPresenter>noOp(),
            provideOrderPopupContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider);

    this.orderPopupFragmentMembersInjector =
        OrderPopupFragment_MembersInjector.create(orderPopupPresenterProvider);
  }

  @Override
  public void inject(OrderPopupFragment orderPopupFragment) {
    orderPopupFragmentMembersInjector.injectMembers(orderPopupFragment);
  }

  public static final class Builder {
    private OrderPopupModule orderPopupModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one fails here with IllegalStateException naming the
     * class. The setters below already reject null, so a built component always has both.
     */
    public OrderPopupComponent build() {
      if (orderPopupModule == null) {
        throw new IllegalStateException(
            OrderPopupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderPopupComponent(this);
    }

    public Builder orderPopupModule(OrderPopupModule orderPopupModule) {
      this.orderPopupModule = Preconditions.checkNotNull(orderPopupModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
