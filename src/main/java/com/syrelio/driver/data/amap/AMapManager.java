package com.syrelio.driver.data.amap;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RouteSearch;

import javax.inject.Inject;
import javax.inject.Singleton;

import rx.Observable;

/**
 * One location client for the whole app, started on creation, plus the reverse geocoding and
 * driving route searches as observables. The searches run where they are subscribed, so callers
 * move them off the main thread.
 */
@Singleton
public class AMapManager {

    private static final long LOCATION_INTERVAL = 2000;
    private static final float GEOCODE_RADIUS = 200;

    private final Context mContext;
    private AMapLocationClient mLocationClient;
    private AMapLocation mLastLocation;

    /**
     * Keeps the last good fix (error code 0); failed fixes leave it as it was.
     */
    private final AMapLocationListener mLocationListener = location -> {
        if (location != null && location.getErrorCode() == 0) {
            mLastLocation = location;
        }
    };

    @Inject
    public AMapManager(Context context) {
        mContext = context;
        getLocationClient();
    }

    /**
     * The shared client, started if it was stopped by finishLocation. Listeners added to it get
     * every fix.
     */
    public AMapLocationClient getLocationClient() {
        if (mLocationClient == null) {
            mLocationClient = new AMapLocationClient(mContext);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setInterval(LOCATION_INTERVAL);
            option.setNeedAddress(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(mLocationListener);
        }
        if (!mLocationClient.isStarted()) {
            mLocationClient.startLocation();
        }
        return mLocationClient;
    }

    /**
     * The last good fix, or the client's last fix when none was good yet; null before the first.
     */
    public AMapLocation getLastLocation() {
        if (mLastLocation != null) {
            return mLastLocation;
        }
        return mLocationClient == null ? null : mLocationClient.getLastKnownLocation();
    }

    /**
     * Stops the fixes; the last location stays readable and getLocationClient starts them again.
     */
    public void finishLocation() {
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * Describes a point: area names, address and the places nearby. Errors with the search's
     * AMapException.
     */
    public Observable<RegeocodeAddress> geocodeSearch(LatLng latLng) {
        return Observable.fromCallable(() -> {
            RegeocodeQuery query = new RegeocodeQuery(
                    new LatLonPoint(latLng.latitude, latLng.longitude), GEOCODE_RADIUS, GeocodeSearch.AMAP);
            return new GeocodeSearch(mContext).getFromLocation(query);
        });
    }

    /**
     * Driving route from origin to dest. Errors with the search's AMapException.
     */
    public Observable<DriveRouteResult> routeSearch(LatLonPoint origin, LatLonPoint dest) {
        return Observable.fromCallable(() -> {
            RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(origin, dest);
            RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(
                    fromAndTo, RouteSearch.DrivingDefault, null, null, "");
            return new RouteSearch(mContext).calculateDriveRoute(query);
        });
    }
}
