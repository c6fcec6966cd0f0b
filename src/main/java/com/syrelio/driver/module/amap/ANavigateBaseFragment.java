package com.syrelio.driver.module.amap;

import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.syrelio.driver.common.BaseFragment;

/**
 * Fragment base for the navigation map: receives the navigator's and the navigation view's
 * callbacks, none of which does anything here. Subclasses override the ones they need.
 */
public abstract class ANavigateBaseFragment extends BaseFragment implements AMapNaviListener,
        AMapNaviViewListener {

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onStartNavi(int naviType) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onArriveDestination() {
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onNaviMapMode(int isLock) {
    }
}
