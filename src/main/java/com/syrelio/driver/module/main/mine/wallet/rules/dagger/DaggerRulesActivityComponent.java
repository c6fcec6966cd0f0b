/*
 * Builds the object graph for RulesActivity. A Builder collects a RulesActivityModule and an
 * AppComponent, and build() refuses to continue if either is unset. The constructor wires the
 * providers once, in initialize. The view provider comes from the module, and the ConfigRepository
 * provider asks the AppComponent on each get(). Both feed RulesPresenter_Factory, whose provider
 * goes to the members injector that inject() applies to the activity.
 */
package com.syrelio.driver.module.main.mine.wallet.rules.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.module.main.mine.wallet.rules.RulesActivity;
import com.syrelio.driver.module.main.mine.wallet.rules.RulesActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.rules.RulesContract;
import com.syrelio.driver.module.main.mine.wallet.rules.RulesPresenter;
import com.syrelio.driver.module.main.mine.wallet.rules.RulesPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerRulesActivityComponent implements RulesActivityComponent {

    /**
     * Holds no instance of its own; every get() asks the AppComponent again, and a null result
     * throws NullPointerException with the message below.
     */
    private Provider<ConfigRepository> cofigRepositoryProvider;
    private Provider<RulesPresenter> rulesPresenterProvider;
    private MembersInjector<RulesActivity> rulesActivityMembersInjector;
    private Provider<RulesContract.View> provideRulesActivityContractViewProvider;

    private DaggerRulesActivityComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }


    /**
     * Order matters: the view and repository providers must exist before
     * RulesPresenter_Factory.create captures them, and the presenter provider must exist before
     * the members injector is created.
     */
    private void initialize(final Builder builder) {

        this.provideRulesActivityContractViewProvider =
                RulesActivityModule_ProvideRulesActivityContractViewFactory.create(builder.rulesActivityModule);
    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          // Read from the builder once, when initialize runs, so later calls to the builder's
          // setter do not change this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // The noOp members injector means the presenter gets no field injection; its two constructor
    // arguments come only from the view and repository providers.
    this.rulesPresenterProvider = RulesPresenter_Factory.create(
            MembersInjectors.<RulesPresenter>noOp(),
                provideRulesActivityContractViewProvider,
                cofigRepositoryProvider);
    this.rulesActivityMembersInjector =
        RulesActivity_MembersInjector.create(rulesPresenterProvider);
  }

  @Override
  public void inject(RulesActivity activity) {
    // Only valid on a component from build(); fills the activity's injected members from
    // rulesPresenterProvider.
    rulesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private RulesActivityModule rulesActivityModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; calling build() before setting either one throws
     * IllegalStateException naming the missing type.
     */
    public RulesActivityComponent build() {
      if (rulesActivityModule == null) {
        throw new IllegalStateException(
            RulesActivityModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerRulesActivityComponent(this);
    }

    /**
     * Null is rejected here, at the setter, rather than later in build().
     */
    public Builder rulesActivityModule(RulesActivityModule rulesActivityModule) {
      this.rulesActivityModule = Preconditions.checkNotNull(rulesActivityModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
