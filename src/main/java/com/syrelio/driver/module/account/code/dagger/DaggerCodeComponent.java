/*
 * Implements CodeComponent by wiring its providers explicitly. The view comes from CodeModule. The
 * UserRepository is fetched from AppComponent on every request. Both feed CodePresenter_Factory,
 * whose provider backs the members injector that fills CodeActivity. Callers must go through
 * Builder, supply both the module and the app component, and call build() before inject().
 */
package com.syrelio.driver.module.account.code.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.account.code.CodeActivity;
import com.syrelio.driver.module.account.code.CodeActivity_MembersInjector;
import com.syrelio.driver.module.account.code.CodeContract;
import com.syrelio.driver.module.account.code.CodePresenter;
import com.syrelio.driver.module.account.code.CodePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCodeComponent implements CodeComponent {
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<CodeContract.View> provideViewProvider;
  private Provider<CodePresenter> codePresenterProvider;
  private MembersInjector<CodeActivity> codeActivityMembersInjector;

  private DaggerCodeComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the view and repository providers must exist before the presenter factory
   * captures them, and the presenter provider must exist before the activity injector is created
   * from it.
   */
  private void initialize(final Builder builder) {

    this.provideViewProvider = CodeModule_ProvideViewFactory.create(builder.codeModule);

    // This anonymous Factory asks AppComponent again on each get(), so no repository instance is
    // cached here. A null answer fails at once through checkNotNull with the given message.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.codePresenterProvider =
        CodePresenter_Factory.create(
            MembersInjectors.<CodePresenter>noOp(),
            provideViewProvider,
            userRepositoryProvider);

    this.codeActivityMembersInjector = CodeActivity_MembersInjector.create(codePresenterProvider);
  }

  @Override
  public void inject(CodeActivity codeActivity) {
    codeActivityMembersInjector.injectMembers(codeActivity);
  }

  public static final class Builder {
    private CodeModule codeModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are mandatory. Either one missing throws IllegalStateException naming the absent
     * class, rather than failing later inside a provider.
     */
    public CodeComponent build() {
      if (codeModule == null) {
        throw new IllegalStateException(CodeModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCodeComponent(this);
    }

    public Builder codeModule(CodeModule codeModule) {
      this.codeModule = Preconditions.checkNotNull(codeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
