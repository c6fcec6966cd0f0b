package com.amap.api.navi;

import android.graphics.Bitmap;

/**
 * Stand-in for the AMap navigation SDK's AMapNaviViewOptions: the navigation view's display
 * switches, kept as set (the stand-in view draws none of them).
 */
public class AMapNaviViewOptions {

    private boolean autoChangeZoom = true;
    private boolean autoDrawRoute = true;
    private boolean cameraBubbleShow = true;
    private boolean compassEnabled = true;
    private boolean laneInfoShow = true;
    private boolean layoutVisible = true;
    private boolean routeListButtonShow = true;
    private boolean screenAlwaysBright = true;
    private boolean trafficBarEnabled = true;
    private boolean trafficInfoUpdateEnabled = true;
    private boolean trafficLine = true;
    private int tilt = 35;
    private int zoom = 18;
    private Bitmap carBitmap;
    private Bitmap startPointBitmap;
    private Bitmap endPointBitmap;
    private Bitmap fourCornersBitmap;

    public void setAutoChangeZoom(boolean v) {
        autoChangeZoom = v;
    }

    public void setAutoDrawRoute(boolean v) {
        autoDrawRoute = v;
    }

    public void setCameraBubbleShow(boolean v) {
        cameraBubbleShow = v;
    }

    public void setCompassEnabled(boolean v) {
        compassEnabled = v;
    }

    public void setLaneInfoShow(boolean v) {
        laneInfoShow = v;
    }

    public void setLayoutVisible(boolean v) {
        layoutVisible = v;
    }

    public void setRouteListButtonShow(boolean v) {
        routeListButtonShow = v;
    }

    public void setScreenAlwaysBright(boolean v) {
        screenAlwaysBright = v;
    }

    public void setTrafficBarEnabled(boolean v) {
        trafficBarEnabled = v;
    }

    public void setTrafficInfoUpdateEnabled(boolean v) {
        trafficInfoUpdateEnabled = v;
    }

    public void setTrafficLine(boolean v) {
        trafficLine = v;
    }

    public boolean isTrafficLine() {
        return trafficLine;
    }

    public void setTilt(int v) {
        tilt = v;
    }

    public int getTilt() {
        return tilt;
    }

    public void setZoom(int v) {
        zoom = v;
    }

    public int getZoom() {
        return zoom;
    }

    public void setCarBitmap(Bitmap b) {
        carBitmap = b;
    }

    public void setStartPointBitmap(Bitmap b) {
        startPointBitmap = b;
    }

    public void setEndPointBitmap(Bitmap b) {
        endPointBitmap = b;
    }

    public void setFourCornersBitmap(Bitmap b) {
        fourCornersBitmap = b;
    }
}
