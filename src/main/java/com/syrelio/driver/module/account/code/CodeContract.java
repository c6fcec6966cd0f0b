/*
 * Pairs the presenter and view roles for the verification-code screen: the presenter sends and
 * checks codes, and the view receives results, countdown values and reset requests.
 */
package com.syrelio.driver.module.account.code;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface CodeContract {

    interface Presenter extends IBasePresenter {
        void sendCode(String mPhone);

        void verifyCode(String mPhone, String code);
    }

    interface View extends IBaseView<Presenter> {
        void sendCodeSuccess();

        void setTimerDisplay(int value);

        void verifyCodeSuccess(String code);

        void resetCodeInput();

    }
}
