/*
 * Wires the withdrawal details screen together. A builder collects the detail module and the
 * app-wide component, and initialize links providers so that inject fills the activity with a
 * presenter built from the app's user repository and the module's view. initialize runs from the
 * private constructor, which is reached only through build, so all providers exist before inject
 * can be called. The repository provider asks the app component again on every get call rather
 * than keeping the first value.
 */
package com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsContract;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter;
import com.syrelio.driver.module.main.mine.wallet.withdrawalrecord.withdrawldetails.WithdrawDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerWithdrawDetailsComponent implements WithdrawDetailsComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<WithdrawDetailsContract.View> provideWithdrawDetailsContractViewProvider;

  private Provider<WithdrawDetailsPresenter> withdrawDetailsPresenterProvider;

  private MembersInjector<WithdrawDetailsActivity> withdrawDetailsActivityMembersInjector;

  private DaggerWithdrawDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the app component's repository accessor to a Provider. It captures the component
    // once, at initialization, and a null repository throws NullPointerException here instead of
    // reaching the presenter.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideWithdrawDetailsContractViewProvider =
        WithdrawDetailsModule_ProvideWithdrawDetailsContractViewFactory.create(
            builder.withdrawDetailsModule);

    // The presenter gets no field injection, because the injector is noOp. Its dependencies come
    // only through this factory, from the repository and view providers passed in this order.
    this.withdrawDetailsPresenterProvider =
        WithdrawDetailsPresenter_Factory.create(
            MembersInjectors.<WithdrawDetailsPresenter>noOp(),
            userRepositoryProvider,
            provideWithdrawDetailsContractViewProvider);

    // Order matters: each provider is assigned before the one that takes it as an argument, or
    // that argument would be null when passed in.
    this.withdrawDetailsActivityMembersInjector =
        WithdrawDetailsActivity_MembersInjector.create(withdrawDetailsPresenterProvider);
  }

  @Override
  public void inject(WithdrawDetailsActivity activity) {
    withdrawDetailsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private WithdrawDetailsModule withdrawDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with IllegalStateException naming
     * its class, instead of a later NullPointerException inside a provider.
     */
    public WithdrawDetailsComponent build() {
      if (withdrawDetailsModule == null) {
        throw new IllegalStateException(
            WithdrawDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerWithdrawDetailsComponent(this);
    }

    /**
     * Null is rejected at the setter, so the null checks in build only catch a setter that was
     * never called.
     */
    public Builder withdrawDetailsModule(WithdrawDetailsModule withdrawDetailsModule) {
      this.withdrawDetailsModule = Preconditions.checkNotNull(withdrawDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
