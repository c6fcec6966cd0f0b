/*
 * Builds the object graph for the new-password screen and injects the presenter into
 * NewPwdActivity. The Builder collects an AppComponent and a NewPwdModule, then build() hands both
 * to the private constructor. initialize() wires the providers in dependency order: the user
 * repository from AppComponent and the view from the module feed the presenter factory, which in
 * turn feeds the activity's members injector. Calling inject() later uses that fixed chain, so
 * every provider is created once per component instance.
 */
package com.syrelio.driver.module.account.newpwd.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity;
import com.syrelio.driver.module.account.newpwd.NewPwdActivity_MembersInjector;
import com.syrelio.driver.module.account.newpwd.NewPwdContract;
import com.syrelio.driver.module.account.newpwd.NewPwdPresenter;
import com.syrelio.driver.module.account.newpwd.NewPwdPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerNewPwdComponent implements NewPwdComponent {
  private MembersInjector<NewPwdActivity> newPwdActivityMembersInjector;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<NewPwdContract.View> provideViewProvider;

  private Provider<NewPwdPresenter> newPwdPresenterProvider;

  private DaggerNewPwdComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.appComponent when the factory is created and asks it for the repository on
    // each get(); a null return fails fast with a NullPointerException carrying the message below.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view comes from the NewPwdModule instance passed to the Builder, so it is the view
    // object given to that module's constructor.
    this.provideViewProvider = NewPwdModule_ProvideViewFactory.create(builder.newPwdModule);

    // Must run after both providers above are assigned, since they are passed in as arguments
    // here; the no-op injector means the presenter gets no field injection after construction.
    this.newPwdPresenterProvider =
        NewPwdPresenter_Factory.create(
            MembersInjectors.<NewPwdPresenter>noOp(), userRepositoryProvider, provideViewProvider);

    // Assigned last because it depends on the presenter provider; inject() uses only this
    // injector.
    this.newPwdActivityMembersInjector =
        NewPwdActivity_MembersInjector.create(newPwdPresenterProvider);
  }

  @Override
  public void inject(NewPwdActivity newPwdActivity) {
    newPwdActivityMembersInjector.injectMembers(newPwdActivity);
  }

  public static final class Builder {
    private NewPwdModule newPwdModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory: a missing one raises IllegalStateException naming the
     * missing class instead of failing later during injection.
     */
    public NewPwdComponent build() {
      if (newPwdModule == null) {
        throw new IllegalStateException(NewPwdModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerNewPwdComponent(this);
    }

    /**
     * Null is rejected here at set time, so build() only has to check for a setter that was never
     * called.
     */
    public Builder newPwdModule(NewPwdModule newPwdModule) {
      this.newPwdModule = Preconditions.checkNotNull(newPwdModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
