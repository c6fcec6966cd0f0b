/*
 * Builds SettingActivity's dependency graph. Two providers read UserRepository and AMapManager
 * from the AppComponent, a third hands out the module's view, and the SettingPresenter factory
 * combines all three; the members injector then uses that factory to fill the activity's
 * presenter. Callers go through builder(), set both settingModule and appComponent, call build(),
 * then inject(activity). Nothing here caches a presenter, so each inject call asks the factory
 * again.
 */
package com.syrelio.driver.module.main.mine.setting.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.setting.SettingActivity;
import com.syrelio.driver.module.main.mine.setting.SettingActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.SettingContract;
import com.syrelio.driver.module.main.mine.setting.SettingPresenter;
import com.syrelio.driver.module.main.mine.setting.SettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives SettingActivity a new SettingPresenter with the AppComponent's UserRepository and
 * AMapManager.
 */
public final class DaggerSettingComponent implements SettingComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> aMapManagerProvider;

  private Provider<SettingContract.View> provideSettingContractViewProvider;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private DaggerSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Bridges the parent component: the AppComponent is copied into the factory when initialize
    // runs, and every get() calls userRepository() again and returns whatever that gives.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null from the AppComponent becomes a NullPointerException with this message
            // instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.aMapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideSettingContractViewProvider =
        SettingModule_ProvideSettingContractViewFactory.create(builder.settingModule);

    // Created after the three providers it takes, since create receives those provider fields as
    // they are at this point. noOp adds no member injection to the presenter after construction.
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(),
            provideSettingContractViewProvider,
            userRepositoryProvider,
            aMapManagerProvider);

    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
  }

  @Override
  public void inject(SettingActivity activity) {
    // Each call replaces the activity's mPresenter with one obtained again from the presenter
    // factory.
    settingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SettingModule settingModule;

    private AppComponent appComponent;

    private Builder() {}

    public SettingComponent build() {
      // Both parts are mandatory, and a missing one is reported here by class name; the setters
      // below already reject null with a NullPointerException.
      if (settingModule == null) {
        throw new IllegalStateException(SettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingComponent(this);
    }

    public Builder settingModule(SettingModule settingModule) {
      this.settingModule = Preconditions.checkNotNull(settingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
