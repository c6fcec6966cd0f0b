/*
 * Pairs the password-change screen with its presenter: the view receives the reset and logout
 * outcomes, and the presenter takes the new password, then the old one, and a logout request.
 */
package com.syrelio.driver.module.account.modify;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface PwdModifyContract{
    interface View extends IBaseView<Presenter>{
        void resetSucc();
        void resetFail(int ec , String msg);
        void logoutSuccess();
    }

    interface Presenter extends IBasePresenter{
        void resetPw(String pw,String oldPw);
        void reqLogout();

    }
}
