package com.amap.api.maps.model;

import java.util.List;

/**
 * Stand-in for the AMap SDK's Marker: a point kept on an AMap with its icon, angle, info-window
 * state and attached object. remove() takes it off the map's list.
 */
public final class Marker {

    private final List<Marker> owner;
    private LatLng position;
    private final String title;
    private BitmapDescriptor icon;
    private float rotateAngle;
    private Object object;
    private boolean infoWindowShown;

    /**
     * owner is the map's marker list this marker sits in.
     */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.owner = owner;
        this.position = options.getPosition();
        this.title = options.getTitle();
        this.icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        owner.remove(this);
    }
}
