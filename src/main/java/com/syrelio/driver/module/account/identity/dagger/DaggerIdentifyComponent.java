/*
 * Builds the object graph for IdentityActivity. Builder collects an IdentifyModule and an
 * AppComponent, and build() refuses to go on unless both are set. initialize wires the providers
 * in dependency order: the user repository comes from the AppComponent and the view from the
 * module, and both feed the presenter factory. That factory's provider goes to the activity's
 * members injector, which inject then uses to set the activity's presenter.
 */
package com.syrelio.driver.module.account.identity.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.identity.IdentifyContract;
import com.syrelio.driver.module.account.identity.IdentifyPresenter;
import com.syrelio.driver.module.account.identity.IdentifyPresenter_Factory;
import com.syrelio.driver.module.account.identity.IdentityActivity;
import com.syrelio.driver.module.account.identity.IdentityActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIdentifyComponent implements IdentifyComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<IdentifyContract.View> provideViewProvider;

  private Provider<IdentifyPresenter> identifyPresenterProvider;

  private MembersInjector<IdentityActivity> identityActivityMembersInjector;

  private DaggerIdentifyComponent(Builder builder) {
    // The assert runs only when assertions are enabled; build() is the only caller and passes
    // itself.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built from ones assigned above it, so moving a line earlier
   * would hand a null provider to a factory.
   */
  private void initialize(final Builder builder) {
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Copies the AppComponent reference once, but get() asks it for the repository on every
          // call and throws NullPointerException with the message below if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider =
        IdentifyModule_ProvideViewFactory.create(builder.identifyModule);

    // The no-op members injector means nothing is injected into the presenter after its
    // constructor runs.
    this.identifyPresenterProvider =
        IdentifyPresenter_Factory.create(
            MembersInjectors.<IdentifyPresenter>noOp(),
            userRepositoryProvider,
            provideViewProvider);

    this.identityActivityMembersInjector =
        IdentityActivity_MembersInjector.create(identifyPresenterProvider);
  }

  @Override
  public void inject(IdentityActivity instance) {
    identityActivityMembersInjector.injectMembers(instance);
  }

  public static final class Builder {
    private IdentifyModule identifyModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory; a missing one fails with IllegalStateException naming its
     * class, for example "...IdentifyModule must be set".
     */
    public IdentifyComponent build() {
      if (identifyModule == null) {
        throw new IllegalStateException(IdentifyModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerIdentifyComponent(this);
    }

    /**
     * Null is rejected at once by checkNotNull, so build()'s checks only catch a setter that was
     * never called.
     */
    public Builder identifyModule(IdentifyModule identifyModule) {
      this.identifyModule = Preconditions.checkNotNull(identifyModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
