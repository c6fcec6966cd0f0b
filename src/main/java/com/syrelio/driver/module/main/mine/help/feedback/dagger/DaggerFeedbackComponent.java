/*
 * Assembles the feedback screen's graph. build() requires a FeedbackModule and an AppComponent,
 * the constructor runs initialize() once, and inject() hands FeedbackActivity its presenter.
 * initialize() builds a provider over the AppComponent's user repository and one over the module's
 * view, passes both to FeedbackPresenter_Factory, and gives that factory to the activity's members
 * injector. The repository is asked for lazily, at the moment a presenter is built.
 */
package com.syrelio.driver.module.main.mine.help.feedback.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackActivity;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackContract;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackPresenter;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Gives FeedbackActivity a new FeedbackPresenter on every inject().
 */
public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<FeedbackContract.View> provideFeedbackContractViewProvider;

  private Provider<FeedbackPresenter> feedbackPresenterProvider;

  private MembersInjector<FeedbackActivity> feedbackActivityMembersInjector;

  private DaggerFeedbackComponent(Builder builder) {
    // This check runs only with assertions enabled. build() passes itself, so the builder is not
    // null.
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
          // Taken from the builder when this factory object is created, so later builder changes
          // do not reach it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            // The AppComponent is asked on each get(). A null return throws NullPointerException
            // with this message.
            return Preconditions.checkNotNull(
                appComponent.userRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideFeedbackContractViewProvider =
        FeedbackModule_ProvideFeedbackContractViewFactory.create(builder.feedbackModule);

    // The no-op injector means the presenter receives only its constructor arguments: user
    // repository, then view, in the factory's parameter order.
    this.feedbackPresenterProvider =
        FeedbackPresenter_Factory.create(
            MembersInjectors.<FeedbackPresenter>noOp(),
            userRepositoryProvider,
            provideFeedbackContractViewProvider);

    // This is the final step, because it captures feedbackPresenterProvider. Run earlier, it would
    // capture null.
    this.feedbackActivityMembersInjector =
        FeedbackActivity_MembersInjector.create(feedbackPresenterProvider);
  }

  @Override
  public void inject(FeedbackActivity activity) {
    feedbackActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    public FeedbackComponent build() {
      // The module is checked first, so a builder missing both parts reports only FeedbackModule.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // Null is rejected at once with NullPointerException, so build() only catches setters that
      // were never called.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
