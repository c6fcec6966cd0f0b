/*
 * Assembles the message screen's object graph: a Builder collects a MessageModule and an
 * AppComponent, initialize chains providers for the contract view, the user repository and
 * MessagePresenter, and inject hands the presenter provider to MessageActivity's members injector.
 * None of the providers here caches its result, so each injection builds a fresh presenter from a
 * fresh view and repository lookup.
 */
package com.syrelio.driver.module.main.mine.message.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.message.MessageActivity;
import com.syrelio.driver.module.main.mine.message.MessageActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.message.MessageContract;
import com.syrelio.driver.module.main.mine.message.MessagePresenter;
import com.syrelio.driver.module.main.mine.message.MessagePresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageComponent implements MessageComponent {
  private Provider<MessageContract.View> provideMessageContractViewProvider;
  private Provider<UserRepository> userRepositoryProvider;
  private Provider<MessagePresenter> messagePresenterProvider;
  private MembersInjector<MessageActivity> messageActivityMembersInjector;

  private DaggerMessageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. The presenter factory takes the view and repository providers as
   * arguments, and the activity injector takes the presenter provider. Each one must therefore be
   * assigned before the line that uses it, or the later factory would receive null.
   */
  private void initialize(final Builder builder) {
    this.provideMessageContractViewProvider =
        MessageModule_ProvideMessageContractViewFactory.create(builder.messageModule);
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          // The AppComponent is captured once from the builder, but userRepository() is called
          // again on every get. A null result throws a NullPointerException with the message
          // below.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.messagePresenterProvider =
        MessagePresenter_Factory.create(
            MembersInjectors.<MessagePresenter>noOp(),
            provideMessageContractViewProvider,
            userRepositoryProvider);
    this.messageActivityMembersInjector =
        MessageActivity_MembersInjector.create(messagePresenterProvider);
  }

  @Override
  public void inject(MessageActivity activity) {
    messageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageModule messageModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are mandatory: build fails with IllegalStateException naming the missing
     * type. A caller must invoke messageModule and appComponent first, in either order.
     */
    public MessageComponent build() {
      if (messageModule == null) {
        throw new IllegalStateException(MessageModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageComponent(this);
    }

    public Builder messageModule(MessageModule messageModule) {
      this.messageModule = Preconditions.checkNotNull(messageModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
