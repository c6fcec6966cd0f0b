/*
 * Pairs the settings presenter and view: the presenter handles logout and the stored screen flag,
 * and the view learns when logout succeeds.
 */
package com.syrelio.driver.module.main.mine.setting;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface SettingContract {
    interface Presenter extends IBasePresenter{
        void reqLogout();

        void setScreenStatue(boolean isOpen);

        boolean getScreenStatue();
    }

    interface View extends IBaseView<Presenter>{
        void logoutSuccess();

        void showDebugVersion();
    }
}
