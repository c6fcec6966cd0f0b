/*
 * Dagger component interface that injects AssessmentStatisticalActivity, using bindings from
 * AppComponent and AssessmentStatisticalModule under the FragmentScrop scope annotation.
 */
package com.syrelio.driver.module.main.mine.statistical.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.statistical.AssessmentStatisticalActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = AssessmentStatisticalModule.class)
public interface AssessmentStatisticalComponent {
    void inject(AssessmentStatisticalActivity assessmentStatisticalActivity);
}
