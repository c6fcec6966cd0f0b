package com.syrelio.driver.module.main.mine.help.problem;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * Contract of the problem page; the page only shows the FAQ entry's link, so neither side adds
 * methods.
 */
public interface ProblemContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {
    }
}
