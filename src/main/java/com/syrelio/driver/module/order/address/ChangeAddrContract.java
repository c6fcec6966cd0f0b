/*
 * Defines the contract between the change-address screen and its presenter. The view shows city,
 * history, origin and search results and reports a chosen address. The presenter supplies location
 * defaults, address history and a keyword search within a city.
 */
package com.syrelio.driver.module.order.address;

import android.content.Context;

import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;
import com.syrelio.driver.module.vo.AddressVO;

import java.util.List;

public interface ChangeAddrContract {
    interface View extends IBaseView<Presenter> {
        void showCity();

        void showHistroryAddr();

        void showOriginAddr();

        void showSearchedAddr(List<AddressVO> addressVOList);

        void selectAddr(AddressVO address);

        /**
         * The presenter needs this context to start a search.
         */
        Context getContext();
    }

    interface Presenter extends IBasePresenter {
        String getCurrentCity();

        String getProvince();

        List<AddressVO> getHistoryAddr();

        void searchAddr(String strCity, String keyword);
    }
}
