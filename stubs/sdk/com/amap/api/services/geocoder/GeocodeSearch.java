package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.HeldPlaces;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the AMap search SDK's GeocodeSearch (reverse geocoding only): describes a point by
 * the stand-in's held places (HeldPlaces). The places within the query radius are listed, nearest
 * first, or the nearest one when none is; the area names and address come from the nearest place
 * when it lies within HeldPlaces.AREA_RADIUS_M, else they are empty.
 */
public class GeocodeSearch {

    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);
    }

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener mListener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        mListener = listener;
    }

    /**
     * Answers the listener on the main looper with code 1000, or null and 1901 without a point.
     */
    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final OnGeocodeSearchListener listener = mListener;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) return;
                try {
                    listener.onRegeocodeSearched(new RegeocodeResult(query, getFromLocation(query)),
                            AMapException.CODE_AMAP_SUCCESS);
                } catch (AMapException e) {
                    listener.onRegeocodeSearched(null, e.getErrorCode());
                }
            }
        });
    }

    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        LatLonPoint point = query == null ? null : query.getPoint();
        if (point == null) {
            throw new AMapException("no point to describe", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        }
        List<PoiItem> sorted = HeldPlaces.byDistance(point.getLatitude(), point.getLongitude());
        List<PoiItem> pois = new ArrayList<>();
        for (PoiItem item : sorted) {
            if (item.getDistance() <= query.getRadius()) pois.add(item);
        }
        PoiItem nearest = sorted.get(0);
        if (pois.isEmpty()) pois.add(nearest);
        if (nearest.getDistance() > HeldPlaces.AREA_RADIUS_M) {
            return new RegeocodeAddress("", "", "", "", "", pois);
        }
        return new RegeocodeAddress(HeldPlaces.formatAddress(nearest), nearest.getProvinceName(),
                nearest.getCityName(), nearest.getAdName(), nearest.getAdCode(), pois);
    }
}
