/*
 * Builds the wallet screen's object graph. A Builder collects a MyWalletModule and an
 * AppComponent, and build() stops unless both are set. The constructor then runs initialize()
 * once, which chains the providers: the AppComponent's UserRepository and the module's view feed
 * the presenter factory, and that factory's provider goes to the activity's members injector.
 * inject() only runs that injector, so the wiring stays fixed for the life of the component.
 */
package com.syrelio.driver.module.main.mine.wallet.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity;
import com.syrelio.driver.module.main.mine.wallet.MyWalletActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.wallet.MyWalletContract;
import com.syrelio.driver.module.main.mine.wallet.MyWalletPresenter;
import com.syrelio.driver.module.main.mine.wallet.MyWalletPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires MyWalletActivity to a new MyWalletPresenter on every inject(); nothing is cached.
 */
public final class DaggerMyWalletComponent implements MyWalletComponent {
  /**
   * Filled by an anonymous Factory that calls appComponent.userRepository() on each get(), so the
   * value is read fresh each time and is not held here.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MyWalletContract.View> provideMyWalletContractViewProvider;

  private Provider<MyWalletPresenter> myWalletPresenterProvider;

  private MembersInjector<MyWalletActivity> myWalletActivityMembersInjector;

  private DaggerMyWalletComponent(Builder builder) {
    // Runs only when Java assertions are enabled; build() is the only caller and always passes
    // itself.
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
          // Copied from the Builder when initialize runs, so later changes to the Builder don't
          // reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null repository from the AppComponent fails here with a NullPointerException
            // carrying this message, instead of reaching the presenter.
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideMyWalletContractViewProvider =
        MyWalletModule_ProvideMyWalletContractViewFactory.create(builder.myWalletModule);

    // The two input providers are assigned above and passed here by value, so this step must stay
    // after them or the factory would receive null.
    this.myWalletPresenterProvider =
        MyWalletPresenter_Factory.create(
            MembersInjectors.<MyWalletPresenter>noOp(),
            userRepositoryProvider,
            provideMyWalletContractViewProvider);

    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);
  }

  @Override
  public void inject(MyWalletActivity activity) {
    myWalletActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MyWalletModule myWalletModule;

    private AppComponent appComponent;

    private Builder() {}

    public MyWalletComponent build() {
      // Both checks run before construction, so a missing module or AppComponent shows up as an
      // IllegalStateException naming its class, not as a null during a later get().
      if (myWalletModule == null) {
        throw new IllegalStateException(MyWalletModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMyWalletComponent(this);
    }

    public Builder myWalletModule(MyWalletModule myWalletModule) {
      // Null is refused at the setter, so build() sees null only when the setter was never called.
      this.myWalletModule = Preconditions.checkNotNull(myWalletModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
