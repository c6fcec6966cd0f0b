package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.HeldPlaces;
import com.amap.api.services.core.PoiItem;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the AMap location SDK's AMapLocationClient: no GPS or network. Fixes are built from
 * one process-wide position, set with setPosition (tests, host) and read at start from the system
 * properties "amap.lat" / "amap.lng" (default 23.129, 113.264, central Guangzhou). While started,
 * every registered listener gets a fix on the main looper at once and then every option interval
 * (default 2000 ms). Speed and bearing come from the move since the client's previous fix; the
 * address from the nearest held place (see HeldPlaces).
 */
public class AMapLocationClient {

    /** Accuracy reported with every fix, metres. */
    public static final float ACCURACY_M = 10f;

    private static volatile LatLng sPosition = new LatLng(prop("amap.lat", 23.129), prop("amap.lng", 113.264));

    /**
     * Moves the device: later fixes of every client (and the navigator's GPS mode) report it.
     */
    public static void setPosition(double latitude, double longitude) {
        sPosition = new LatLng(latitude, longitude);
    }

    public static LatLng getPosition() {
        return sPosition;
    }

    private static double prop(String key, double def) {
        try {
            String v = System.getProperty(key);
            return v == null ? def : Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> mListeners = new CopyOnWriteArrayList<>();
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;
    private AMapLocation mLast;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mStarted) return;
            AMapLocation fix = makeFix();
            mLast = fix;
            for (AMapLocationListener l : mListeners) l.onLocationChanged(fix);
            if (mOption.isOnceLocation()) {
                mStarted = false;
            } else {
                mHandler.postDelayed(this, mOption.getInterval());
            }
        }
    };

    public AMapLocationClient(Context context) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    /**
     * Adds a listener; each one gets every fix.
     */
    public void setLocationListener(AMapLocationListener listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        mListeners.remove(listener);
    }

    public void startLocation() {
        if (mStarted) return;
        mStarted = true;
        mHandler.post(mTick);
    }

    public void stopLocation() {
        mStarted = false;
        mHandler.removeCallbacks(mTick);
    }

    public boolean isStarted() {
        return mStarted;
    }

    /**
     * The last fix this client delivered, or null before the first.
     */
    public AMapLocation getLastKnownLocation() {
        return mLast;
    }

    public void onDestroy() {
        stopLocation();
        mListeners.clear();
    }

    private AMapLocation makeFix() {
        LatLng p = sPosition;
        AMapLocation fix = new AMapLocation("lbs");
        fix.setErrorCode(0);
        fix.setLatitude(p.latitude);
        fix.setLongitude(p.longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        fix.setAccuracy(ACCURACY_M);
        if (mLast != null) {
            float d = mLast.distanceTo(fix);
            long dtNanos = fix.getElapsedRealtimeNanos() - mLast.getElapsedRealtimeNanos();
            fix.setSpeed(dtNanos > 0 ? (float) (d * 1e9 / dtNanos) : 0f);
            float bearing = d > 0 ? mLast.bearingTo(fix) : mLast.getBearing();
            fix.setBearing(bearing < 0 ? bearing + 360 : bearing);
        }
        if (mOption.isNeedAddress()) {
            PoiItem nearest = HeldPlaces.byDistance(p.latitude, p.longitude).get(0);
            if (nearest.getDistance() <= HeldPlaces.AREA_RADIUS_M) {
                fix.setProvince(nearest.getProvinceName());
                fix.setCity(nearest.getCityName());
                fix.setDistrict(nearest.getAdName());
                fix.setAdCode(nearest.getAdCode());
                fix.setAddress(HeldPlaces.formatAddress(nearest));
            }
        }
        return fix;
    }
}
