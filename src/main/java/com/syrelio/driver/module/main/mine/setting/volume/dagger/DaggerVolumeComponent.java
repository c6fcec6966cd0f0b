/*
 * Wires the volume settings screen together. The builder collects a VolumeModule and an
 * AppComponent, and build() refuses to go on if either is missing. initialize() then chains the
 * providers: the UserRepository comes from the AppComponent, the view comes from the module, and
 * both feed the VolumePresenter factory. That factory in turn feeds the members injector that
 * inject() uses. No provider here caches its result, so each inject() call pulls a freshly built
 * presenter into the activity.
 */
package com.syrelio.driver.module.main.mine.setting.volume.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeActivity;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.volume.VolumeContract;
import com.syrelio.driver.module.main.mine.setting.volume.VolumePresenter;
import com.syrelio.driver.module.main.mine.setting.volume.VolumePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerVolumeComponent implements VolumeComponent {
  private MembersInjector<VolumeActivity> volumeActivityMembersInjector;

  private Provider<VolumeContract.View> provideVolumeContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<VolumePresenter> volumePresenterProvider;

  private DaggerVolumeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous factory captures the AppComponent once, when initialize runs, but asks it for
    // the repository again on every get(). If that call returns null, checkNotNull throws a
    // NullPointerException carrying the message shown.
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

    this.provideVolumeContractViewProvider =
        VolumeModule_ProvideVolumeContractViewFactory.create(builder.volumeModule);

    // The two providers are passed by value, so they must already be assigned above. The noOp
    // members injector means the presenter receives nothing beyond its constructor arguments.
    this.volumePresenterProvider =
        VolumePresenter_Factory.create(
            MembersInjectors.<VolumePresenter>noOp(),
            userRepositoryProvider,
            provideVolumeContractViewProvider);

    this.volumeActivityMembersInjector =
        VolumeActivity_MembersInjector.create(volumePresenterProvider);
  }

  @Override
  public void inject(VolumeActivity activity) {
    volumeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private VolumeModule volumeModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters reject null through checkNotNull, so a null field at this point only means that
     * setter was never called.
     */
    public VolumeComponent build() {
      if (volumeModule == null) {
        throw new IllegalStateException(VolumeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVolumeComponent(this);
    }

    public Builder volumeModule(VolumeModule volumeModule) {
      this.volumeModule = Preconditions.checkNotNull(volumeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
