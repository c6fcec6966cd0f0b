/*
 * Pairs the message-details view and presenter: the presenter updates a message by uuid and
 * status, and the view hears of success.
 */
package com.syrelio.driver.module.main.mine.message.details;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface MessageDetailsContract {
    interface Presenter extends IBasePresenter {
        void updateMsg(String uuid, int status);
    }

    interface View extends IBaseView<Presenter> {
        void updateSuccess();
    }
}
