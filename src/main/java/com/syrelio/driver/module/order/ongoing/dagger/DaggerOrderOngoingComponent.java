/*
 * Assembles the dependencies for the ongoing-order fragment. A Builder collects an
 * OrderOngoingModule and a parent AppComponent, build() rejects either one missing, and the
 * constructor wires every provider once. The view comes from the module, while AMapManager,
 * OrderRepository and UserRepository are asked of AppComponent on each request and checked for
 * null. Those feed the presenter factory, whose output goes to the fragment's members injector, so
 * inject() is what finally sets the fragment's presenter.
 */
package com.syrelio.driver.module.order.ongoing.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.ongoing.OrderOngoingContract;
import com.syrelio.driver.module.order.ongoing.OrderOngoingFragment;
import com.syrelio.driver.module.order.ongoing.OrderOngoingFragment_MembersInjector;
import com.syrelio.driver.module.order.ongoing.OrderOngoingPresenter;
import com.syrelio.driver.module.order.ongoing.OrderOngoingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderOngoingComponent implements OrderOngoingComponent {
  private Provider<OrderOngoingContract.View> provideViewProvider;
  private Provider<AMapManager> amapManagerProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<OrderOngoingPresenter> orderOngoingPresenterProvider;
  private MembersInjector<OrderOngoingFragment> orderOngoingFragmentMembersInjector;
  private DaggerOrderOngoingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Providers are built in dependency order because the presenter factory below captures these
    // references; assigning it first would capture nulls.
    this.provideViewProvider = OrderOngoingModule_ProvideViewFactory.create(builder.orderOngoingModule);
    // Each anonymous factory copies the AppComponent reference at wiring time but defers the call
    // to get(), so the parent component is asked anew on every request rather than once here.
    this.amapManagerProvider = new Factory<AMapManager>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public AMapManager get() {
        // A null from the parent component becomes a NullPointerException with this message
        // instead of flowing into the presenter's constructor.
        return Preconditions.checkNotNull(appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.orderRepositoryProvider = new Factory<OrderRepository>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public OrderRepository get() {
        return Preconditions.checkNotNull(appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    this.userRepositoryProvider = new Factory<UserRepository>(){
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };
    // The no-op members injector means the presenter gets everything through its constructor and
    // no field injection runs on it.
    this.orderOngoingPresenterProvider = OrderOngoingPresenter_Factory.create(
        MembersInjectors.<OrderOngoingPresenter>noOp(), 
        provideViewProvider, 
        amapManagerProvider, 
        orderRepositoryProvider, 
        userRepositoryProvider);
    this.orderOngoingFragmentMembersInjector = OrderOngoingFragment_MembersInjector.create(orderOngoingPresenterProvider);
  }

  /**
   * Must be called before the fragment touches its injected fields; each call runs the fragment's
   * members injector against the presenter provider wired above.
   */
  @Override
  public void inject(OrderOngoingFragment orderOngoingFragment) {
    orderOngoingFragmentMembersInjector.injectMembers(orderOngoingFragment);
  }


  public static final class Builder {
    private OrderOngoingModule orderOngoingModule;
    private AppComponent appComponent;
    private Builder() {
    }

    /**
     * Both inputs are required; a missing one raises IllegalStateException naming its class,
     * before any provider is wired.
     */
    public OrderOngoingComponent build() {
      if (orderOngoingModule == null) {
        throw new IllegalStateException(OrderOngoingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderOngoingComponent(this);
    }
    
    /**
     * Null is rejected here at once, so build() can only fail for a setter that was never called.
     */
    public Builder orderOngoingModule(OrderOngoingModule orderOngoingModule) {
      this.orderOngoingModule = Preconditions.checkNotNull(orderOngoingModule);
      return this;
    }
    
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
