package com.amap.api.trace;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap SDK's LBSTraceClient (track correction): the corrected track is the input
 * points themselves, its distance their real summed length, and the waiting time the seconds
 * spent between points closer than 1 m/s apart. Answers come on the main looper; a client that is
 * destroyed first answers nothing.
 */
public class LBSTraceClient {

    public static final int TYPE_AMAP = 1;
    /** Below this speed (m/s) between two points the car counts as waiting. */
    private static final double WAITING_SPEED_MPS = 1.0;

    private static LBSTraceClient sInstance;

    public static synchronized LBSTraceClient getInstance(Context context) {
        if (sInstance == null) sInstance = new LBSTraceClient();
        return sInstance;
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mDestroyed;

    private LBSTraceClient() {
    }

    /**
     * Answers onTraceProcessing then onFinished, or onRequestFailed for fewer than two points.
     * coordinateType is accepted as given; points are taken as AMap coordinates.
     */
    public void queryProcessedTrace(final int lineID, List<TraceLocation> locations, int coordinateType,
                                    final TraceListener listener) {
        final List<TraceLocation> points = new ArrayList<>(locations);
        if (points.size() < 2) {
            post(new Runnable() {
                @Override
                public void run() {
                    listener.onRequestFailed(lineID, "a track needs at least two points");
                }
            });
            return;
        }
        final List<LatLng> line = new ArrayList<>();
        double distance = 0;
        double waitingMs = 0;
        for (int i = 0; i < points.size(); i++) {
            TraceLocation p = points.get(i);
            line.add(new LatLng(p.getLatitude(), p.getLongitude()));
            if (i == 0) continue;
            float d = AMapUtils.calculateLineDistance(line.get(i - 1), line.get(i));
            long dt = p.getTime() - points.get(i - 1).getTime();
            distance += d;
            if (dt > 0 && d * 1000.0 / dt < WAITING_SPEED_MPS) waitingMs += dt;
        }
        final int metres = (int) Math.round(distance);
        final int waitingSeconds = (int) Math.round(waitingMs / 1000);
        post(new Runnable() {
            @Override
            public void run() {
                listener.onTraceProcessing(lineID, 0, line);
            }
        });
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFinished(lineID, line, metres, waitingSeconds);
            }
        });
    }

    /**
     * The stand-in records no track of its own (startTrace is not offered), so there is nothing
     * to stop.
     */
    public void stopTrace() {
    }

    /**
     * Drops pending answers; the next getInstance makes a new client.
     */
    public void destroy() {
        mDestroyed = true;
        mHandler.removeCallbacksAndMessages(null);
        synchronized (LBSTraceClient.class) {
            if (sInstance == this) sInstance = null;
        }
    }

    private void post(final Runnable r) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!mDestroyed) r.run();
            }
        });
    }
}
