/*
 * Turns FeedbackModule's provideFeedbackContractView method into a Provider, so the graph can hand
 * the module's feedback view to whatever depends on it.
 */
package com.syrelio.driver.module.main.mine.help.feedback.dagger;

import com.syrelio.driver.module.main.mine.help.feedback.FeedbackContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackModule_ProvideFeedbackContractViewFactory
		implements Factory<FeedbackContract.View> {

	private final FeedbackModule module;

	public FeedbackModule_ProvideFeedbackContractViewFactory(
			FeedbackModule module) {
		assert module != null;
		this.module = module;
	}

	@Override
	public FeedbackContract.View get() {
		// Each get calls the module again, and a null result fails here with NullPointerException
		// instead of being injected.
		return Preconditions.checkNotNull(module.provideFeedbackContractView(),
				"Cannot return null from a non-@Nullable @Provides method");
	}

	public static Factory<FeedbackContract.View> create(FeedbackModule module) {
		return new FeedbackModule_ProvideFeedbackContractViewFactory(module);
	}
}
