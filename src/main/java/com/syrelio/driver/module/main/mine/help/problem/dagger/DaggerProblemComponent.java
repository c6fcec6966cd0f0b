/*
 * Builds the problem screen's object graph: the Builder collects a ProblemModule and an
 * AppComponent, build checks both, and initialize chains three providers so that the module
 * supplies the view, the presenter factory wraps it, and the activity injector hands a presenter
 * to each injected ProblemActivity. No instance is cached anywhere in the chain, so every inject
 * call constructs a new presenter.
 */
package com.syrelio.driver.module.main.mine.help.problem.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.help.problem.ProblemActivity;
import com.syrelio.driver.module.main.mine.help.problem.ProblemActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.help.problem.ProblemContract;
import com.syrelio.driver.module.main.mine.help.problem.ProblemPresenter;
import com.syrelio.driver.module.main.mine.help.problem.ProblemPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProblemComponent implements ProblemComponent {
  private Provider<ProblemContract.View> provideProblemContractViewProvider;

  private Provider<ProblemPresenter> problemPresenterProvider;

  private MembersInjector<ProblemActivity> problemActivityMembersInjector;

  private DaggerProblemComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is built from the one assigned just before it, so reordering
   * would pass a null provider into a create call.
   */
  private void initialize(final Builder builder) {
    this.provideProblemContractViewProvider =
        ProblemModule_ProvideProblemContractViewFactory.create(builder.problemModule);

    // The presenter has no injected fields of its own, so a no-op members injector is enough.
    this.problemPresenterProvider =
        ProblemPresenter_Factory.create(
            MembersInjectors.<ProblemPresenter>noOp(), provideProblemContractViewProvider);

    this.problemActivityMembersInjector =
        ProblemActivity_MembersInjector.create(problemPresenterProvider);
  }

  @Override
  public void inject(ProblemActivity activity) {
    problemActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProblemModule problemModule;
    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming the missing type when either dependency was never
     * set; the setters below already reject null arguments.
     */
    public ProblemComponent build() {
      if (problemModule == null) {
        throw new IllegalStateException(ProblemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProblemComponent(this);
    }

    public Builder problemModule(ProblemModule problemModule) {
      this.problemModule = Preconditions.checkNotNull(problemModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
