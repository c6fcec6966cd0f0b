/*
 * Dagger component that injects DriverCenterFragment. The Builder must receive both a
 * DriverCenterModule and an AppComponent before build(). Then initialize chains the providers in
 * order: the view comes from the module, the repository is taken from AppComponent, and both feed
 * the presenter factory, which feeds the fragment's members injector. Each inject call reuses that
 * one injector.
 */
package com.syrelio.driver.module.account.center.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.center.DriverCenterContract;
import com.syrelio.driver.module.account.center.DriverCenterFragment;
import com.syrelio.driver.module.account.center.DriverCenterFragment_MembersInjector;
import com.syrelio.driver.module.account.center.DriverCenterPresenter;
import com.syrelio.driver.module.account.center.DriverCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's presenter from the view in DriverCenterModule and the user repository from the
 * parent AppComponent.
 */
public final class DaggerDriverCenterComponent implements DriverCenterComponent {
  /**
   * Set once in initialize and read by every inject call.
   */
  private MembersInjector<DriverCenterFragment> driverCenterFragmentMembersInjector;

  private DaggerDriverCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and repository providers must exist before the presenter factory that
   * takes them.
   */
  private void initialize(final Builder builder) {
    Provider<DriverCenterContract.View> viewProvider = DriverCenterModule_ProvideDriverCenterContractViewFactory.create(builder.driverCenterModule);
    Provider<UserRepository> userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copies the builder's AppComponent when the provider is built, so later changes to the
          // builder do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null from AppComponent throws a NullPointerException with this message on each
            // get, not at build time.
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op members injector means the presenter gets no field injection after construction;
    // only its constructor arguments are supplied.
    Provider<DriverCenterPresenter> presenterProvider = DriverCenterPresenter_Factory.create(MembersInjectors.<DriverCenterPresenter>noOp(), viewProvider, userRepositoryProvider);
    this.driverCenterFragmentMembersInjector = DriverCenterFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DriverCenterFragment fragment) {
    driverCenterFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DriverCenterModule driverCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one throws IllegalStateException naming its class.
     */
    public DriverCenterComponent build() {
      if (driverCenterModule == null) {
        throw new IllegalStateException(DriverCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverCenterComponent(this);
    }

    public Builder driverCenterModule(DriverCenterModule driverCenterModule) {
      // A null argument fails here at once rather than at build().
      this.driverCenterModule = Preconditions.checkNotNull(driverCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
