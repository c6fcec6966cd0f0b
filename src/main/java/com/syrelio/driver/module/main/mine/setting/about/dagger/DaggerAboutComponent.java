/*
 * Builds the about screen's object graph. The builder collects an AboutModule and an AppComponent,
 * and build checks that both were set. initialize then chains providers in order: the view from
 * the module, the config repository from the app component, the presenter factory from those two,
 * and last the activity's members injector from the presenter provider. inject hands the activity
 * to that members injector.
 */
package com.syrelio.driver.module.main.mine.setting.about.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.config.ConfigRepository;
import com.syrelio.driver.module.main.mine.setting.about.AboutActivity;
import com.syrelio.driver.module.main.mine.setting.about.AboutActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.setting.about.AboutContract;
import com.syrelio.driver.module.main.mine.setting.about.AboutPresenter;
import com.syrelio.driver.module.main.mine.setting.about.AboutPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAboutComponent implements AboutComponent {
  private Provider<AboutContract.View> provideAboutContractViewProvider;

  private Provider<ConfigRepository> cofigRepositoryProvider;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private MembersInjector<AboutActivity> aboutActivityMembersInjector;

  private DaggerAboutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is made after the ones passed to it, because create stores
   * the references it gets at that moment.
   */
  private void initialize(final Builder builder) {

    this.provideAboutContractViewProvider =
        AboutModule_ProvideAboutContractViewFactory.create(builder.aboutModule);

    this.cofigRepositoryProvider =
        new Factory<ConfigRepository>() {
          // The app component is copied from the builder when this factory is created.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ConfigRepository get() {
            // Each get call asks the app component again; a null result throws a
            // NullPointerException with the message below.
            return Preconditions.checkNotNull(
                appComponent.cofigRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            MembersInjectors.<AboutPresenter>noOp(),
            provideAboutContractViewProvider,
            cofigRepositoryProvider);

    this.aboutActivityMembersInjector = AboutActivity_MembersInjector.create(aboutPresenterProvider);
  }

  @Override
  public void inject(AboutActivity act) {
    aboutActivityMembersInjector.injectMembers(act);
  }

  public static final class Builder {
    private AboutModule aboutModule;

    private AppComponent appComponent;

    private Builder() {}

    public AboutComponent build() {
      // The setters are optional to call, so both checks are needed; a missing module or app
      // component throws IllegalStateException naming the missing type.
      if (aboutModule == null) {
        throw new IllegalStateException(AboutModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAboutComponent(this);
    }

    public Builder aboutModule(AboutModule aboutModule) {
      // The setters reject null at once with a NullPointerException and return the builder so
      // calls can be chained.
      this.aboutModule = Preconditions.checkNotNull(aboutModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
