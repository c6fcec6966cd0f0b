/*
 * Guides the driver to one sign point and decides whether signing there is allowed. In onCreate,
 * getExtra reads the point from the intent and compares the straight-line distance from
 * SignState's position with the point's range to set isInPos. It plans a drive route when the
 * driver is outside that range. On every fix, onLocationChange updates isInPos as well as
 * SignState.lat and SignState.lng. The sign button calls SignState.getOnSign only while isInPos is
 * true, and a ResOnSign event with signed equal to 1 finishes the screen.
 */
package com.syrelio.driver.module.sign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.NaviLatLng;
import com.syrelio.driver.R;
import com.syrelio.driver.module.amap.navi.BaseNaviActivity;
import com.syrelio.driver.module.amap.navi.SingleRouteCalculateActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PosNaviActivity extends BaseNaviActivity implements View.OnClickListener {

    private TextView wb_btn_sign;
    /**
     * Gate for the sign button; set in getExtra and refreshed on every navigation location update.
     */
    private boolean isInPos = false;
    private SignPosEntity posInfo = new SignPosEntity();
    protected NaviLatLng mStartLatlng = new NaviLatLng(39.925041, 116.437901);
    private NaviLatLng mEndLatlng;
    /**
     * Holds mEndLatlng once getExtra has a valid point; both route calculations use it as the
     * destination list.
     */
    private final List<NaviLatLng> eList = new ArrayList<>();

    /**
     * Starts SingleRouteCalculateActivity, not this screen, passing the origin and destination
     * under the extra keys ORIGIN and DEST.
     */
    public static void actionStart(Context context, LatLng originLatLng,
                                   LatLng destLatLng) {
        Intent intent = new Intent(context, SingleRouteCalculateActivity.class);
        intent.putExtra("ORIGIN", originLatLng);
        intent.putExtra("DEST", destLatLng);

        context.startActivity(intent);
    }

    @Override
    @SuppressLint("LongLogTag")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before getExtra, which may pass it to calculateDriveRoute.
        mWayPointList = new ArrayList<>();
        // getExtra runs before setContentView and uses mAMapNavi and mTtsManager, so both must be
        // set once super.onCreate returns.
        getExtra();

        setContentView(R.layout.layout_pos_navi);

        wb_btn_sign = (TextView) findViewById(R.id.wb_btn_sign);

        mAMapNaviView = (AMapNaviView) findViewById(R.id.wb_sign_navimap);
        mAMapNaviView.onCreate(savedInstanceState);
        mAMapNaviView.setAMapNaviViewListener(this);

        wb_btn_sign.setOnClickListener(this);
        EventBus.getDefault().register(this);

        Log.e("PosNaviActivity->onCreate", "Sign.appid:" + SignState.appid + ",SignState.lat:" + SignState.lat);
    }

    private void getExtra() {
        Intent intent = getIntent();
        // -1 marks a missing posid and sends getExtra to its error branch.
        posInfo.posID = intent.getIntExtra("posid", -1);
        posInfo.distance = intent.getIntExtra("distance", 0);
        posInfo.lat = intent.getDoubleExtra("lat", 0.0);
        posInfo.lng = intent.getDoubleExtra("lng", 0.0);
        posInfo.posAddress = intent.getStringExtra("posaddress");
        posInfo.posName = intent.getStringExtra("posname");
        posInfo.range = intent.getIntExtra("range", 0);
        posInfo.total = intent.getIntExtra("total", 0);

        if (posInfo.posID != -1) {

            mEndLatlng = new NaviLatLng(posInfo.lat, posInfo.lng);
            eList.add(mEndLatlng);

            //计算路径
            int strategy = 0;
            // If strategyConvert throws, strategy stays 0 and the route is still requested.
            try {
                //最后一个参数为true时代表多路径，否则代表单路径
                strategy = mAMapNavi.strategyConvert(true, false, false, false, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            LatLng curLatLng = new LatLng(SignState.lat, SignState.lng);
            LatLng posLatLng = new LatLng(posInfo.lat, posInfo.lng);
            // calculateLineDistance gives straight-line metres; with range 300, a distance of 120
            // sets isInPos and skips routing here, while 450 plans a route from SignState's
            // position.
            int distance = (int) AMapUtils.calculateLineDistance(curLatLng, posLatLng);

            Log.e("SignPosEvent", "距离签到点距离：" + distance + "，签到范围：" + posInfo.range);

            if (distance <= posInfo.range) {
                isInPos = true;
                toast("您在签到范围内，可以进行签到。");
                mTtsManager.startSpeaking("您在签到范围内，可以进行签到。");
            } else {
                isInPos = false;
                mStartLatlng = new NaviLatLng(SignState.lat, SignState.lng);
                sList.add(mStartLatlng);

                mAMapNavi.calculateDriveRoute(sList, eList, mWayPointList, strategy);

                toast("现在为您导航到：" + posInfo.posName);
                mTtsManager.startSpeaking("现在开始为您导航到" + posInfo.posName);
            }
        } else {
            toast("导航信息错误！");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        mAMapNavi.destroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvent(ResOnSign event) {
        if (event.getData().getSigned() == 1) {
            finish();
        }
        Log.e("SignPosEvent", "HomeFragment OnEvent-->" + SignState.signPosEntity.posName);
    }

    @Override
    public void onInitNaviSuccess() {
        super.onInitNaviSuccess();
        int strategy = 0;
        try {
            // Passes false as the last flag where getExtra passes true, and the route uses the
            // overload that takes no start list.
            strategy = mAMapNavi.strategyConvert(true, false, false, false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //根据所给坐标进行路径规划
        mAMapNavi.calculateDriveRoute(eList, mWayPointList, strategy);
    }

    @Override
    public void onCalculateRouteFailure(int errorInfo) {
        super.onCalculateRouteFailure(errorInfo);
        Log.e("SignPosEvent", "计算路径失败，error：" + errorInfo);
    }

    @Override
    public void onArriveDestination() {
        toast("你已到达签到点。");
        mTtsManager.startSpeaking("你已到达签到点，可以进行签到。");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.wb_btn_sign:

                if (isInPos) {
                    //签到
                    SignState.getOnSign(posInfo.posID, SignState.lat, SignState.lng);
                } else {
                    toast("你未在签到范围之内，无法进行签到。");
                }
                break;
            default:
                break;
        }

    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
        super.onLocationChange(location);

        double curLat = location.getCoord().getLatitude();
        double curLng = location.getCoord().getLongitude();

        LatLng curLatLng = new LatLng(curLat, curLng);
        LatLng posLatLng = new LatLng(posInfo.lat, posInfo.lng);
        // Writing the fix into SignState keeps the shared position current for the sign request
        // and for PosListActivity's next load.
        SignState.lat = curLat;
        SignState.lng = curLng;

        int distance = (int) AMapUtils.calculateLineDistance(curLatLng, posLatLng);   // 米
        // Recomputed on every fix, so leaving the range after arriving turns signing off again.
        if (distance <= posInfo.range) {
            isInPos = true;
        } else {
            isInPos = false;
        }
    }
}
