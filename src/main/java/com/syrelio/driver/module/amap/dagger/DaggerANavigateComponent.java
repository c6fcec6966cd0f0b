/*
 * Implements ANavigateComponent with Dagger providers. The Builder collects an ANavigateModule and
 * an AppComponent, and construction wires the providers once. The view comes from the module and
 * the UserRepository from the AppComponent. The presenter factory combines them. The fragment
 * members injector takes the presenter provider and the UserRepository provider, so inject fills
 * the fragment with both.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.amap.ANavigateContract;
import com.syrelio.driver.module.amap.ANavigateFragment;
import com.syrelio.driver.module.amap.ANavigateFragment_MembersInjector;
import com.syrelio.driver.module.amap.ANavigatePresenter;
import com.syrelio.driver.module.amap.ANavigatePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerANavigateComponent implements ANavigateComponent {
  private Provider<ANavigateContract.View> provideViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ANavigatePresenter> aNavigatePresenterProvider;

  private MembersInjector<ANavigateFragment> aNavigateFragmentMembersInjector;

  private DaggerANavigateComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are built in dependency order: view and repository first, then presenter, then the
   * fragment injector that needs both.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = ANavigateModule_ProvideViewFactory.create(builder.aNavigateModule);

    // Calls the AppComponent on every get without caching, and turns a null result into a
    // NullPointerException with the given message.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.aNavigatePresenterProvider =
        ANavigatePresenter_Factory.create(
            MembersInjectors.<ANavigatePresenter>noOp(), provideViewProvider, userRepositoryProvider);

    // The same UserRepository provider feeds the presenter and, directly, the fragment injector,
    // and each read asks the AppComponent again.
    this.aNavigateFragmentMembersInjector =
        ANavigateFragment_MembersInjector.create(aNavigatePresenterProvider, userRepositoryProvider);
  }

  @Override
  public void inject(ANavigateFragment aNavigateFragment) {
    aNavigateFragmentMembersInjector.injectMembers(aNavigateFragment);
  }

  public static final class Builder {
    private ANavigateModule aNavigateModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with IllegalStateException naming its
     * class, before any provider is built.
     */
    public ANavigateComponent build() {
      if (aNavigateModule == null) {
        throw new IllegalStateException(ANavigateModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerANavigateComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException; calling again replaces the earlier
     * module, and appComponent below behaves the same way.
     */
    public Builder aNavigateModule(ANavigateModule aNavigateModule) {
      this.aNavigateModule = Preconditions.checkNotNull(aNavigateModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
