/*
 * Dagger component for the problem screen, depending on AppComponent and ProblemModule;
 * DaggerProblemComponent implements its single inject method.
 */
package com.syrelio.driver.module.main.mine.help.problem.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.help.problem.ProblemActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = ProblemModule.class)
public interface ProblemComponent {

	void inject(ProblemActivity problemActivity);

}
