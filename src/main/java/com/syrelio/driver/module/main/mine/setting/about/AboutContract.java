/*
 * Pairs the about screen's view and presenter: the presenter supplies only the about string, and
 * the view adds nothing beyond IBaseView.
 */
package com.syrelio.driver.module.main.mine.setting.about;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface AboutContract {

    interface Presenter extends IBasePresenter {
        String getAbout();
    }

    interface View extends IBaseView<Presenter> {
    }
}
