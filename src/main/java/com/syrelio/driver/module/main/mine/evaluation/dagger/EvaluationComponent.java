/*
 * Dagger component for the evaluation activity: it takes the view from EvaluationModule and the
 * repository from AppComponent, and inject fills the activity.
 */
package com.syrelio.driver.module.main.mine.evaluation.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.evaluation.EvaluationActivity;

import dagger.Component;

@FragmentScrop
@Component(modules = EvaluationModule.class, dependencies = AppComponent.class)
public interface EvaluationComponent {
    void inject(EvaluationActivity view);
}
