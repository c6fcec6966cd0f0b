/*
 * Wires the order-setting screen's objects. The Builder collects an OrderSettingModule and an
 * AppComponent, and initialize turns them into a chain of providers. inject then fills an
 * OrderSettingFragment from that chain. Repositories come from the AppComponent and the view from
 * the module, and a presenter is built from all three each time the fragment injector asks for
 * one. None of the providers set up here keeps the result of an earlier get.
 */
package com.syrelio.driver.module.order.setting.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.duty.DutyRepository;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.setting.OrderSettingContract;
import com.syrelio.driver.module.order.setting.OrderSettingFragment;
import com.syrelio.driver.module.order.setting.OrderSettingFragment_MembersInjector;
import com.syrelio.driver.module.order.setting.OrderSettingPresenter;
import com.syrelio.driver.module.order.setting.OrderSettingPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOrderSettingComponent implements OrderSettingComponent {
  private Provider<DutyRepository> dutyRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<OrderSettingContract.View> provideOrderSettingContractViewProvider;

  private Provider<OrderSettingPresenter> orderSettingPresenterProvider;

  private MembersInjector<OrderSettingFragment> orderSettingFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked both inputs, so initialize
   * reads them without further null checks.
   */
  private DaggerOrderSettingComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each anonymous factory copies the AppComponent into its own field when initialize runs. It
    // then asks that component for the repository on every get, and a null answer becomes a
    // NullPointerException with the given message.
    this.dutyRepositoryProvider =
        new Factory<DutyRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public DutyRepository get() {
            return Preconditions.checkNotNull(
                appComponent.dutyRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Fields are assigned in dependency order because each create call captures the current value
    // of the earlier fields; moving the presenter line above these would hand it null providers.
    this.provideOrderSettingContractViewProvider =
        OrderSettingModule_ProvideOrderSettingContractViewFactory.create(
            builder.orderSettingModule);

    this.orderSettingPresenterProvider =
        OrderSettingPresenter_Factory.create(
            MembersInjectors.<OrderSettingPresenter>noOp(),
            dutyRepositoryProvider,
            userRepositoryProvider,
            provideOrderSettingContractViewProvider);

    // The fragment injector holds the presenter provider, so each inject call builds a new
    // presenter through the chain above.
    this.orderSettingFragmentMembersInjector =
        OrderSettingFragment_MembersInjector.create(orderSettingPresenterProvider);
  }

  @Override
  public void inject(OrderSettingFragment orderSettingFragment) {
    orderSettingFragmentMembersInjector.injectMembers(orderSettingFragment);
  }

  public static final class Builder {
    private OrderSettingModule orderSettingModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required, and a missing one throws IllegalStateException naming its class.
     * The setters below already reject null, so an unset field is the only way to fail here.
     */
    public OrderSettingComponent build() {
      if (orderSettingModule == null) {
        throw new IllegalStateException(OrderSettingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerOrderSettingComponent(this);
    }

    public Builder orderSettingModule(OrderSettingModule orderSettingModule) {
      this.orderSettingModule = Preconditions.checkNotNull(orderSettingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
