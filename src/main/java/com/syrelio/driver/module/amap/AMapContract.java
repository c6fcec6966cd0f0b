/*
 * Pairs the map view and presenter: the presenter runs a driving-route search between two points,
 * and the view receives the resulting route to draw.
 */
package com.syrelio.driver.module.amap;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DriveRouteResult;
import com.syrelio.driver.common.i.IBasePresenter;
import com.syrelio.driver.common.i.IBaseView;

public interface AMapContract {

    interface View extends IBaseView<Presenter>{
        void routeShow(DriveRouteResult result);
    }

    interface Presenter extends IBasePresenter{
        void routeSearch(LatLonPoint originPoint, LatLonPoint destPoint);
    }
}
