/*
 * Wires the evaluation screen: the builder collects an EvaluationModule that supplies the view and
 * an AppComponent that supplies UserRepository, and initialize chains their providers into a
 * presenter factory and then into the activity's members injector. inject hands the activity to
 * that injector, which was given the presenter provider. Providers are created once per component,
 * while each presenter is built on demand.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationContract;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationPresenter;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEvaluationComponent implements EvaluationComponent {
  private Provider<UserRepository> userRepositoryProvider;

  private Provider<EvaluationContract.View> provideEvaluationContractViewProvider;

  private MembersInjector<EvaluationActivity> evaluationActivityMembersInjector;

  private Provider<EvaluationPresenter> evaluationPresenterProvider;

  /**
   * Only build calls this, after it has checked that both dependencies are set.
   */
  private DaggerEvaluationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The AppComponent is read from the builder once, in initialize; each get asks it for the
    // repository again and throws NullPointerException with this message if it returns null.
    this.userRepositoryProvider =
        new Factory<UserRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public UserRepository get() {
            return Preconditions.checkNotNull(
                appComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideEvaluationContractViewProvider =
        EvaluationModule_ProvideEvaluationContractViewFactory.create(builder.evaluationModule);

    // Order matters: the repository and view providers must exist before they are passed here, and
    // this provider must exist before the activity injector below.
    this.evaluationPresenterProvider =
        EvaluationPresenter_Factory.create(
            MembersInjectors.<EvaluationPresenter>noOp(),
            userRepositoryProvider,
            provideEvaluationContractViewProvider);

    this.evaluationActivityMembersInjector =
        EvaluationActivity_MembersInjector.create(evaluationPresenterProvider);
  }

  @Override
  public void inject(EvaluationActivity activity) {
    evaluationActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private EvaluationModule evaluationModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; a missing module or AppComponent throws
     * IllegalStateException naming the missing class.
     */
    public EvaluationComponent build() {
      if (evaluationModule == null) {
        throw new IllegalStateException(
            EvaluationModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerEvaluationComponent(this);
    }

    public Builder evaluationModule(EvaluationModule evaluationModule) {
      // A null argument fails here with NullPointerException, not later at build.
      this.evaluationModule = Preconditions.checkNotNull(evaluationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
