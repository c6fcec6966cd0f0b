/*
 * Dagger component implementation that wires BillActivity. A Builder collects a BillModule and an
 * AppComponent, and the constructor turns them into a chain of providers. The user repository
 * comes from AppComponent and the view comes from BillModule. Both feed BillPresenter_Factory,
 * whose provider feeds the activity's members injector, which inject runs.
 */
package com.syrelio.driver.module.main.mine.wallet.bill.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity;
import com.syrelio.driver.module.main.mine.wallet.bill.BillActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.bill.BillContract;
import com.syrelio.driver.module.main.mine.wallet.bill.BillPresenter;
import com.syrelio.driver.module.main.mine.wallet.bill.BillPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DaggerBillComponent implements BillComponent {
  private Provider<BillContract.View> provideBillContractViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<BillPresenter> billPresenterProvider;
  private MembersInjector<BillActivity> billActivityMembersInjector;

  private DaggerBillComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: the repository and view providers must exist before
   * BillPresenter_Factory.create receives them, and the presenter provider must exist before the
   * members injector is created.
   */
  private void initialize(final Builder builder) {

    // Adapts the AppComponent captured at build time into a Provider; each get calls
    // userRepository() and rejects a null result.
    this.userRepositoryProvider = new Factory<UserRepository>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public UserRepository get() {
        return Preconditions.checkNotNull(
            appComponent.userRepository(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideBillContractViewProvider =
        BillModule_ProvideBillContractViewFactory.create(builder.billModule);

    this.billPresenterProvider =
        BillPresenter_Factory.create(
            MembersInjectors.<BillPresenter>noOp(),
            userRepositoryProvider,
            provideBillContractViewProvider);

    this.billActivityMembersInjector =
        BillActivity_MembersInjector.create(billPresenterProvider);
  }

  @Override
  public void inject(BillActivity activity) {
    billActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private BillModule billModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public BillComponent build() {
      // Both parts are required, and BillModule is checked first, so the exception names the first
      // missing one.
      if (billModule == null) {
        throw new IllegalStateException(
            BillModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBillComponent(this);
    }

    public Builder billModule(BillModule billModule) {
      // A null argument fails here immediately rather than later in build.
      this.billModule = Preconditions.checkNotNull(billModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
