/*
 * Offers only four camera updates; the AMap SDK factory also has zoomIn, zoomOut, zoomTo and
 * newLatLngBounds, which this stub lacks.
 */
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Stand-in for the AMap SDK's CameraUpdateFactory: camera moves (centre, zoom, position, fit to
 * bounds on a Web Mercator map of 256-pixel tiles).
 */
public final class CameraUpdateFactory {

    public static CameraUpdate changeLatLng(final LatLng target) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target, c.zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return new CameraPosition(target, zoom, c.tilt, c.bearing);
            }
        };
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                return position;
            }
        };
    }

    /**
     * Centres on the bounds and takes the largest zoom (3..20) at which they fit inside the view
     * less the paddings; the zoom is kept when the view has no size yet.
     */
    public static CameraUpdate newLatLngBoundsRect(final LatLngBounds bounds, final int paddingLeft,
                                                   final int paddingRight, final int paddingTop,
                                                   final int paddingBottom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition c, int w, int h) {
                LatLng sw = bounds.southwest;
                LatLng ne = bounds.northeast;
                LatLng center = new LatLng((sw.latitude + ne.latitude) / 2, (sw.longitude + ne.longitude) / 2);
                int aw = w - paddingLeft - paddingRight;
                int ah = h - paddingTop - paddingBottom;
                float zoom = c.zoom;
                if (aw > 0 && ah > 0) {
                    double fx = (ne.longitude - sw.longitude) / 360.0;
                    double fy = Math.abs(mercatorY(ne.latitude) - mercatorY(sw.latitude)) / (2 * Math.PI);
                    double zx = fx > 0 ? log2(aw / (256 * fx)) : 20;
                    double zy = fy > 0 ? log2(ah / (256 * fy)) : 20;
                    zoom = (float) Math.max(3, Math.min(20, Math.min(zx, zy)));
                }
                return new CameraPosition(center, zoom, c.tilt, c.bearing);
            }
        };
    }

    private static double mercatorY(double lat) {
        double r = Math.toRadians(lat);
        return Math.log(Math.tan(Math.PI / 4 + r / 2));
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
