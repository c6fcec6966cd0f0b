package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

/**
 * Stand-in for the AMap SDK's CameraUpdate: a change to apply to the camera, made by
 * CameraUpdateFactory.
 */
public abstract class CameraUpdate {

    /**
     * The camera after this update, given the current camera and the map view's size in pixels.
     */
    abstract CameraPosition apply(CameraPosition current, int viewWidth, int viewHeight);
}
