/*
 * Builds the change-address object graph. The Builder collects a ChangeAddrModule and an
 * AppComponent, and build checks that both are present. The constructor then runs initialize once
 * to chain the providers together. The view comes from the module and the UserRepository from
 * AppComponent, and both feed the presenter factory, whose provider in turn feeds the activity
 * members injector. inject hands each activity to that injector, which sets the presenter on it.
 */
package com.syrelio.driver.module.order.address.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.order.address.ChangeAddrActivity;
import com.syrelio.driver.module.order.address.ChangeAddrActivity_MembersInjector;
import com.syrelio.driver.module.order.address.ChangeAddrContract;
import com.syrelio.driver.module.order.address.ChangeAddrPresenter;
import com.syrelio.driver.module.order.address.ChangeAddrPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangeAddrComponent implements ChangeAddrComponent {
  private Provider<ChangeAddrContract.View> provideViewProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<ChangeAddrPresenter> changeAddrPresenterProvider;

  private MembersInjector<ChangeAddrActivity> changeAddrActivityMembersInjector;

  private DaggerChangeAddrComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideViewProvider = ChangeAddrModule_ProvideViewFactory.create(builder.changeAddrModule);

    // builder.appComponent is read only once, when this provider is created, but each get call
    // asks AppComponent for the repository again and throws if the result is null, as the message
    // says.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // noOp means the presenter gets no field injection after it is constructed. This provider
    // builds it from the view and repository providers, so those two must be assigned before this
    // line.
    this.changeAddrPresenterProvider =
        ChangeAddrPresenter_Factory.create(
            MembersInjectors.<ChangeAddrPresenter>noOp(),
            provideViewProvider,
            userRepositoryProvider);

    this.changeAddrActivityMembersInjector =
        ChangeAddrActivity_MembersInjector.create(changeAddrPresenterProvider);
  }

  @Override
  public void inject(ChangeAddrActivity changeAddrActivity) {
    changeAddrActivityMembersInjector.injectMembers(changeAddrActivity);
  }

  public static final class Builder {
    private ChangeAddrModule changeAddrModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are required. A part that was never set fails here with an IllegalStateException
     * naming its class, while passing null to a setter fails earlier, in checkNotNull.
     */
    public ChangeAddrComponent build() {
      if (changeAddrModule == null) {
        throw new IllegalStateException(ChangeAddrModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangeAddrComponent(this);
    }

    public Builder changeAddrModule(ChangeAddrModule changeAddrModule) {
      this.changeAddrModule = Preconditions.checkNotNull(changeAddrModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
