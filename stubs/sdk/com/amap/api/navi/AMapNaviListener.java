package com.amap.api.navi;

import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;

/**
 * Stand-in for the AMap navigation SDK's AMapNaviListener, reduced to the events the stand-in
 * AMapNavi reports.
 */
public interface AMapNaviListener {

    void onInitNaviSuccess();

    void onCalculateRouteSuccess(int[] routeIds);

    void onCalculateRouteFailure(int errorCode);

    void onStartNavi(int naviType);

    void onLocationChange(AMapNaviLocation location);

    void onNaviInfoUpdate(NaviInfo naviInfo);

    void onArriveDestination();

    void onEndEmulatorNavi();
}
