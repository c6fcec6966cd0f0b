package com.syrelio.driver.module.amap.assist;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a driving route on the map: one line from the start through every step's points (and the
 * pass-by points' steps) to the target, optionally with a marker where each step begins.
 */
public class DrivingRouteOverlay {

    private static final float LINE_WIDTH = 18f;
    private static final int LINE_COLOR = Color.parseColor("#1E88E5");

    private final AMap mAMap;
    private final DrivePath mDrivePath;
    private final LatLng mStart;
    private final LatLng mEnd;

    private boolean mNodeIconVisible = true;
    private boolean mColorfulLine = true;

    private Polyline mPolyline;
    private final List<Marker> mNodeMarkers = new ArrayList<>();

    public DrivingRouteOverlay(Context context, AMap aMap, DrivePath path, LatLonPoint start,
                               LatLonPoint end, List<LatLonPoint> throughPoints) {
        mAMap = aMap;
        mDrivePath = path;
        mStart = MapUtils.convertToLatLng(start);
        mEnd = MapUtils.convertToLatLng(end);
    }

    /**
     * Whether a marker is put where each step begins.
     */
    public void setNodeIconVisibility(boolean visible) {
        mNodeIconVisible = visible;
    }

    /**
     * Whether the line shows traffic colours. The route steps carry no traffic state, so the line
     * is drawn in the one route colour either way.
     */
    public void setIsColorfulline(boolean colorful) {
        mColorfulLine = colorful;
    }

    public void addToMap() {
        List<LatLng> points = new ArrayList<>();
        points.add(mStart);
        List<DriveStep> steps = mDrivePath == null ? null : mDrivePath.getSteps();
        if (steps != null) {
            for (DriveStep step : steps) {
                List<LatLonPoint> polyline = step.getPolyline();
                if (polyline == null || polyline.isEmpty()) {
                    continue;
                }
                if (mNodeIconVisible) {
                    mNodeMarkers.add(mAMap.addMarker(new MarkerOptions()
                            .position(MapUtils.convertToLatLng(polyline.get(0)))));
                }
                for (LatLonPoint point : polyline) {
                    LatLng latLng = MapUtils.convertToLatLng(point);
                    if (!latLng.equals(points.get(points.size() - 1))) {
                        points.add(latLng);
                    }
                }
            }
        }
        if (!mEnd.equals(points.get(points.size() - 1))) {
            points.add(mEnd);
        }
        mPolyline = mAMap.addPolyline(new PolylineOptions().addAll(points)
                .width(LINE_WIDTH).color(LINE_COLOR));
    }

    public void removeFromMap() {
        if (mPolyline != null) {
            mPolyline.remove();
            mPolyline = null;
        }
        for (Marker marker : mNodeMarkers) {
            marker.remove();
        }
        mNodeMarkers.clear();
    }
}
