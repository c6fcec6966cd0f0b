package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * A plain latitude/longitude pair that can be stored in SP, unlike the map LatLng.
 */
public class LatLngPoint implements Serializable {
    private double lat;
    private double lng;

    public LatLngPoint() {
    }

    public LatLngPoint(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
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
}
