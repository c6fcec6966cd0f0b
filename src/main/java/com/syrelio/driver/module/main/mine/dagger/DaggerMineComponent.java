/*
 * Assembles the mine screen's graph. build() requires a MineModule and an AppComponent, the
 * constructor runs initialize() once, and inject() sets MineFragment's presenter. initialize()
 * wraps the module's view and the AppComponent's user and config repositories as providers. It
 * passes them to MinePresenter_Factory, and the fragment's members injector calls that factory.
 * The repositories are asked from the AppComponent each time a presenter is built, not when the
 * component is built.
 */
package com.syrelio.driver.module.main.mine.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.MineContract;
import com.syrelio.driver.module.main.mine.MineFragment;
import com.syrelio.driver.module.main.mine.MineFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.MinePresenter;
import com.syrelio.driver.module.main.mine.MinePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MineFragment's presenter from the view in MineModule and two repositories taken from
 * AppComponent. Every inject() builds a new presenter.
 */
public final class DaggerMineComponent implements MineComponent {
  private Provider<MineContract.View> provideMineContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ConfigRepository> configRepositoryProvider;

  private Provider<MinePresenter> minePresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private DaggerMineComponent(Builder builder) {
    // This is checked only with assertions enabled. build() always passes itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideMineContractViewProvider =
        MineModule_ProvideMineContractViewFactory.create(builder.mineModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captured when the factory object is made, so it keeps the AppComponent that was set
          // before build().
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.configRepositoryProvider =
        new Factory<ConfigRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            // A null from the AppComponent fails here with NullPointerException, before any
            // presenter is built.
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // A no-op members injector is passed, so nothing beyond the constructor arguments is set on
    // the presenter by this component.
    this.minePresenterProvider =
        MinePresenter_Factory.create(
            MembersInjectors.<MinePresenter>noOp(),
            provideMineContractViewProvider,
            userRepositoryProvider,
            configRepositoryProvider);

    // This step has to come last, since it reads minePresenterProvider. That field would still be
    // null if this line moved up.
    this.mineFragmentMembersInjector = MineFragment_MembersInjector.create(minePresenterProvider);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  public static final class Builder {
    private MineModule mineModule;

    private AppComponent appComponent;

    private Builder() {}

    public MineComponent build() {
      // The checks run in this order, so when both parts are missing the message mentions only
      // MineModule.
      if (mineModule == null) {
        throw new IllegalStateException(MineModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMineComponent(this);
    }

    public Builder mineModule(MineModule mineModule) {
      // A null argument throws NullPointerException right away, so build() only reports setters
      // that were never called.
      this.mineModule = Preconditions.checkNotNull(mineModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
