package com.amap.api.maps.utils.overlay;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's SmoothMoveMarker: a marker that glides along a list of points over a
 * total duration, moved step by step on the main looper.
 */
public class SmoothMoveMarker {

    private static final long FRAME_MS = 50;

    private final AMap mAMap;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<LatLng> mPoints = new ArrayList<>();
    private Marker mMarker;
    private BitmapDescriptor mDescriptor;
    private long mDurationMs = 10000;
    private long mStartMs;

    private final Runnable mFrame = new Runnable() {
        @Override
        public void run() {
            if (mMarker == null) return;
            float f = Math.min(1f, (SystemClock.uptimeMillis() - mStartMs) / (float) mDurationMs);
            // Each frame changes only the position, so the marker's rotate angle stays as last
            // set; the SDK's SmoothMoveMarker also turns the marker to face along the path as it
            // moves.
            mMarker.setPosition(pointAt(f));
            if (f < 1f) mHandler.postDelayed(this, FRAME_MS);
        }
    };

    public SmoothMoveMarker(AMap aMap) {
        mAMap = aMap;
    }

    public void setDescriptor(BitmapDescriptor descriptor) {
        mDescriptor = descriptor;
        if (mMarker != null) mMarker.setIcon(descriptor);
    }

    /**
     * Stops any move and puts the marker (created on first use) at the first point.
     */
    public void setPoints(List<LatLng> points) {
        mHandler.removeCallbacks(mFrame);
        mPoints.clear();
        mPoints.addAll(points);
        if (mPoints.isEmpty()) return;
        if (mMarker == null) {
            mMarker = mAMap.addMarker(new MarkerOptions().position(mPoints.get(0)).icon(mDescriptor));
        } else {
            mMarker.setPosition(mPoints.get(0));
        }
    }

    /**
     * Total time of one move, in seconds.
     */
    public void setTotalDuration(int seconds) {
        mDurationMs = Math.max(1, seconds) * 1000L;
    }

    public void startSmoothMove() {
        mHandler.removeCallbacks(mFrame);
        if (mMarker == null || mPoints.size() < 2) return;
        mStartMs = SystemClock.uptimeMillis();
        mHandler.post(mFrame);
    }

    public void stopMove() {
        mHandler.removeCallbacks(mFrame);
    }

    public Marker getMarker() {
        return mMarker;
    }

    public void destroy() {
        stopMove();
        if (mMarker != null) mMarker.remove();
        mMarker = null;
    }

    /**
     * The point at fraction f of the path's length.
     */
    private LatLng pointAt(float f) {
        float total = 0;
        for (int i = 1; i < mPoints.size(); i++) {
            total += AMapUtils.calculateLineDistance(mPoints.get(i - 1), mPoints.get(i));
        }
        float left = total * f;
        for (int i = 1; i < mPoints.size(); i++) {
            LatLng a = mPoints.get(i - 1);
            LatLng b = mPoints.get(i);
            float d = AMapUtils.calculateLineDistance(a, b);
            if (left <= d && d > 0) {
                double t = left / d;
                return new LatLng(a.latitude + (b.latitude - a.latitude) * t,
                        a.longitude + (b.longitude - a.longitude) * t);
            }
            left -= d;
        }
        return mPoints.get(mPoints.size() - 1);
    }
}
