/*
 * Pairs the settings view with its presenter: the presenter takes start, end and reminder-type
 * choices plus the save request, and drives the view's text, switch position, tag visibility and
 * success handling.
 */
package com.syrelio.driver.module.order.setting;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface OrderSettingContract {

    interface View extends IBaseView<Presenter> {
        Context getContext();

        void changeStart(String start);

        void changeEnd(String end);

        void setSsConfigPosition(int position);

        /**
         * The fragment hides the tag section only when this code equals 2.
         */
        void setAppointTimeDisplay(int remindType);

        void saveRemindTypeSuccess();
    }

    interface Presenter extends IBasePresenter {
        void selectStart();

        void selectEnd();

        void clearStart();

        void clearEnd();

        void selectRemindType(int remindType);

        void reqSaveRemindType();

        int driverType();
    }

}
