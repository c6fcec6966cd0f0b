/*
 * Builds the injection graph for the password-modify activity. The builder takes a module that
 * supplies the view and a parent component that supplies shared services. initialize wires
 * providers for the view, the user repository and the map manager into a presenter provider, and
 * inject hands that presenter to an activity. Both builder inputs must be set before build.
 * initialize must run before inject, because inject uses the members injector that initialize
 * creates last.
 */
package com.syrelio.driver.module.account.modify.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.modify.PwdModifyActivity;
import com.syrelio.driver.module.account.modify.PwdModifyActivity_MembersInjector;
import com.syrelio.driver.module.account.modify.PwdModifyContract;
import com.syrelio.driver.module.account.modify.PwdModifyPresenter;
import com.syrelio.driver.module.account.modify.PwdModifyPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPwdModifyComponent implements PwdModifyComponent {
  /**
   * Assigned last in initialize, wrapping the presenter provider; inject delegates all its work to
   * it.
   */
  private MembersInjector<PwdModifyActivity> pwdModifyActivityMembersInjector;

  private Provider<PwdModifyContract.View> providePwdModifyContractViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<PwdModifyPresenter> pwdModifyPresenterProvider;

  private DaggerPwdModifyComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  private void initialize(final Builder builder) {  
    this.providePwdModifyContractViewProvider = PwdModifyModule_ProvidePwdModifyContractViewFactory.create(builder.pwdModifyModule);
    // Each get call asks the parent component again rather than keeping a result. A null result
    // fails here with the message below instead of reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copied from the builder when the graph is wired, so this provider keeps using the
          // component the builder held at that moment.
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

    // The no-op members injector means the presenter gets only its constructor arguments: view,
    // repository and map manager, in that order. This line must follow the three assignments
    // above, or it would read unset fields.
    this.pwdModifyPresenterProvider = PwdModifyPresenter_Factory.create(MembersInjectors.<PwdModifyPresenter>noOp(), providePwdModifyContractViewProvider, userRepositoryProvider, amapManagerProvider);
    this.pwdModifyActivityMembersInjector = PwdModifyActivity_MembersInjector.create(pwdModifyPresenterProvider);
  }

  @Override
  public void inject(PwdModifyActivity homeActivity) {  
    pwdModifyActivityMembersInjector.injectMembers(homeActivity);
  }

  public static final class Builder {
    private PwdModifyModule pwdModifyModule;

    private AppComponent appComponent;

    private Builder() {  
    }

    /**
     * Fails fast with an IllegalStateException naming the missing dependency, checking the module
     * first and then the parent component.
     */
    public PwdModifyComponent build() {  
      if (pwdModifyModule == null) {
        throw new IllegalStateException(PwdModifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPwdModifyComponent(this);
    }

    /**
     * Null is rejected at once, so build's null checks only catch setters that were never called.
     */
    public Builder pwdModifyModule(PwdModifyModule pwdModifyModule) {  
      this.pwdModifyModule = Preconditions.checkNotNull(pwdModifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {  
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
