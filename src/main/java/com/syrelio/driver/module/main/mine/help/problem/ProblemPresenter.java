/*
 * Presenter for the problem screen that only keeps the view it was constructed with.
 */
package com.syrelio.driver.module.main.mine.help.problem;

import com.syrelio.driver.common.BasePresenter;

import javax.inject.Inject;

public class ProblemPresenter extends BasePresenter implements
	ProblemContract.Presenter {

	private ProblemContract.View mView;

	@Inject
	public ProblemPresenter(ProblemContract.View view) {
		mView = view;
	}

}
