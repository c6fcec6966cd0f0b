package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's Polyline: a line kept on an AMap; remove() takes it off the map's
 * list.
 */
public final class Polyline {

    private final List<Polyline> owner;
    private final List<LatLng> points;
    private final float width;
    private final int color;

    /**
     * owner is the map's polyline list this line sits in.
     */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
        this.width = options.getWidth();
        this.color = options.getColor();
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        owner.remove(this);
    }
}
