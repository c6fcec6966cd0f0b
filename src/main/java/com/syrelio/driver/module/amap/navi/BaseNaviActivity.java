package com.syrelio.driver.module.amap.navi;

import android.content.Intent;
import android.os.Bundle;

import com.amap.api.navi.AMapNavi;
import com.amap.api.navi.AMapNaviListener;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewListener;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviLatLng;
import com.syrelio.driver.common.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Base of the full-screen navigation screens. It joins the app-wide navigator in onCreate;
 * subclasses set the layout, bind mAMapNaviView and fill sList / eList. Once a route is
 * calculated it starts navigating from the device position and speaks the whole distance and
 * time, then the distance and time left at each whole kilometre, and the arrival.
 */
public class BaseNaviActivity extends BaseActivity implements AMapNaviListener, AMapNaviViewListener {

    protected AMapNaviView mAMapNaviView;
    protected AMapNavi mAMapNavi;
    protected TTSController mTtsManager;

    /**
     * Start and end points of the route, at most one each.
     */
    protected final List<NaviLatLng> sList = new ArrayList<>();
    protected final List<NaviLatLng> eList = new ArrayList<>();
    protected List<NaviLatLng> mWayPointList = new ArrayList<>();

    /**
     * Whole kilometres left when distance was last spoken; -1 before the route is known.
     */
    private int mSpokenKm = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTtsManager = TTSController.getInstance(getApplicationContext());
        mTtsManager.init();
        mAMapNavi = AMapNavi.getInstance(getApplicationContext());
        mAMapNavi.addAMapNaviListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mAMapNaviView != null) {
            mAMapNaviView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mAMapNaviView != null) {
            mAMapNaviView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mAMapNaviView != null) {
            mAMapNaviView.onDestroy();
        }
        mAMapNavi.stopNavi();
        mAMapNavi.removeAMapNaviListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * "2.5公里" for 2500 m.
     */
    protected static String distanceText(int metres) {
        return new DecimalFormat("#.#").format(metres / 1000.0) + "公里";
    }

    /**
     * Whole minutes, at least 1.
     */
    protected static String timeText(int seconds) {
        return Math.max(1, Math.round(seconds / 60f)) + "分钟";
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        NaviInfo naviInfo = mAMapNavi.getNaviInfo();
        if (naviInfo != null) {
            mSpokenKm = naviInfo.getPathRetainDistance() / 1000;
            mTtsManager.startSpeaking("开始导航，全程" + distanceText(naviInfo.getPathRetainDistance())
                    + "，预计" + timeText(naviInfo.getPathRetainTime()));
        }
        mAMapNavi.startNavi(AMapNavi.NAVI_TYPE_GPS);
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
        toast("路线规划失败");
    }

    @Override
    public void onStartNavi(int naviType) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        int km = naviInfo.getPathRetainDistance() / 1000;
        if (mSpokenKm >= 0 && km < mSpokenKm && km >= 1) {
            mTtsManager.startSpeaking("剩余" + distanceText(naviInfo.getPathRetainDistance())
                    + "，预计" + timeText(naviInfo.getPathRetainTime()));
        }
        mSpokenKm = km;
    }

    @Override
    public void onArriveDestination() {
        mTtsManager.startSpeaking("已到达目的地，本次导航结束");
    }

    @Override
    public void onEndEmulatorNavi() {
    }

    @Override
    public void onNaviViewLoaded() {
    }

    @Override
    public void onNaviMapMode(int isLock) {
    }
}
