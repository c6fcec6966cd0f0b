/*
 * Pairs the presenter's reset request, taking phone, code, ID card and new password, with the view
 * callback run once the reset succeeds. That callback carries a flag the view uses to pick the
 * next screen.
 */
package com.syrelio.driver.module.account.newpwd;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface NewPwdContract {
    interface Presenter extends IBasePresenter {
        void resetPwd(String mobile, String identifyCode, String cardNumber, String newPwd);
    }

    interface View extends IBaseView<Presenter> {
        void resetSuccess(boolean isSign);
    }
}
