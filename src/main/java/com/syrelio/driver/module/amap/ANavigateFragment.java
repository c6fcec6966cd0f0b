/*
 * Runs the driver's turn-by-turn navigation map and a cruising mode, driven by the presenter
 * through the contract's View methods and by the navigation callbacks registered in initView.
 * navigate() stores one start and one end point, and onInitNaviSuccess() clears the map and asks
 * for a driving route; onCalculateRouteSuccess() then starts guidance. Navigation info and
 * location updates go out as MapEvent posts on the default EventBus. The isCycle flag, set by
 * cruise() and cleared in onDestroy(), makes the route callbacks do nothing. While it is set, each
 * location update moves a single car marker and recentres the camera.
 */
package com.syrelio.driver.module.amap;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.cynemex.utils.RxUtil;
import com.socks.library.KLog;
import com.syrelio.driver.R;
import com.syrelio.driver.data.entity.Car;
import com.syrelio.driver.data.user.UserRepository;
import com.syrelio.driver.event.MapEvent;
import com.syrelio.driver.module.amap.assist.MapUtils;
import com.syrelio.driver.module.amap.dagger.ANavigateModule;
import com.syrelio.driver.module.amap.dagger.DaggerANavigateComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscription;

public class ANavigateFragment extends ANavigateBaseFragment implements ANavigateContract.View{

    @BindView(R.id.navi_view)
    AMapNaviView mAMapNaviView;

    /**
     * Shared navigation engine fetched with the application context; onDestroy() stops both of its
     * modes and destroys it.
     */
    private AMapNavi mAMapNavi;

    @Inject
    ANavigatePresenter mPresenter;

    private AMap mAMap;
    private MapUtils mMapUtils;

    /**
     * Set by the first non-cruise onInitNaviSuccess(). Once set, navigate() and emulator()
     * recalculate at once; before that they only store state and wait for the engine callback.
     */
    private boolean mIsNaviInited;
    private boolean mEmulator;

    /**
     * Each list holds at most one point, rebuilt by navigate(); while either is empty,
     * onInitNaviSuccess() returns before calculating.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();

    LatLng mOrderOrigin;
    LatLng mOrderDest;
    LatLng mNaviOrigin;
    LatLng mNaviDest;

    @Inject
    UserRepository mUserRepository;

    private  int mTop;
    private  int mBottom;

    private boolean isCycle;
    /**
     * Last bearing from onLocationChange(), reused by cruise() so the car marker keeps its
     * heading.
     */
    private float curAngle;

    /**
     * Holds only the lock-mode restore timer, so it can be cancelled on the next mode change or in
     * onDestroyView().
     */
    private Subscription mSubscribe;

    public static ANavigateFragment newInstance() {
        return new ANavigateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_anavigate, container, false);
        // Binding must come before initView(), which uses mAMapNaviView; mPresenter was already
        // injected in onAttach(), which runs before onCreateView().
        ButterKnife.bind(this, mView);
        mMapUtils = new MapUtils();
        initView(savedInstanceState);
        mPresenter.onCreate();
        return mView;
    }

    private void initView(Bundle savedInstanceState) {
        mAMapNavi = AMapNavi.getInstance(getContext().getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
        mAMapNavi.setEmulatorNaviSpeed(100);

        // The navi view needs the saved state here; its resume, pause and destroy calls are
        // forwarded from the matching fragment callbacks below.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        // The map is fetched from the current navigation view on every initView call.
        mAMap = mAMapNaviView.getMap();
        MapUtils.setNaviOptions(getContext(), mAMap, mAMapNaviView, mUserRepository);
        mAMapNaviView.setNaviMode(1);
        mAMapNaviView.setTrafficLine(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerANavigateComponent.builder()
                .appComponent(getAppComponent())
                .aNavigateModule(new ANavigateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAMapNaviView.onResume();
        // Presenter subscriptions live only between resume and pause, paired with unsubscribe() in
        // onPause().
        mPresenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        mAMapNaviView.onPause();
        mPresenter.unsubscribe();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels a pending lock-restore timer so recoverLockMode() is not called on a view that
        // is being destroyed.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            mSubscribe.unsubscribe();
        }
        mAMapNaviView.onDestroy();
        mPresenter.onDestory();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared before stopping the engine so cruise-only handling in the callbacks no longer
        // applies.
        isCycle = false;
        mAMapNavi.stopAimlessMode();
        mAMapNavi.stopNavi();
        mAMapNavi.destroy();
    }

    @Override
    public void showTrafficLine(boolean showTrafficLine) {
        // Reads the current options and writes them back, so only the two traffic settings change.
        AMapNaviViewOptions options = mAMapNaviView.getViewOptions();
        options.setTrafficLine(showTrafficLine);
        options.setTrafficInfoUpdateEnabled(showTrafficLine);
        mAMapNaviView.setViewOptions(options);
    }

    @Override
    public void setMapPadding(int top, int bottom) {
        mTop = top;
        mBottom = bottom;
    }

    @Override
    public void locate(LatLng center) {
        if (center != null) {
            mAMap.animateCamera(CameraUpdateFactory.changeLatLng(center));
        }
    }

    @Override
    public void calculateRoute(LatLng origin, LatLng dest) {

    }

    @Override
    public void navigate(LatLng origin, LatLng dest) {
        // Recalculates only when the destination changes, by exact coordinate comparison. For
        // example, navigate(A,B) then navigate(C,B) keeps origin A, while navigate(C,D) rebuilds
        // the lists as [C] and [D]. Both arguments must be non-null.
        if (mNaviDest == null || mNaviDest.latitude != dest.latitude ||
                mNaviDest.longitude != dest.longitude) {
            sList.clear();
            eList.clear();
            mNaviOrigin = origin;
            mNaviDest = dest;
            sList.add(new NaviLatLng(mNaviOrigin.latitude, mNaviOrigin.longitude));
            eList.add(new NaviLatLng(mNaviDest.latitude, mNaviDest.longitude));

            // If the engine is not ready yet, its later onInitNaviSuccess() callback picks up the
            // stored lists.
            if (mIsNaviInited) {
                onInitNaviSuccess();
            }
        }
    }

    @Override
    public void setOrderPoint(LatLng origin, LatLng dest) {
        mOrderOrigin = origin;
        mOrderDest = dest;
    }

    @Override
    public void postNaviInfo(NaviInfo naviInfo) {
        if (naviInfo != null) {
            // Null info is dropped; otherwise it is wrapped with event code 202 for EventBus
            // subscribers.
            EventBus.getDefault().post(new MapEvent(202, naviInfo));
        }
    }

    @Override
    public void emulator(boolean emulator) {
        mEmulator = emulator;
        // Restarts route calculation through onInitNaviSuccess() once the engine is ready; that
        // method does nothing in cruise mode.
        if (mIsNaviInited) {
            onInitNaviSuccess();
        }
    }

    @Override
    public void cruise(LatLng latLng) {
        // Set first, so route callbacks triggered by stopping navigation are ignored.
        isCycle = true;
        mAMapNavi.stopNavi();
        mAMap.clear();
        mAMapNavi.startAimlessMode(3);
        mMapUtils.removeCars();

        Car car = new Car();
        // Uses the same id and icon as onLocationChange(), so the marker placed here and the one
        // moved on updates are built alike.
        car.setId("10000");
        car.setLat(latLng.latitude);
        car.setLng(latLng.longitude);
        car.setAngle(curAngle);
        car.setResId(R.drawable.map_icon_car);

        mMapUtils.moveCar(car, mAMap);
        // After an 800 ms delay the camera animates over 800 ms to the point at zoom 15, with tilt
        // and bearing 0.
        Observable.timer(800, TimeUnit.MILLISECONDS)
                .compose(RxUtil.applySchedulers())
                .subscribe(aLong -> {
                    mAMap.animateCamera(CameraUpdateFactory
                                    .newCameraPosition(new CameraPosition(latLng, 15, 0, 0)),
                    800, null);
                }, throwable -> KLog.e(throwable));

    }

    @Override
    public void showOrigin(LatLng origin) {
        if (origin != null) {
            MapUtils.setOriginMarker(getContext(), origin, mAMap);
        }
    }

    @Override
    public void showDest(LatLng dest) {
        if (dest != null) {
            MapUtils.setEndMarker(getContext(), dest, mAMap);
        }
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        // In cruise mode the whole body is skipped, so mIsNaviInited stays unchanged.
        if (!isCycle) {
            mIsNaviInited = true;
            if (sList.isEmpty() || eList.isEmpty()) {
                return;
            }
            // Clears markers and stops any current guidance before the new calculation, then posts
            // event code 201.
            mAMap.clear();
            mAMapNavi.stopNavi();
            EventBus.getDefault().post(new MapEvent(201));
            // Strategy stays 0 if strategyConvert throws; all five preference flags are passed as
            // false.
            int strategy = 0;
            try {
                strategy = mAMapNavi.strategyConvert(false, false, false, false, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Passes no waypoints; the result arrives in onCalculateRouteSuccess().
            mAMapNavi.calculateDriveRoute(sList, eList, null, strategy);
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] ints) {
        super.onCalculateRouteSuccess(ints);
        if (!isCycle) {
            // Posts the route's initial info before guidance starts with type 1.
            postNaviInfo(mAMapNavi.getNaviInfo());
            if (mEmulator) {
            }
            int naviType = 1;
            mAMapNavi.startNavi(naviType);
        }
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        if (!isCycle) {
            postNaviInfo(naviInfo);
        }
    }

    @Override
    public void onLocationChange(AMapNaviLocation aMapNaviLocation) {
        super.onLocationChange(aMapNaviLocation);
        // Logs the position as "latitude,longitude".
        KLog.i(aMapNaviLocation.getCoord().getLatitude() + "," + aMapNaviLocation.getCoord().getLongitude());
        // Bearing and event code 203 are recorded in both modes; only cruise mode moves the marker
        // and camera.
        curAngle = aMapNaviLocation.getBearing();
        EventBus.getDefault().post(new MapEvent(203, aMapNaviLocation));
        if (isCycle) {
            LatLng location = new LatLng(aMapNaviLocation.getCoord().getLatitude(),
                    aMapNaviLocation.getCoord().getLongitude());
            Car car = new Car();
            car.setId("10000");
            car.setLat(location.latitude);
            car.setLng(location.longitude);
            car.setAngle(curAngle);
            car.setResId(R.drawable.map_icon_car);
            mMapUtils.moveCar(car, mAMap);
            // The camera follows every update with the same zoom 15, flat view and 800 ms
            // animation used by cruise().
            mAMap.animateCamera(CameraUpdateFactory
                                    .newCameraPosition(new CameraPosition(location, 15, 0, 0)),
                    800, null);
        }
    }

    @Override
    public void onNaviMapMode(int isLock) {
        // In mode 1, restore the locked camera after 5 seconds
        if (isLock == 1) {
            // Cancels the earlier timer so only one restore is pending; each switch to mode 1
            // restarts the 5-second countdown, and other values leave a pending timer running.
            if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
                mSubscribe.unsubscribe();
            }
            mSubscribe = Observable.timer(5, TimeUnit.SECONDS)
                    .compose(RxUtil.applySchedulers())
                    .subscribe(aLong -> mAMapNaviView.recoverLockMode(),
                            throwable -> KLog.e(throwable));
        }
    }
}
