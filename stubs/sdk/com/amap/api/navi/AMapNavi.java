package com.amap.api.navi;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.route.RouteSearch;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the AMap navigation SDK's AMapNavi (one instance until destroy). A route is the
 * straight line from the start through the waypoints to the end, timed at
 * RouteSearch.AVERAGE_SPEED_MPS. Every second on the main looper, while navigating, listeners get
 * the car's location and the NaviInfo left: with NAVI_TYPE_EMULATOR the car drives the route at
 * the emulator speed; with NAVI_TYPE_GPS it is the device position (AMapLocationClient.setPosition)
 * and the route is done once the car is within ARRIVE_M of the end. Aimless (cruise) mode reports
 * the device position only. All callbacks come on the main looper.
 */
public class AMapNavi {

    public static final int NAVI_TYPE_GPS = 1;
    public static final int NAVI_TYPE_EMULATOR = 2;
    /** onCalculateRouteFailure code for a request without a destination. */
    public static final int ERROR_NO_DESTINATION = 6;
    public static final float ARRIVE_M = 20;
    private static final long TICK_MS = 1000;

    private static AMapNavi sInstance;

    public static synchronized AMapNavi getInstance(Context context) {
        if (sInstance == null) sInstance = new AMapNavi();
        return sInstance;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AMapNaviListener> mListeners = new CopyOnWriteArrayList<>();
    private int mEmulatorSpeedKmh = 60;
    private List<NaviLatLng> mRoute;
    private float mRouteLength;
    private int mRouteId;
    private NaviInfo mNaviInfo;
    private boolean mNavigating;
    private boolean mAimless;
    private int mNaviType;
    private float mTravelled;
    private int mNextIndex;
    private NaviLatLng mLastCoord;
    private float mLastBearing;

    private AMapNavi() {
    }

    /**
     * Adds a listener; it is told onInitNaviSuccess (posted).
     */
    public void addAMapNaviListener(final AMapNaviListener listener) {
        if (listener == null || mListeners.contains(listener)) return;
        mListeners.add(listener);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mListeners.contains(listener)) listener.onInitNaviSuccess();
            }
        });
    }

    public void removeAMapNaviListener(AMapNaviListener listener) {
        mListeners.remove(listener);
    }

    /**
     * km/h of the emulated car.
     */
    public void setEmulatorNaviSpeed(int speedKmh) {
        mEmulatorSpeedKmh = Math.max(1, speedKmh);
    }

    /**
     * The strategy as bit flags (1 avoid congestion, 2 avoid highways, 4 avoid tolls, 8 prefer
     * highways, 16 several routes). Avoiding and preferring highways together is refused.
     */
    public int strategyConvert(boolean avoidCongestion, boolean avoidHighway, boolean avoidCost,
                               boolean prioritiseHighway, boolean multipleRoute) {
        if (avoidHighway && prioritiseHighway) {
            throw new IllegalArgumentException("cannot both avoid and prefer highways");
        }
        return (avoidCongestion ? 1 : 0) | (avoidHighway ? 2 : 0) | (avoidCost ? 4 : 0)
                | (prioritiseHighway ? 8 : 0) | (multipleRoute ? 16 : 0);
    }

    /**
     * From the device position (AMapLocationClient.getPosition()).
     */
    public boolean calculateDriveRoute(List<NaviLatLng> to, List<NaviLatLng> wayPoints, int strategy) {
        LatLng p = AMapLocationClient.getPosition();
        List<NaviLatLng> from = new ArrayList<>();
        from.add(new NaviLatLng(p.latitude, p.longitude));
        return calculateDriveRoute(from, to, wayPoints, strategy);
    }

    /**
     * Uses the first start and first end point; wayPoints may be null. The result is posted:
     * onCalculateRouteSuccess with the new route id, or onCalculateRouteFailure.
     */
    public boolean calculateDriveRoute(List<NaviLatLng> from, List<NaviLatLng> to,
                                       List<NaviLatLng> wayPoints, int strategy) {
        if (to == null || to.isEmpty()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (AMapNaviListener l : mListeners) l.onCalculateRouteFailure(ERROR_NO_DESTINATION);
                }
            });
            return false;
        }
        if (from == null || from.isEmpty()) return calculateDriveRoute(to, wayPoints, strategy);
        List<NaviLatLng> route = new ArrayList<>();
        route.add(from.get(0));
        if (wayPoints != null) route.addAll(wayPoints);
        route.add(to.get(0));
        mRoute = route;
        mRouteLength = 0;
        for (int i = 1; i < route.size(); i++) mRouteLength += distance(route.get(i - 1), route.get(i));
        mNaviInfo = new NaviInfo(Math.round(mRouteLength), (int) Math.round(mRouteLength / RouteSearch.AVERAGE_SPEED_MPS));
        final int[] ids = {++mRouteId};
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : mListeners) l.onCalculateRouteSuccess(ids);
            }
        });
        return true;
    }

    /**
     * What is left of the last calculated route, null before one.
     */
    public NaviInfo getNaviInfo() {
        return mNaviInfo;
    }

    /**
     * Starts driving the last calculated route; false without one.
     */
    public boolean startNavi(final int naviType) {
        if (mRoute == null) return false;
        mNaviType = naviType;
        mNavigating = true;
        mTravelled = 0;
        mNextIndex = 1;
        mLastCoord = null;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AMapNaviListener l : mListeners) l.onStartNavi(naviType);
            }
        });
        restartTicks();
        return true;
    }

    public void stopNavi() {
        mNavigating = false;
        if (!mAimless) mHandler.removeCallbacks(mTick);
    }

    /**
     * Cruise without a route: the device position is reported every second.
     */
    public void startAimlessMode(int mode) {
        mAimless = true;
        restartTicks();
    }

    public void stopAimlessMode() {
        mAimless = false;
        if (!mNavigating) mHandler.removeCallbacks(mTick);
    }

    /**
     * Stops everything and drops the listeners; the next getInstance makes a new navigator.
     */
    public void destroy() {
        mNavigating = false;
        mAimless = false;
        mHandler.removeCallbacksAndMessages(null);
        mListeners.clear();
        mRoute = null;
        mNaviInfo = null;
        synchronized (AMapNavi.class) {
            if (sInstance == this) sInstance = null;
        }
    }

    /**
     * The first report comes one tick after starting.
     */
    private void restartTicks() {
        mHandler.removeCallbacks(mTick);
        mHandler.postDelayed(mTick, TICK_MS);
    }

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            if (!mNavigating && !mAimless) return;
            boolean emulate = mNavigating && mNaviType == NAVI_TYPE_EMULATOR;
            NaviLatLng coord;
            if (emulate) {
                mTravelled = Math.min(mRouteLength, mTravelled + mEmulatorSpeedKmh / 3.6f * TICK_MS / 1000f);
                coord = pointAlong(mTravelled);
            } else {
                LatLng p = AMapLocationClient.getPosition();
                coord = new NaviLatLng(p.latitude, p.longitude);
            }
            float moved = mLastCoord == null ? 0 : distance(mLastCoord, coord);
            if (moved > 0) mLastBearing = bearing(mLastCoord, coord);
            mLastCoord = coord;
            AMapNaviLocation location = new AMapNaviLocation(coord, mLastBearing,
                    moved * 3.6f * 1000f / TICK_MS, System.currentTimeMillis());
            for (AMapNaviListener l : mListeners) l.onLocationChange(location);

            if (mNavigating) {
                float left = emulate ? mRouteLength - mTravelled : remainingFrom(coord);
                double speed = emulate ? mEmulatorSpeedKmh / 3.6 : RouteSearch.AVERAGE_SPEED_MPS;
                mNaviInfo = new NaviInfo(Math.round(left), (int) Math.round(left / speed));
                for (AMapNaviListener l : mListeners) l.onNaviInfoUpdate(mNaviInfo);
                boolean arrived = emulate ? mTravelled >= mRouteLength
                        : mNextIndex == mRoute.size() - 1 && left <= ARRIVE_M;
                if (arrived) {
                    mNavigating = false;
                    for (AMapNaviListener l : mListeners) l.onArriveDestination();
                    if (emulate) for (AMapNaviListener l : mListeners) l.onEndEmulatorNavi();
                }
            }
            if (mNavigating || mAimless) mHandler.postDelayed(this, TICK_MS);
        }
    };

    /**
     * GPS mode: metres from the car to the next route point and on along the route; route points
     * within ARRIVE_M count as passed.
     */
    private float remainingFrom(NaviLatLng coord) {
        while (mNextIndex < mRoute.size() - 1 && distance(coord, mRoute.get(mNextIndex)) <= ARRIVE_M) mNextIndex++;
        float left = distance(coord, mRoute.get(mNextIndex));
        for (int i = mNextIndex + 1; i < mRoute.size(); i++) left += distance(mRoute.get(i - 1), mRoute.get(i));
        return left;
    }

    private NaviLatLng pointAlong(float metres) {
        for (int i = 1; i < mRoute.size(); i++) {
            NaviLatLng a = mRoute.get(i - 1);
            NaviLatLng b = mRoute.get(i);
            float d = distance(a, b);
            if (metres <= d && d > 0) {
                double t = metres / d;
                return new NaviLatLng(a.getLatitude() + (b.getLatitude() - a.getLatitude()) * t,
                        a.getLongitude() + (b.getLongitude() - a.getLongitude()) * t);
            }
            metres -= d;
        }
        return mRoute.get(mRoute.size() - 1);
    }

    private static float distance(NaviLatLng a, NaviLatLng b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }

    /**
     * Initial great-circle heading from a to b, degrees 0..360.
     */
    private static float bearing(NaviLatLng a, NaviLatLng b) {
        double lat1 = Math.toRadians(a.getLatitude());
        double lat2 = Math.toRadians(b.getLatitude());
        double dLng = Math.toRadians(b.getLongitude() - a.getLongitude());
        double y = Math.sin(dLng) * Math.cos(lat2);
        double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return (float) ((Math.toDegrees(Math.atan2(y, x)) + 360) % 360);
    }
}
