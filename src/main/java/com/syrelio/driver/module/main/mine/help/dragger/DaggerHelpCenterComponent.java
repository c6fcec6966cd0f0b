/*
 * Assembles the help centre's graph. build() insists on a HelpCenterModule and an AppComponent,
 * the constructor runs initialize() once, and inject() sets HelpCenterActivity's presenter.
 * initialize() turns the AppComponent's user repository and the module's view into providers,
 * hands them to HelpCenterPresenter_Factory, and gives that factory to the activity's members
 * injector. The repository is fetched from the AppComponent only when a presenter is requested.
 */
package com.syrelio.driver.module.main.mine.help.dragger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity;
import com.syrelio.driver.module.main.mine.help.HelpCenterActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.help.HelpCenterContract;
import com.syrelio.driver.module.main.mine.help.HelpCenterPresenter;
import com.syrelio.driver.module.main.mine.help.HelpCenterPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives HelpCenterActivity a new HelpCenterPresenter on every inject().
 */
public final class DaggerHelpCenterComponent implements HelpCenterComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<HelpCenterContract.View> provideHelpCenterContractViewProvider;

  private Provider<HelpCenterPresenter> helpCenterPresenterProvider;

  private MembersInjector<HelpCenterActivity> helpCenterActivityMembersInjector;

  private DaggerHelpCenterComponent(Builder builder) {
    // This is checked only when assertions are on. The builder passes itself, so it is never null.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Read from the builder once, when this factory object is created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null repository from the AppComponent throws NullPointerException here, not inside
            // the presenter.
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideHelpCenterContractViewProvider =
        HelpCenterModule_ProvideHelpCenterContractViewFactory.create(builder.helpCenterModule);

    // The arguments follow the factory's parameter order: user repository, then view. Swapping
    // them would not compile, since the provider types differ.
    this.helpCenterPresenterProvider =
        HelpCenterPresenter_Factory.create(
            MembersInjectors.<HelpCenterPresenter>noOp(),
            userRepositoryProvider,
            provideHelpCenterContractViewProvider);

    // This step must follow the presenter provider, which it captures. Earlier, that field would
    // still be null.
    this.helpCenterActivityMembersInjector =
        HelpCenterActivity_MembersInjector.create(helpCenterPresenterProvider);
  }

  @Override
  public void inject(HelpCenterActivity activity) {
    helpCenterActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HelpCenterModule helpCenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public HelpCenterComponent build() {
      // The module is checked before the AppComponent, so if both are missing only the module is
      // reported.
      if (helpCenterModule == null) {
        throw new IllegalStateException(HelpCenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHelpCenterComponent(this);
    }

    public Builder helpCenterModule(HelpCenterModule helpCenterModule) {
      // Null is refused here with NullPointerException, not later in build().
      this.helpCenterModule = Preconditions.checkNotNull(helpCenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
