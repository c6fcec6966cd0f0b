package com.syrelio.driver.data.entity;

import java.io.Serializable;

/**
 * Mileage (km) driven on an order so far and the point where it was recorded, kept in SP so an
 * interrupted trip can resume.
 */
public class Mileage implements Serializable {
    private String orderUuid;
    private double mileage;
    private LatLngPoint latLngPoint;

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public double getMileage() {
        return mileage;
    }

    public void setMileage(double mileage) {
        this.mileage = mileage;
    }

    public LatLngPoint getLatLngPoint() {
        return latLngPoint;
    }

    public void setLatLngPoint(LatLngPoint latLngPoint) {
        this.latLngPoint = latLngPoint;
    }
}
