/*
 * Pairs the driver account view, which shows the driver's avatar from a URL, with the presenter
 * that requests driver data and an avatar change; each side extends the shared base view or
 * presenter type.
 */
package com.syrelio.driver.module.account.center;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

/**
 * 司机账户
 */
public interface DriverCenterContract {

    interface View extends IBaseView<Presenter> {

        /**
         * 展示司机头像
         * @param avatarUrl
         */
        void showAvatar(String avatarUrl);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 请求司机数据
         */
        void reqDriverInfo();

        /**
         * 修改司机头像
         */
        void reqChangeAvatar();
    }
}
