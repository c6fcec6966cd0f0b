/*
 * Builds the object graph that injects AssessmentStatisticalActivity. A Builder collects the
 * module and the AppComponent, and build refuses to go on unless both are set. The constructor
 * then runs initialize once to chain the providers: the repository comes from AppComponent and the
 * view comes from the module. Both feed the presenter factory, which in turn feeds the activity's
 * members injector. Each inject call afterwards only runs that injector on the given activity.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity_MembersInjector;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalContract;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalPresenter;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAssessmentStatisticalComponent implements AssessmentStatisticalComponent {
    private MembersInjector<AssessmentStatisticalActivity>
            assessmentStatisticalActivityMembersInjector;
    private Provider<AssessmentStatisticalPresenter>
            assessmentStatisticalPresenterProvider;
    private Provider<AssessmentStatisticalContract.View>
            provideAssessmentStatisticalContractViewProvider;
    private Provider<UserRepository> userRepositoryProvider;

    /**
     * The Builder has already checked both dependencies, so initialize can read them without null
     * checks.
     */
    private DaggerAssessmentStatisticalComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The anonymous factory captures the AppComponent once, when initialize runs, but calls
        // userRepository only on each get, and it rejects a null result.
        this.userRepositoryProvider =
                new Factory<UserRepository>() {
                    private final AppComponent appComponent;

                    {
                        this.appComponent = builder.appComponent;
                    }

                    @Override
                    public UserRepository get() {
                        return Preconditions.checkNotNull(
                                appComponent.userRepository(),
                                "Cannot return null from a non-@Nullable component method");
                    }
                };
        // This must be assigned before the presenter provider below, which takes this field's
        // current value when it is created.
        this.provideAssessmentStatisticalContractViewProvider = AssessmentStatisticalModule_ProvideAssessmentStatisticalContractViewFactory.create(builder.assessmentStatisticalModule);
        // The noOp members injector does nothing after the presenter is built, so the presenter
        // gets its dependencies only through the two providers passed here.
        this.assessmentStatisticalPresenterProvider =
                AssessmentStatisticalPresenter_Factory.create(
                        MembersInjectors.<AssessmentStatisticalPresenter>noOp(),
                        userRepositoryProvider,
                        provideAssessmentStatisticalContractViewProvider);
        // This is built last because it needs the presenter provider set up above.
        this.assessmentStatisticalActivityMembersInjector =
                AssessmentStatisticalActivity_MembersInjector.create(assessmentStatisticalPresenterProvider);
    }

    @Override
    public void inject(AssessmentStatisticalActivity assessmentStatisticalActivity) {
        assessmentStatisticalActivityMembersInjector.injectMembers(assessmentStatisticalActivity);
    }

    public static final class Builder {
        private AssessmentStatisticalModule assessmentStatisticalModule;
        private AppComponent appComponent;

        private Builder() {}

        /**
         * Both dependencies are required. A missing one fails here with IllegalStateException
         * naming its class, before any provider exists.
         */
        public AssessmentStatisticalComponent build() {
            if (assessmentStatisticalModule == null) {
                throw new IllegalStateException(
                        AssessmentStatisticalModule.class.getCanonicalName() + " must be set");
            }
            if (appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerAssessmentStatisticalComponent(this);
        }

        public Builder assessmentStatisticalModule(
                AssessmentStatisticalModule assessmentStatisticalModule) {
            // Null is rejected at once, so build only ever meets fields that were never set, not
            // ones set to null.
            this.assessmentStatisticalModule = Preconditions.checkNotNull(assessmentStatisticalModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }
    }
}
