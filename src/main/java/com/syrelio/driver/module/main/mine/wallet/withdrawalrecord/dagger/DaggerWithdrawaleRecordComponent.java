/*
 * Wires the withdrawal record screen together. A Builder collects the module and the app-level
 * component, and initialize chains providers from them. Injecting an activity then fills it with a
 * presenter built from the app's UserRepository and the module's view. The order in initialize
 * matters, because each provider is passed the ones created before it. Builder.build needs both
 * inputs set.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordContract;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordPresenter;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.WithdrawaleRecordPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawaleRecordComponent implements WithdrawaleRecordComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawaleRecordContract.View> provideWithdrawaleRecordContractViewProvider;

  private Provider<WithdrawaleRecordPresenter> withdrawaleRecordPresenterProvider;

  private MembersInjector<WithdrawaleRecordActivity> withdrawaleRecordActivityMembersInjector;

  /**
   * Private, so construction goes only through Builder.build, which has already checked that both
   * inputs are present.
   */
  private DaggerWithdrawaleRecordComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Asks the app component for the repository on every get call, not once. A null from it fails
    // here with this message instead of reaching the presenter.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideWithdrawaleRecordContractViewProvider =
        WithdrawaleRecordModule_ProvideWithdrawaleRecordContractViewFactory.create(
            builder.withdrawaleRecordModule);

    // With the no-op members injector, the presenter receives nothing beyond its two constructor
    // arguments: the repository first, then the view.
    this.withdrawaleRecordPresenterProvider =
        WithdrawaleRecordPresenter_Factory.create(
            MembersInjectors.<WithdrawaleRecordPresenter>noOp(),
            userRepositoryProvider,
            provideWithdrawaleRecordContractViewProvider);

    this.withdrawaleRecordActivityMembersInjector =
        WithdrawaleRecordActivity_MembersInjector.create(withdrawaleRecordPresenterProvider);
  }

  /**
   * Delegates to the members injector built in initialize, which pulls the presenter from the
   * presenter provider for this activity.
   */
  @Override
  public void inject(WithdrawaleRecordActivity activity) {
    withdrawaleRecordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawaleRecordModule withdrawaleRecordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both checks run before construction. A missing module or app component therefore fails here
     * with IllegalStateException naming the type, not later as a null inside a provider.
     */
    public WithdrawaleRecordComponent build() {
      if (withdrawaleRecordModule == null) {
        throw new IllegalStateException(
            WithdrawaleRecordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawaleRecordComponent(this);
    }

    public Builder withdrawaleRecordModule(WithdrawaleRecordModule withdrawaleRecordModule) {
      // Null is rejected immediately, so a later build failure can only mean this setter was never
      // called.
      this.withdrawaleRecordModule = Preconditions.checkNotNull(withdrawaleRecordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
