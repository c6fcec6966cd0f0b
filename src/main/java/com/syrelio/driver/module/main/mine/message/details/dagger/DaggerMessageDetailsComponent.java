/*
 * Builds the injection graph for MessageDetailsFragment. Builder collects a MessageDetailsModule
 * and an AppComponent, and initialize then wires the providers in dependency order. The view comes
 * from the module and the UserRepository from the AppComponent. Both feed
 * MessageDetailsPresenter_Factory, whose provider in turn feeds the fragment's members injector.
 * Calling inject runs that injector, so the presenter is obtained through this provider chain at
 * injection time.
 */
package com.syrelio.driver.module.main.mine.message.details.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsContract;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsFragment;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsFragment_MembersInjector;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsPresenter;
import com.syrelio.driver.module.main.mine.message.details.MessageDetailsPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageDetailsComponent implements MessageDetailsComponent {
  /**
   * Assigned once in initialize; each get reads whatever view the module holds at that moment.
   */
  private Provider<MessageDetailsContract.View> provideMessageDetailsContractViewProvider;

  /**
   * Asks the AppComponent for the repository on every get instead of keeping a copy.
   */
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<MessageDetailsPresenter> messageDetailsPresenterProvider;

  private MembersInjector<MessageDetailsFragment> messageDetailsFragmentMembersInjector;

  /**
   * Private, so instances come only through Builder.build, which has already checked both
   * dependencies; the assert only fires when assertions are enabled.
   */
  private DaggerMessageDetailsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: create receives the provider references themselves, so the view and
    // repository providers must be assigned before the presenter factory is built, or a null would
    // be captured.
    this.provideMessageDetailsContractViewProvider =
        MessageDetailsModule_ProvideMessageDetailsContractViewFactory.create(
            builder.messageDetailsModule);

    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // Captured when initialize runs, so later changes to the builder do not reach this
          // component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // A null from userRepository() fails here with NullPointerException instead of
            // surfacing later inside the presenter.
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.messageDetailsPresenterProvider =
        MessageDetailsPresenter_Factory.create(
            MembersInjectors.<MessageDetailsPresenter>noOp(),
            provideMessageDetailsContractViewProvider,
            userRepositoryProvider);

    this.messageDetailsFragmentMembersInjector =
        MessageDetailsFragment_MembersInjector.create(messageDetailsPresenterProvider);
  }

  @Override
  public void inject(MessageDetailsFragment messageDetailsFragment) {
    // Delegates to the injector that was built with the presenter provider; the fragment's
    // injectable members are filled from that chain.
    messageDetailsFragmentMembersInjector.injectMembers(messageDetailsFragment);
  }

  public static final class Builder {
    private MessageDetailsModule messageDetailsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory. For example, build() after calling only
     * messageDetailsModule(...) throws IllegalStateException naming AppComponent.
     */
    public MessageDetailsComponent build() {
      if (messageDetailsModule == null) {
        throw new IllegalStateException(
            MessageDetailsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageDetailsComponent(this);
    }

    public Builder messageDetailsModule(MessageDetailsModule messageDetailsModule) {
      // Null is rejected at once, so the checks in build only catch setters that were never
      // called.
      this.messageDetailsModule = Preconditions.checkNotNull(messageDetailsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
