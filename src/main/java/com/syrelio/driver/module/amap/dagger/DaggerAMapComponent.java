/*
 * Implements AMapComponent with Dagger providers. The Builder collects an AMapModule and an
 * AppComponent, and construction wires the providers once. The view comes from the module and the
 * AMapManager from the AppComponent. Both feed the presenter factory, whose provider is handed to
 * the fragment members injector, so inject only has to run that injector.
 */
package com.syrelio.driver.module.amap.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.amap.AMapManager;
import com.syrelio.driver.module.amap.AMapContract;
import com.syrelio.driver.module.amap.AMapFragment;
import com.syrelio.driver.module.amap.AMapFragment_MembersInjector;
import com.syrelio.driver.module.amap.AMapPresenter;
import com.syrelio.driver.module.amap.AMapPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAMapComponent implements AMapComponent {
  private Provider<AMapContract.View> provideViewProvider;

  private Provider<AMapManager> amapManagerProvider;

  private Provider<AMapPresenter> aMapPresenterProvider;

  private MembersInjector<AMapFragment> aMapFragmentMembersInjector;

  /**
   * The assert runs only with assertions enabled; build has already rejected a builder missing
   * either part.
   */
  private DaggerAMapComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is created before the one that takes it, so view and manager come
   * before presenter, and presenter before the fragment injector.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = AMapModule_ProvideViewFactory.create(builder.aMapModule);

    // Asks the AppComponent on every get instead of caching, and turns a null result into a
    // NullPointerException with the given message.
    this.amapManagerProvider =
        new Factory<AMapManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public AMapManager get() {
            return Preconditions.checkNotNull(
                appComponent.amapManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.aMapPresenterProvider =
        AMapPresenter_Factory.create(
            MembersInjectors.<AMapPresenter>noOp(), provideViewProvider, amapManagerProvider);

    this.aMapFragmentMembersInjector = AMapFragment_MembersInjector.create(aMapPresenterProvider);
  }

  @Override
  public void inject(AMapFragment aMapFragment) {
    aMapFragmentMembersInjector.injectMembers(aMapFragment);
  }

  public static final class Builder {
    private AMapModule aMapModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required; a missing one fails here with IllegalStateException naming its
     * class, before any provider is built.
     */
    public AMapComponent build() {
      if (aMapModule == null) {
        throw new IllegalStateException(AMapModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAMapComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException; calling again replaces the earlier
     * module.
     */
    public Builder aMapModule(AMapModule aMapModule) {
      this.aMapModule = Preconditions.checkNotNull(aMapModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
