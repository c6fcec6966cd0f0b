/*
 * Dagger component for the feedback screen, marked FragmentScrop, that takes AppComponent as a
 * dependency and FeedbackModule bindings to inject a FeedbackActivity.
 */
package com.syrelio.driver.module.main.mine.help.feedback.dagger;

import com.cynemex.annotation.FragmentScrop;
import com.syrelio.driver.common.dagger.AppComponent;
import com.syrelio.driver.module.main.mine.help.feedback.FeedbackActivity;

import dagger.Component;

@FragmentScrop
@Component(dependencies = AppComponent.class, modules = FeedbackModule.class)
public interface FeedbackComponent {
	void inject(FeedbackActivity activity);
}
