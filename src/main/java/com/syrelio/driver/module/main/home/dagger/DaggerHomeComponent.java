/*
 * Builds the object graph for HomeFragment. The builder collects a HomeModule and an AppComponent,
 * initialize wires providers for the view, the order and user repositories and the map manager
 * into a HomePresenter provider, and inject hands that presenter to the fragment. Both builder
 * inputs must be set before build, and initialize runs once from the constructor, so every
 * provider exists before inject can be called.
 */
package com.syrelio.driver.module.main.home.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.home.HomeContract;
import com.syrelio.driver.module.main.home.HomeFragment;
import com.syrelio.driver.module.main.home.HomeFragment_MembersInjector;
import com.syrelio.driver.module.main.home.HomePresenter;
import com.syrelio.driver.module.main.home.HomePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeComponent implements HomeComponent {
  private Provider<HomeContract.View> provideHomeContractViewProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<AMapManager> amapManagerProvider;
  private Provider<HomePresenter> homePresenterProvider;
  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private DaggerHomeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the presenter factory that takes it, and the
   * fragment injector is created last from the presenter provider.
   */
  private void initialize(final Builder builder) {

    this.provideHomeContractViewProvider =
        HomeModule_ProvideHomeContractViewFactory.create(builder.homeModule);

    // Asks AppComponent again on every get(). A null result fails at once with a
    // NullPointerException carrying the message below instead of reaching the presenter.
    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          // Captured when the factory is built, so the provider holds its own reference instead of
          // reading the builder later.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means the presenter gets everything through its constructor. The
    // four providers supply its arguments in this order: view, order repository, user repository,
    // map manager.
    this.homePresenterProvider =
        HomePresenter_Factory.create(
            MembersInjectors.<HomePresenter>noOp(),
            provideHomeContractViewProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider);

    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(homePresenterProvider);
  }

  /**
   * Delegates to the members injector, which sets the fragment's injected presenter from
   * homePresenterProvider.
   */
  @Override
  public void inject(HomeFragment fragment) {
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private HomeModule homeModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type if either dependency was never
     * supplied. For example, calling only appComponent(...) and then build() reports HomeModule.
     */
    public HomeComponent build() {
      if (homeModule == null) {
        throw new IllegalStateException(HomeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeComponent(this);
    }

    /**
     * Rejects null immediately, so a null module cannot get past the check in build.
     */
    public Builder homeModule(HomeModule homeModule) {
      this.homeModule = Preconditions.checkNotNull(homeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
