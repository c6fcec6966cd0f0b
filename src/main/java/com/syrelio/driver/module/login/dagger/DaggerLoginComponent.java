/*
 * Builds the object graph for the login screen. build() checks that a LoginModule and an
 * AppComponent were both set, the private constructor runs initialize() once, and inject() then
 * fills LoginFragment's presenter. initialize() chains providers so that the fragment injector
 * pulls a presenter from LoginPresenter_Factory, and that factory pulls the view from the module
 * and the repositories from the AppComponent at the moment of the call. No provider here is
 * wrapped in a caching provider, so each inject() goes back through the whole chain.
 */
package com.syrelio.driver.module.login.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.login.LoginContract;
import com.syrelio.driver.module.login.LoginFragment;
import com.syrelio.driver.module.login.LoginFragment_MembersInjector;
import com.syrelio.driver.module.login.LoginPresenter;
import com.syrelio.driver.module.login.LoginPresenter_Factory;
import com.syrelio.driver.module.login.LoginPresenter_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires LoginPresenter (view from LoginModule, repositories from AppComponent) into LoginFragment.
 */
public final class DaggerLoginComponent implements LoginComponent {
  /**
   * Feeds only the presenter's members injector. A null from the AppComponent turns into a
   * NullPointerException when get() is called, not when the component is built.
   */
  private Provider<ConfigRepository> cofigRepositoryProvider;

  private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

  private Provider<LoginContract.View> provideLoginContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginFragment> loginFragmentMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    // This is checked only when Java assertions are enabled. build() is the only caller and passes
    // itself, so the builder is not null here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is assigned before the factory or injector that takes it.
   */
  private void initialize(final Builder builder) {

    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          // Copied once when the factory object is made, so calling the builder's setter again
          // after build() does not change this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            // The AppComponent is asked on every get(). A null repository throws
            // NullPointerException with this message instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // LoginPresenter has an @Inject field (mConfigRepository), so it gets a real members injector.
    this.loginPresenterMembersInjector =
        LoginPresenter_MembersInjector.create(cofigRepositoryProvider);

    // The module's view is read on each get() of this provider, not here.
    this.provideLoginContractViewProvider =
        LoginModule_ProvideLoginContractViewFactory.create(builder.loginModule);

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

    this.loginPresenterProvider =
        LoginPresenter_Factory.create(
            loginPresenterMembersInjector, provideLoginContractViewProvider, userRepositoryProvider);

    // This step must come last, because it reads loginPresenterProvider. Moved higher, it would
    // capture a null field.
    this.loginFragmentMembersInjector = LoginFragment_MembersInjector.create(loginPresenterProvider);
  }

  @Override
  public void inject(LoginFragment loginFragment) {
    // The whole graph walk is delegated to the fragment injector that initialize() built.
    loginFragmentMembersInjector.injectMembers(loginFragment);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with IllegalStateException.
     */
    public LoginComponent build() {
      // The checks run in this order, so if both parts are missing the message names only
      // LoginModule.
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // Null is rejected at once with NullPointerException, so build() can only fail for a setter
      // that was never called.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
