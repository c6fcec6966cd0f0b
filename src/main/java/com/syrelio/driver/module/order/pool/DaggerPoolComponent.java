/*
 * Builds the injector that gives a PoolFragment its PoolPresenter. The Builder takes a PoolModule,
 * which supplies the fragment's view, and an AppComponent, which supplies the order repository and
 * the map manager. initialize chains these into a presenter factory and then into the fragment's
 * members injector. build throws unless both inputs were set, and each inject call builds a new
 * presenter through that chain.
 */
package com.syrelio.driver.module.order.pool;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.order.OrderRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPoolComponent implements PoolComponent {
  private Provider<PoolContract.View> providePoolContractViewProvider;

  private Provider<OrderRepository> orderRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<PoolPresenter> poolPresenterProvider;

  private MembersInjector<PoolFragment> poolFragmentMembersInjector;

  private DaggerPoolComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignments run in dependency order because the presenter factory and the members injector
   * keep the provider references they receive. Placing either one above its inputs would hand it
   * null.
   */
  private void initialize(final Builder builder) {

    this.providePoolContractViewProvider = PoolModule_ProvidePoolContractViewFactory.create(builder.poolModule);

    this.orderRepositoryProvider =
        new Factory<OrderRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public OrderRepository get() {
            return Preconditions.checkNotNull(
                appComponent.orderRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Like the order repository provider, this asks AppComponent on every get and throws a
    // NullPointerException if AppComponent returns null.
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.poolPresenterProvider =
        PoolPresenter_Factory.create(
            MembersInjectors.<PoolPresenter>noOp(),
            providePoolContractViewProvider,
            orderRepositoryProvider,
            amapManagerProvider);

    this.poolFragmentMembersInjector =
        PoolFragment_MembersInjector.create(poolPresenterProvider);
  }

  @Override
  public void inject(PoolFragment poolFragment) {
    poolFragmentMembersInjector.injectMembers(poolFragment);
  }

  public static final class Builder {
    private PoolModule poolModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the first missing input, checking poolModule before
     * appComponent.
     */
    public PoolComponent build() {
      if (poolModule == null) {
        throw new IllegalStateException(PoolModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPoolComponent(this);
    }

    public Builder poolModule(PoolModule poolModule) {
      this.poolModule = Preconditions.checkNotNull(poolModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
