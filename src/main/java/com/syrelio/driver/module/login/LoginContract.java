/*
 * Defines the two interfaces the login screen and its presenter talk through. The view receives
 * login outcomes, password field changes and an agreement URL. The presenter takes login requests,
 * the stored account and driver type, and config fetches.
 */
package com.syrelio.driver.module.login;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface LoginContract {

     interface View extends IBaseView<Presenter> {

         void loginIsFirst(String phone);

         void loginSuccess();

         void loginFail(int errCode, String errMsg);

         void changPwdDisplay(boolean isDisplay);

         void clearPwd();

         void showAccountUnavailable(String msg);

         void gotoAgree(String url);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 登录
         * @param phone
         * @param pwd
         * @param isAgree
         */
        void reqLogin(String phone, String pwd, boolean isAgree);

        void saveAccount(String account);

        String getAccount();

        void saveDriverType(int type);

        int getDriverType();

        void getConfig();

    }
}
