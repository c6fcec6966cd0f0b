/*
 * Builds the object graph that injects a DutyFragment. The builder collects a DutyModule and an
 * AppComponent, the constructor turns them into providers, and inject hands the fragment to a
 * members injector backed by the presenter provider. The view comes from the module, while the
 * duty, order and user repositories and the map manager are fetched from the AppComponent each
 * time a provider's get is called. All providers are linked once in initialize, so build must
 * succeed before any inject call.
 */
package com.syrelio.driver.module.main.duty.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.order.OrderRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.duty.DutyContract;
import com.syrelio.driver.module.main.duty.DutyFragment;
import com.syrelio.driver.module.main.duty.DutyFragment_MembersInjector;
import com.syrelio.driver.module.main.duty.DutyPresenter;
import com.syrelio.driver.module.main.duty.DutyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDutyComponent implements DutyComponent {
  private Provider<DutyContract.View> provideDutyContractViewProvider;
  private Provider<DutyRepository> dutyRepositoryProvider;
  private Provider<OrderRepository> orderRepositoryProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<AMapManager> amapManagerProvider;
  private Provider<DutyPresenter> dutyPresenterProvider;
  private MembersInjector<DutyFragment> dutyFragmentMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked that both dependencies are
   * non-null.
   */
  private DaggerDutyComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters: each provider must be set before it is handed to
   * DutyPresenter_Factory, and the presenter provider before the fragment injector, because the
   * factories capture the field values at that moment.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideDutyContractViewProvider =
        DutyModule_ProvideDutyContractViewFactory.create(builder.dutyModule);
    // Each of these four anonymous factories copies the AppComponent reference when it is created
    // and delegates on every get. It throws a NullPointerException if the component method returns
    // null, so the presenter never receives a null dependency.
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(), "Cannot return null from a non-@Nullable component method");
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
    // The no-op injector means nothing is injected into the presenter after construction. The
    // presenter is built from the five providers above.
    this.dutyPresenterProvider =
        DutyPresenter_Factory.create(
            MembersInjectors.<DutyPresenter>noOp(),
            provideDutyContractViewProvider,
            dutyRepositoryProvider,
            orderRepositoryProvider,
            userRepositoryProvider,
            amapManagerProvider);
    this.dutyFragmentMembersInjector =
        DutyFragment_MembersInjector.create(dutyPresenterProvider);
  }

  @Override
  public void inject(DutyFragment dutyFragment) {
    dutyFragmentMembersInjector.injectMembers(dutyFragment);
  }

  public static final class Builder {
    private DutyModule dutyModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Both setters must be called first. A missing value fails here with an IllegalStateException
     * naming the absent class, rather than later inside a provider.
     */
    public DutyComponent build() {
      if (dutyModule == null) {
        throw new IllegalStateException(DutyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDutyComponent(this);
    }

    /**
     * Null is rejected at once, so the only failure left for build is a value that was never set.
     */
    public Builder dutyModule(DutyModule dutyModule) {
      this.dutyModule = Preconditions.checkNotNull(dutyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
