/*
 * Dagger component that injects DriverInfoFragment. The Builder needs a DriverInfoMoudle and an
 * AppComponent, and build() refuses to run without both. Then initialize wires the view provider
 * from the module and a repository provider that defers to AppComponent into the presenter
 * factory, and wraps that factory in the fragment's members injector. Each inject call uses that
 * injector to fill the fragment.
 */
package com.syrelio.driver.module.account.info.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.info.DriverInfoContract;
import com.syrelio.driver.module.account.info.DriverInfoFragment;
import com.syrelio.driver.module.account.info.DriverInfoFragment_MembersInjector;
import com.syrelio.driver.module.account.info.DriverInfoPresenter;
import com.syrelio.driver.module.account.info.DriverInfoPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the fragment's presenter from the view in DriverInfoMoudle and the user repository from the
 * parent AppComponent.
 */
public final class DaggerDriverInfoComponent implements DriverInfoComponent {
  /**
   * Built once in initialize; every inject goes through it.
   */
  private MembersInjector<DriverInfoFragment> driverInfoFragmentMembersInjector;

  private DaggerDriverInfoComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The view and repository providers are created before the presenter factory because it takes
   * them as arguments.
   */
  private void initialize(final Builder builder) {
    Provider<DriverInfoContract.View> viewProvider = DriverInfoMoudle_ProvideDriverInfoContractViewFactory.create(builder.driverInfoMoudle);
    Provider<UserRepository> userRepositoryProvider =
        new Factory<UserRepository>() {
          // Reads builder.appComponent once, when the provider is created; later edits to the
          // builder have no effect.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null repository from AppComponent throws NullPointerException with this message
            // each time get runs.
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The no-op injector leaves the presenter without field injection; it only gets its view and
    // repository through the factory.
    Provider<DriverInfoPresenter> presenterProvider = DriverInfoPresenter_Factory.create(MembersInjectors.<DriverInfoPresenter>noOp(), viewProvider, userRepositoryProvider);
    this.driverInfoFragmentMembersInjector = DriverInfoFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(DriverInfoFragment fragment) {
    driverInfoFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private DriverInfoMoudle driverInfoMoudle;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Each missing dependency throws IllegalStateException with the class name, checked module
     * first.
     */
    public DriverInfoComponent build() {
      if (driverInfoMoudle == null) {
        throw new IllegalStateException(DriverInfoMoudle.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDriverInfoComponent(this);
    }

    public Builder driverInfoMoudle(DriverInfoMoudle driverInfoMoudle) {
      // Null is rejected here with a NullPointerException.
      this.driverInfoMoudle = Preconditions.checkNotNull(driverInfoMoudle);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
