package com.amap.api.navi.model;

/**
 * Stand-in for the AMap navigation SDK's AMapNaviLocation: where the navigated car is, its heading
 * (degrees) and speed (km/h).
 */
public class AMapNaviLocation {

    private final NaviLatLng coord;
    private final float bearing;
    private final float speed;
    private final long time;

    public AMapNaviLocation(NaviLatLng coord, float bearing, float speed, long time) {
        this.coord = coord;
        this.bearing = bearing;
        this.speed = speed;
        this.time = time;
    }

    public NaviLatLng getCoord() {
        return coord;
    }

    public float getBearing() {
        return bearing;
    }

    public float getSpeed() {
        return speed;
    }

    public long getTime() {
        return time;
    }
}
