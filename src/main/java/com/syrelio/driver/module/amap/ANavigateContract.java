package com.syrelio.driver.module.amap;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface ANavigateContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Shows or hides the traffic line of the navigation map.
         */
        void showTrafficLine(boolean showTrafficLine);

        void setMapPadding(int top, int bottom);

        /**
         * Moves the camera to the point.
         */
        void locate(LatLng center);

        void calculateRoute(LatLng origin, LatLng dest);

        /**
         * Navigates from origin to dest; a route is calculated only for a new destination.
         */
        void navigate(LatLng origin, LatLng dest);

        void setOrderPoint(LatLng origin, LatLng dest);

        /**
         * Hands the remaining distance and time to the order screen.
         */
        void postNaviInfo(NaviInfo naviInfo);

        void emulator(boolean emulator);

        /**
         * Drives without a route, the car icon following the position.
         */
        void cruise(LatLng latLng);

        void showOrigin(LatLng origin);

        void showDest(LatLng dest);
    }

    interface Presenter extends IBasePresenter {
        void onCreate();

        void onDestory();
    }
}
