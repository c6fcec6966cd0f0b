package com.syrelio.driver.module.account.identity;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * Identity check of the first-login and forgotten-password flows: phone and ID card are checked
 * by the server before a code is sent.
 */
public interface IdentifyContract {

    interface Presenter extends IBasePresenter {

        /**
         * Checks phone and ID card locally, then asks the server to verify them.
         */
        void reqVerify(String phone, String idCard);
    }

    interface View extends IBaseView<Presenter> {

        /**
         * The server accepted this phone and ID card (plain values).
         */
        void verifySuccess(String phone, String idCard);
    }
}
