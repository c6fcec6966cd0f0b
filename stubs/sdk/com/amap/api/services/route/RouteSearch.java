package com.amap.api.services.route;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's RouteSearch (driving only): the route is the straight line
 * from the start through any passed-by points to the target, with its real length and a time at a
 * fixed average speed. Asynchronous answers come on the main looper.
 */
public class RouteSearch {

    /** Average driving speed used for route times, metres per second (30 km/h). */
    public static final double AVERAGE_SPEED_MPS = 30 / 3.6;

    public static final int DrivingDefault = 0;
    public static final int DRIVING_SINGLE_DEFAULT = 0;

    public interface OnRouteSearchListener {
        void onDriveRouteSearched(DriveRouteResult result, int rCode);
    }

    public static class FromAndTo {
        private final LatLonPoint from;
        private final LatLonPoint to;

        public FromAndTo(LatLonPoint from, LatLonPoint to) {
            this.from = from;
            this.to = to;
        }

        public LatLonPoint getFrom() {
            return from;
        }

        public LatLonPoint getTo() {
            return to;
        }
    }

    public static class DriveRouteQuery {
        private final FromAndTo fromAndTo;
        private final int mode;
        private final List<LatLonPoint> passedByPoints;

        /**
         * avoidpolygons and avoidRoad are accepted and not used by the straight-line route.
         */
        public DriveRouteQuery(FromAndTo fromAndTo, int mode, List<LatLonPoint> passedByPoints,
                               List<List<LatLonPoint>> avoidpolygons, String avoidRoad) {
            this.fromAndTo = fromAndTo;
            this.mode = mode;
            this.passedByPoints = passedByPoints;
        }

        public FromAndTo getFromAndTo() {
            return fromAndTo;
        }

        public int getMode() {
            return mode;
        }

        public List<LatLonPoint> getPassedByPoints() {
            return passedByPoints;
        }
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnRouteSearchListener mListener;

    public RouteSearch(Context context) {
    }

    public void setRouteSearchListener(OnRouteSearchListener listener) {
        mListener = listener;
    }

    /**
     * Answers the listener on the main looper with code 1000, or null and 1901 for a query without
     * both ends.
     */
    public void calculateDriveRouteAsyn(final DriveRouteQuery query) {
        final OnRouteSearchListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                try {
                    listener.onDriveRouteSearched(calculateDriveRoute(query), AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onDriveRouteSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public DriveRouteResult calculateDriveRoute(DriveRouteQuery query) throws AMapException {
        FromAndTo ft = query == null ? null : query.getFromAndTo();
        if (ft == null || ft.getFrom() == null || ft.getTo() == null) {
            throw new AMapException("route needs a start and a target", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<LatLonPoint> points = new ArrayList<>();
        points.add(ft.getFrom());
        if (query.getPassedByPoints() != null) points.addAll(query.getPassedByPoints());
        points.add(ft.getTo());

        List<DriveStep> steps = new ArrayList<>();
        float total = 0;
        for (int i = 1; i < points.size(); i++) {
            LatLonPoint a = points.get(i - 1);
            LatLonPoint b = points.get(i);
            float d = AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                    new LatLng(b.getLatitude(), b.getLongitude()));
            steps.add(new DriveStep(Arrays.asList(a, b), d, (float) (d / AVERAGE_SPEED_MPS)));
            total += d;
        }
        DrivePath path = new DrivePath(steps, total, Math.round(total / AVERAGE_SPEED_MPS));
        return new DriveRouteResult(query, Collections.singletonList(path));
    }
}
