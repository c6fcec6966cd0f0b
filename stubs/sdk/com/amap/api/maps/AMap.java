package com.amap.api.maps;

import android.view.View;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's AMap: the state of one map view (markers, lines, camera, UI
 * switches). Nothing is drawn; camera animations take effect at once.
 */
public class AMap {

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    private final View mHost;
    private final List<Marker> mMarkers = new ArrayList<>();
    private final List<Polyline> mPolylines = new ArrayList<>();
    private final UiSettings mUiSettings = new UiSettings();
    /** The SDK's default view: central Beijing at zoom 10. */
    private CameraPosition mCamera = new CameraPosition(new LatLng(39.90923, 116.397428), 10, 0, 0);

    /**
     * host is the map's view; the camera fits bounds to its size.
     */
    public AMap(View host) {
        mHost = host;
    }

    public UiSettings getUiSettings() {
        return mUiSettings;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, mMarkers);
        mMarkers.add(marker);
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline line = new Polyline(options, mPolylines);
        mPolylines.add(line);
        return line;
    }

    /**
     * The markers now on the map, in the order they were added.
     */
    public List<Marker> getMapScreenMarkers() {
        return new ArrayList<>(mMarkers);
    }

    public List<Polyline> getPolylines() {
        return new ArrayList<>(mPolylines);
    }

    /**
     * Removes every marker and line.
     */
    public void clear() {
        mMarkers.clear();
        mPolylines.clear();
    }

    public CameraPosition getCameraPosition() {
        return mCamera;
    }

    public void moveCamera(CameraUpdate update) {
        mCamera = update.apply(mCamera, mHost.getWidth(), mHost.getHeight());
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * Moves the camera at once; the callback's onFinish follows on the view's thread after the
     * duration.
     */
    public void animateCamera(CameraUpdate update, long durationMs, final CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            mHost.postDelayed(new Runnable() {
                @Override
                public void run() {
                    callback.onFinish();
                }
            }, durationMs);
        }
    }

    /**
     * The map counts as loaded once its view is attached to a window: the listener is called once,
     * posted, after that.
     */
    public void setOnMapLoadedListener(final OnMapLoadedListener listener) {
        if (listener == null) return;
        final Runnable loaded = new Runnable() {
            @Override
            public void run() {
                listener.onMapLoaded();
            }
        };
        if (mHost.isAttachedToWindow()) {
            mHost.post(loaded);
            return;
        }
        mHost.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                v.post(loaded);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
