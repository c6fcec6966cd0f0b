package com.syrelio.driver.data.entity;

import com.amap.api.maps.model.LatLng;

/**
 * Order values added to location uploads while an order is running: passenger, mileage (km),
 * fix time and accuracy, and the point they belong to.
 */
public class UploadOrderEntity {
    public String passengerUuid;
    public LatLng currentPoint;
    public double mileage;
    public long uploadTime;
    public float accuracy;
}
