/*
 * Wires the objects for the order-detail screen. Builder collects an OrderDetailModule and an
 * AppComponent, and build refuses to go on if either is missing. The constructor then runs
 * initialize once to chain providers: the module supplies the view, and the AppComponent supplies
 * the repositories and the map manager. These feed the presenter factory, whose provider, together
 * with the user repository provider, feeds the fragment's members injector. inject only hands the
 * fragment to that injector. No provider here is wrapped in a scoping provider, so each injection
 * asks the module and the app component again.
 */
package com.syrelio.driver.module.order.detail.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.detail.OrderDetailContract;
import com.syrelio.driver.module.order.detail.OrderDetailFragment;
import com.syrelio.driver.module.order.detail.OrderDetailFragment_MembersInjector;
import com.syrelio.driver.module.order.detail.OrderDetailPresenter;
import com.syrelio.driver.module.order.detail.OrderDetailPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderDetailComponent implements OrderDetailComponent {
  private Provider<OrderDetailContract.View> provideOrderDetailContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<OrderDetailPresenter> orderDetailPresenterProvider;

  private MembersInjector<OrderDetailFragment> orderDetailFragmentMembersInjector;

  private DaggerOrderDetailComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider must exist before a later one takes it as an argument.
   * That is why the presenter factory follows the five providers it reads, and the fragment
   * injector comes last.
   */
  private void initialize(final Builder builder) {

    this.provideOrderDetailContractViewProvider =
        OrderDetailModule_ProvideOrderDetailContractViewFactory.create(builder.orderDetailModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Each of the four anonymous factories captures the builder's AppComponent once,
          // delegates every get to one of its accessors, and turns a null result into a
          // NullPointerException carrying the message below.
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

    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // With a no-op members injector, the presenter factory adds nothing after calling the
    // presenter's constructor.
    this.orderDetailPresenterProvider =
        OrderDetailPresenter_Factory.create(
            MembersInjectors.<OrderDetailPresenter>noOp(),
            provideOrderDetailContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider,
            dutyRepositoryProvider);

    // The same userRepositoryProvider serves both the presenter and the fragment. Each get calls
    // appComponent.userRepository() again, so whether both receive one object depends on that
    // method.
    this.orderDetailFragmentMembersInjector =
        OrderDetailFragment_MembersInjector.create(orderDetailPresenterProvider, userRepositoryProvider);
  }

  @Override
  public void inject(OrderDetailFragment orderDetailFragment) {
    orderDetailFragmentMembersInjector.injectMembers(orderDetailFragment);
  }

  public static final class Builder {
    private OrderDetailModule orderDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required, and a missing one is reported by its canonical class name followed
     * by "must be set".
     */
    public OrderDetailComponent build() {
      if (orderDetailModule == null) {
        throw new IllegalStateException(OrderDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderDetailComponent(this);
    }

    /**
     * checkNotNull makes a null argument fail at this setter instead of later in build.
     */
    public Builder orderDetailModule(OrderDetailModule orderDetailModule) {
      this.orderDetailModule = Preconditions.checkNotNull(orderDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
