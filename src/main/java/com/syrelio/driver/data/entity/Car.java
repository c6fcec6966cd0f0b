/*
 * Plain mutable marker state, with a getter and setter per field and no checks. A new Car starts
 * with a null id, position 0/0, angle 0, resId 0 (the default icon) and its info window off.
 */
package com.syrelio.driver.data.entity;

/**
 * A car marker on the map: id, position, heading in degrees and icon resource (0 = default icon).
 */
public class Car {
    private String id;
    /**
     * Latitude and longitude are kept as two separate doubles rather than a map LatLng.
     */
    private double lat;
    private double lng;
    private float angle;
    private int resId;
    /**
     * False until set.
     */
    private boolean showInfoWindow;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public boolean isShowInfoWindow() {
        return showInfoWindow;
    }

    public void setShowInfoWindow(boolean showInfoWindow) {
        this.showInfoWindow = showInfoWindow;
    }
}
