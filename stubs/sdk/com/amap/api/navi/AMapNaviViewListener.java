package com.amap.api.navi;

/**
 * Stand-in for the AMap navigation SDK's AMapNaviViewListener, reduced to the events the stand-in
 * AMapNaviView reports.
 */
public interface AMapNaviViewListener {

    /**
     * Called once the view is attached to a window.
     */
    void onNaviViewLoaded();

    /**
     * 1 when a drag unlocks the camera from the car, 0 when recoverLockMode locks it again.
     */
    void onNaviMapMode(int isLock);
}
