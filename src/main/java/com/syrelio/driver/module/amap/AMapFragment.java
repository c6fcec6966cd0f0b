/*
 * Map fragment that reacts to MapEvent messages from EventBus by drawing markers, moving the
 * camera, or asking the presenter for a driving route. A route search goes through AMapPresenter,
 * which calls back routeShow(); addToMap() draws only once both the map has loaded and a route
 * result exists, so either event may come first. The fields mStartPoint, mEndPoint, typeTime, top
 * and bottom, which events set, are read later in addToMap(). Dagger injection happens in
 * onAttach, before onCreateView registers for events, and onDestroyView unregisters and releases
 * the map.
 */
package com.syrelio.driver.module.amap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.cynemex.utils.RxUtil;
import com.syrelio.driver.R;
import com.syrelio.driver.common.BaseFragment;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.assist.DrivingRouteOverlay;
import com.syrelio.driver.module.amap.assist.MapUtils;
import com.syrelio.driver.module.amap.dagger.AMapModule;
import com.syrelio.driver.module.amap.dagger.DaggerAMapComponent;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;

public class AMapFragment extends BaseFragment implements AMapContract.View {

    /**
     * Padding in pixels around the bounds that the camera fits to; top and bottom may add more
     * from event type 5.
     */
    private static final int DefaultPadding = 80;

    @Inject
    AMapPresenter mAMapPresenter;

    @BindView(R.id.map_view)
    MapView mMapView;
    private AMap mAMap;
    private LatLonPoint mStartPoint;
    private LatLonPoint mEndPoint;
    private DriveRouteResult mDriveRouteResult;
    /**
     * Set by the map-loaded callback; until then addToMap() does nothing.
     */
    private boolean mIsMapLoaded;
    private Subscription mTimerSubscription;
    /**
     * Chooses the marker icons in addToMap(); values 1, 3 and 4 use the car icon at the start,
     * while any other value, including this default of 2, uses start and end pins.
     */
    private int typeTime= 2;
    private int driverType=2;
    /**
     * Extra top and bottom camera padding, set by event type 5, added to DefaultPadding when the
     * route is framed.
     */
    private int top;
    private int bottom;

    public static AMapFragment newInstance(){
        return new AMapFragment();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_amap, container, false);
        ButterKnife.bind(this, mView);
        initMap(savedInstanceState);
        // Registration happens after the map is set up, so handlers never run against an unbound
        // mMapView; it is undone in onDestroyView.
        EventBus.getDefault().register(this);
        return mView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Runs before onCreateView, so mAMapPresenter is injected before any event can trigger a
        // route search.
        DaggerAMapComponent.builder()
                .appComponent(getAppComponent())
                .aMapModule(new AMapModule(this))
                .build().inject(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapEvent(MapEvent mapEvent) {
        switch (mapEvent.type) {
            // Route request: both points must be present; obj3 and obj4 are unboxed to int for
            // icon choice and driver type, then the search starts.
            case 3:
                if (mapEvent.obj1!=null && mapEvent.obj2!=null){
                    LatLng start = (LatLng) mapEvent.obj1;
                    LatLng end = (LatLng) mapEvent.obj2;
                    typeTime = (int) mapEvent.obj3;
                    driverType = (int) mapEvent.obj4;
                    mStartPoint = new LatLonPoint(start.latitude, start.longitude);
                    mEndPoint = new LatLonPoint(end.latitude, end.longitude);
                    calculateDriverRoute();
                }
                break;
            // Frames two points with 80 px padding on every side over 500 ms, without drawing
            // anything; no null check on the points.
            case 1: {
                LatLng start = (LatLng) mapEvent.obj1;
                LatLng end = (LatLng) mapEvent.obj2;
                LatLngBounds.Builder builder = new LatLngBounds.Builder();
                builder.include(start);
                builder.include(end);
                mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(),80, 80, 80, 80), 500, null);
                break;
            }
            // Drops an origin marker at the point and zooms there.
            case 6:
                if (mapEvent.obj1 != null) {
                    pointAddToMapCenter((LatLng) mapEvent.obj1);
                }
                break;
            // obj3 is the extra bottom margin, added to the padding once the markers are placed.
            case 9:
                addOriginAndDest((LatLng) mapEvent.obj1, (LatLng) mapEvent.obj2,(int)mapEvent.obj3);
                break;
            // Stores the new padding and redraws the current route, if any, so the camera frames
            // it with the new margins.
            case 5:
                if (mapEvent.obj1 != null && mapEvent.obj2 != null){
                    top = (int) mapEvent.obj1;
                    bottom = (int) mapEvent.obj2;
                    addToMap();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Stops a pending delayed marker placement so it cannot touch the map after the view is
        // gone.
        if (mTimerSubscription != null) {
            mTimerSubscription.unsubscribe();
        }
        mMapView.onDestroy();
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initMap(Bundle savedInstanceState){
        // The MapView lifecycle call must come before getMap() and any listener setup.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                mIsMapLoaded = true;
                // Draws a route that arrived before the map finished loading.
                addToMap();
            }
        });

        mAMap.getUiSettings().setZoomControlsEnabled(false);
    }

    public void calculateDriverRoute() {
        // Does nothing until an event of type 3 has set both points.
        if (mStartPoint == null || mEndPoint == null) {
            return;
        }
        mAMapPresenter.routeSearch(mStartPoint, mEndPoint);
    }

    private void addToMap() {
        // Whichever of map load, routeShow or event type 5 comes last is the one that draws.
        if (!mIsMapLoaded || mDriveRouteResult == null) {
            return;
        }
        // Removes earlier markers and route lines so redraws do not stack up.
        mAMap.clear();

        LatLng origin = new LatLng(mDriveRouteResult.getStartPos().getLatitude(), mDriveRouteResult.getStartPos().getLongitude());
        LatLng dest = new LatLng(mDriveRouteResult.getTargetPos().getLatitude(), mDriveRouteResult.getTargetPos().getLongitude());
        Bitmap startBt;
        Bitmap endBt;
        if (typeTime == 1 || typeTime == 3 || typeTime == 4){
            startBt= BitmapFactory.decodeResource(getResources(), R.drawable.map_icon_car);
            endBt = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
        }else {
            startBt = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_qidian);
            endBt = BitmapFactory.decodeResource(getResources(), R.drawable.public_pic_zhongdian);
        }
        mAMap.addMarker(new MarkerOptions()
                .position(origin)
                .title("起点")
                .icon(BitmapDescriptorFactory.fromBitmap(startBt)));
        mAMap.addMarker(new MarkerOptions()
                .position(dest)
                .title("终点")
                .icon(BitmapDescriptorFactory.fromBitmap(endBt)));

        // Only the first path of the result is drawn.
        DrivePath drivePath = mDriveRouteResult.getPaths().get(0);
        DrivingRouteOverlay drivingRouteOverlay = new DrivingRouteOverlay(getContext(), mAMap, drivePath, mDriveRouteResult.getStartPos(), mDriveRouteResult.getTargetPos(), null);
        drivingRouteOverlay.setNodeIconVisibility(false);//设置节点marker是否显示
        drivingRouteOverlay.setIsColorfulline(false);//是否用颜色展示交通拥堵情况
        // Removing before adding keeps the overlay from being drawn twice.
        drivingRouteOverlay.removeFromMap();
        drivingRouteOverlay.addToMap();

        // Frames the requested points, not the result's positions; e.g. top 200 and bottom 300
        // give padding 80, 80, 280 and 380 with a 200 ms animation.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        builder.include(new LatLng(mStartPoint.getLatitude(), mStartPoint.getLongitude()));
        builder.include(new LatLng(mEndPoint.getLatitude(), mEndPoint.getLongitude()));
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBoundsRect(builder.build(), DefaultPadding,DefaultPadding, top+DefaultPadding, bottom+DefaultPadding), 200, null);
    }


    private void pointAddToMapCenter(LatLng latLng){
        if (latLng==null)
            return;
        // Zoom level 15 over 800 ms.
        MapUtils.setOriginMarker(getContext(), latLng, mAMap);
        mAMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15f), 800, null);
    }

    private void addOriginAndDest(final LatLng origin , final LatLng dest,final int margin){
        // The map is cleared at once, while the markers appear only after an 800 ms timer, on
        // whatever schedulers RxUtil.applySchedulers sets.
        mAMap.clear();
        mTimerSubscription = Observable.timer(800, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(new Action1() {
                    @Override
                    public void call(Object o) {
                        // A null origin places nothing; a null destination leaves just the origin
                        // marker without moving the camera.
                        if (origin == null)
                            return;
                        MapUtils.setOriginMarker(getContext(), origin, mAMap);
                        if (dest==null){
                            return;
                        }
                        MapUtils.setEndMarker(getContext(), dest, mAMap);

                        // Bottom padding is margin plus three paddings; e.g. margin 100 gives 100
                        // + 240 = 340.
                        MapUtils.moveTovisibleArea(mAMap, origin, dest, DefaultPadding, DefaultPadding, DefaultPadding,  margin + DefaultPadding * 3);
                    }
                });
    }



    @Override
    public void routeShow(DriveRouteResult result) {
        // The result is kept so later redraws (map load, event type 5) can reuse it.
        mDriveRouteResult = result;
        addToMap();
    }
}
