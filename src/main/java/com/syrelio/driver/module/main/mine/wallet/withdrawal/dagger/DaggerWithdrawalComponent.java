/*
 * Builds the withdrawal screen's object graph. The Builder must be given a WithdrawalModule and an
 * AppComponent before build(); initialize() then runs once and chains a repository provider, the
 * module's view provider, the presenter factory and the activity's members injector. Each inject()
 * call only runs that injector on the given activity. None of the providers is wrapped in a cache,
 * so each injection asks the chain again.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawal.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalContract;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalPresenter;
import com.syrelio.driver.module.main.mine.wallet.withdrawal.WithdrawalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives WithdrawalActivity a new WithdrawalPresenter built from the AppComponent's UserRepository
 * and the module's view.
 */
public final class DaggerWithdrawalComponent implements WithdrawalComponent {
  /**
   * Set to an anonymous Factory that asks the AppComponent on every get() rather than holding one
   * repository.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawalContract.View> provideWithdrawalContractViewProvider;

  private Provider<WithdrawalPresenter> withdrawalPresenterProvider;

  private MembersInjector<WithdrawalActivity> withdrawalActivityMembersInjector;

  private DaggerWithdrawalComponent(Builder builder) {
    // Checked only with assertions enabled; the private constructor is reached only through
    // build(), which passes itself.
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
          // Read from the Builder once, during initialize, so the provider keeps the AppComponent
          // that was set at build time.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null from userRepository() stops here with this message and never reaches the
            // presenter's constructor.
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideWithdrawalContractViewProvider =
        WithdrawalModule_ProvideWithdrawalContractViewFactory.create(builder.withdrawalModule);

    // The repository and view providers must already be assigned, since their current field values
    // are what the factory receives.
    this.withdrawalPresenterProvider =
        WithdrawalPresenter_Factory.create(
            MembersInjectors.<WithdrawalPresenter>noOp(),
            userRepositoryProvider,
            provideWithdrawalContractViewProvider);

    this.withdrawalActivityMembersInjector =
        WithdrawalActivity_MembersInjector.create(withdrawalPresenterProvider);
  }

  @Override
  public void inject(WithdrawalActivity activity) {
    withdrawalActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawalModule withdrawalModule;

    private AppComponent appComponent;

    private Builder() {}

    public WithdrawalComponent build() {
      // Checked in this order, so when both are missing the error names WithdrawalModule first.
      if (withdrawalModule == null) {
        throw new IllegalStateException(WithdrawalModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawalComponent(this);
    }

    public Builder withdrawalModule(WithdrawalModule withdrawalModule) {
      // Null is refused here, so a null in build() only means the setter was never called.
      this.withdrawalModule = Preconditions.checkNotNull(withdrawalModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
