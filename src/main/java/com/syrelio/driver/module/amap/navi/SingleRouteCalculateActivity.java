/*
 * Started through actionStart, which packs both points as intent extras; onCreate binds the
 * navigation view and fills sList and eList from them. The route is requested only in the
 * navigator's init callback. After that the base class speaks the route and starts driving, while
 * this class also writes what is left into mTvRemain on each update.
 */
package com.syrelio.driver.module.amap.navi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.model.NaviInfo;
import com.syrelio.driver.R;
import com.syrelio.driver.module.amap.assist.MapUtils;

/**
 * In-app navigation along one route from "ORIGIN" to "DEST", showing and speaking what is left.
 */
public class SingleRouteCalculateActivity extends BaseNaviActivity {

    private TextView mTvRemain;

    public static void actionStart(Context context, LatLng originLatLng, LatLng destLatLng) {
        Intent intent = new Intent(context, SingleRouteCalculateActivity.class);
        intent.putExtra("ORIGIN", originLatLng);
        intent.putExtra("DEST", destLatLng);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_navi);

        mAMapNaviView = (com.amap.api.navi.AMapNaviView) findViewById(R.id.navi_view);
        // The view needs the saved state here; the base class forwards the later resume, pause and
        // destroy calls because mAMapNaviView is now set.
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        mTvRemain = (TextView) findViewById(R.id.tv_navi_remain);
        // Exit only finishes the activity; onDestroy in the base class stops navigation and
        // removes the listener.
        findViewById(R.id.tv_navi_exit).setOnClickListener(v -> finish());

        LatLng origin = getIntent().getParcelableExtra("ORIGIN");
        LatLng dest = getIntent().getParcelableExtra("DEST");
        if (origin != null) {
            sList.add(MapUtils.convertToNavi(origin));
        }
        // A missing destination only shows a toast; eList stays empty and the route request still
        // runs later.
        if (dest != null) {
            eList.add(MapUtils.convertToNavi(dest));
        } else {
            toast("未获取到导航目的地坐标");
        }
    }

    /**
     * The route is calculated once the navigator is ready; without an origin it starts from the
     * device position.
     */
    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        int strategy = 0;
        try {
            // If the conversion throws, strategy stays 0.
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sList.isEmpty()) {
            mAMapNavi.calculateDriveRoute(eList, mWayPointList, strategy);
        } else {
            mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);
        }
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
        // The base call speaks the whole route and starts navigation before the remaining text is
        // first shown.
        super.onCalculateRouteSuccess(routeIds);
        showRemain(mAMapNavi.getNaviInfo());
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
        super.onNaviInfoUpdate(naviInfo);
        showRemain(naviInfo);
    }

    @Override
    public void onArriveDestination() {
        super.onArriveDestination();
        mTvRemain.setText("已到达目的地");
    }

    private void showRemain(NaviInfo naviInfo) {
        if (naviInfo != null) {
            // For example, 2500 m and 330 s left show "剩余2.5公里 · 约6分钟", because 330 / 60 = 5.5
            // rounds to 6.
            mTvRemain.setText("剩余" + distanceText(naviInfo.getPathRetainDistance())
                    + " · 约" + timeText(naviInfo.getPathRetainTime()));
        }
    }
}
