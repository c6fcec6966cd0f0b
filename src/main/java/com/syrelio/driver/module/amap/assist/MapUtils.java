/*
 * Keeps car markers on an AMap map in step with incoming Car positions, and also holds static
 * helpers for setting up the navigation view, start and end markers, a spinning view and
 * coordinate conversion. moveCar is the entry point for cars. The first call for an id goes
 * through addCar. Later calls animate the car's SmoothMoveMarker from the stored last position to
 * the new one. removeCar and removeCars take cars away again. The two instance maps share the car
 * id as key, and every method here adds to or removes from both together.
 */
package com.syrelio.driver.module.amap.assist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.AMapNaviViewOptions;
import com.amap.api.navi.model.NaviLatLng;
import com.amap.api.services.core.LatLonPoint;
import com.syrelio.driver.R;
import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.data.entity.Car;
import com.syrelio.driver.data.user.UserRepository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class MapUtils {

    /**
     * Number of equal segments a move is split into; moveCar builds this many points plus one, so
     * 4 gives 5 points.
     */
    public final static int DEF_CAR_ANIMATION_FRAME_COUNT = 4;

    /**
     * Animated marker per car id; an id sits here while it also sits in mObjLastLatlngMap.
     */
    private Map<String, SmoothMoveMarker> mObjMarkerMap = new HashMap<>();
    /**
     * Last position per car id, used as the start of the next animated move; it changes only when
     * a car is added or a move of at least 1 metre is animated.
     */
    private Map<String, Node> mObjLastLatlngMap = new HashMap<>();
    /**
     * Static, so one my-location marker reference is shared by every MapUtils instance and
     * replaced by each setMyLocationMarker call.
     */
    private static Marker myLocationMarker;
    private final static Random sRandom = new Random();



    /**
     * Returns a uniform value in [a, b), or a when the range is empty or reversed; for example
     * random(2, 5) with nextFloat 0.5 gives 2 + 0.5 * 3 = 3.5.
     */
    private static float random(float a, float b) {
        if (a >= b) {
            return a;
        }
        return a + sRandom.nextFloat() * (b - a);
    }

    /**
     * Holds the position a car's next animation starts from; moveCar edits latLng in place.
     */
    private class Node{
        private long updateTime;
        private LatLng latLng;
        Node(LatLng latlng){
            latLng = latlng;
        }

    }

    /**
     * Places a car marker from scratch: any marker already kept for the id is destroyed and
     * dropped first, so a repeated id never leaves two entries. A null car is ignored.
     */
    private void addCar(Car obj, AMap aMap){
        if(obj == null) return;

        if(mObjMarkerMap.containsKey(obj.getId())){
            mObjMarkerMap.get(obj.getId()).destroy();
            removeCar(obj.getId());
        }

        SmoothMoveMarker smoothMoveMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        smoothMoveMarker.setDescriptor(BitmapDescriptorFactory.fromResource(obj.getResId() == 0 ? R.drawable.map_icon_car : obj.getResId()));

        // A one-point list sets the marker at the car's current position; only later moves in
        // moveCar supply several points to travel along.
        List<LatLng> list = new ArrayList<>();
        list.add(new LatLng(obj.getLat(), obj.getLng()));
        smoothMoveMarker.setPoints(list);

        smoothMoveMarker.getMarker().setRotateAngle(obj.getAngle());

        smoothMoveMarker.startSmoothMove();
        // The Car is attached to the marker so code holding the Marker can read it back with
        // getObject.
        smoothMoveMarker.getMarker().setObject(obj);
        if(obj.isShowInfoWindow()) {
            smoothMoveMarker.getMarker().showInfoWindow();
        }else {
            smoothMoveMarker.getMarker().hideInfoWindow();
        }
        mObjMarkerMap.put(obj.getId(), smoothMoveMarker);
        mObjLastLatlngMap.put(obj.getId(), new Node(new LatLng(obj.getLat(), obj.getLng())));
    }

    /**
     * Handles each position update: an unknown id is added in place, and a known one is animated
     * from its stored position. A null car is ignored.
     */
    public void moveCar(Car obj, AMap aMap){
        if(obj == null) return;

        if(!mObjMarkerMap.containsKey(obj.getId())){
            addCar(obj, aMap);
        }else{
            if(mObjMarkerMap.containsKey(obj.getId())){
                SmoothMoveMarker smoothMove =  mObjMarkerMap.get(obj.getId());
                List<LatLng> pointList = new ArrayList<>();
                LatLng startLatLng = mObjLastLatlngMap.get(obj.getId()).latLng;
                LatLng endLatLng = new LatLng(obj.getLat(), obj.getLng());
                // A move under 1 metre is not animated and does not update the stored start, so
                // small drifts add up until the distance from the stored point reaches 1 metre. In
                // that case only the attached Car is refreshed, and the info window is shown if
                // asked but not hidden here.
                if (AMapUtils.calculateLineDistance(startLatLng, endLatLng)<1) {
                    if(obj.isShowInfoWindow()){
                        smoothMove.getMarker().showInfoWindow();
                    }
                    smoothMove.getMarker().setObject(obj);
                } else {
                        // Linear interpolation that includes both ends: with start latitude 30.0,
                        // end 30.4 and a count of 4, i = 0..4 gives 30.0, 30.1, 30.2, 30.3, 30.4,
                        // and longitude works the same way.
                        for (int i=0; i<=DEF_CAR_ANIMATION_FRAME_COUNT; i++) {
                            double nextLat = startLatLng.latitude + (endLatLng.latitude - startLatLng.latitude) * (double)i / DEF_CAR_ANIMATION_FRAME_COUNT;
                            double nextLng = startLatLng.longitude + (endLatLng.longitude - startLatLng.longitude) * (double)i / DEF_CAR_ANIMATION_FRAME_COUNT;
                            pointList.add(new LatLng(nextLat, nextLng));
                        }
                        smoothMove.setPoints(pointList);
                        smoothMove.setTotalDuration(4);
                        smoothMove.startSmoothMove();
                        smoothMove.getMarker().setObject(obj);
                        // The end point becomes the start of the next animated move; the same Node
                        // object is edited, so the put rewrites the mapping it already had.
                        Node node = mObjLastLatlngMap.get(obj.getId());
                        node.latLng = new LatLng(obj.getLat(), obj.getLng());
                        mObjLastLatlngMap.put(obj.getId(), node);
                }
            }
        }
    }

    /**
     * Drops a car from both maps and takes its marker off the map; an unknown id does nothing.
     */
    public void removeCar(String id){
        if(mObjMarkerMap.containsKey(id)){
            SmoothMoveMarker smoothMove =  mObjMarkerMap.get(id);
            mObjMarkerMap.remove(id);
            mObjLastLatlngMap.remove(id);
            if(smoothMove != null){
                smoothMove.getMarker().remove();
            }
        }
    }

    /**
     * Takes every marker off the map before clearing both maps, leaving the instance empty for new
     * cars.
     */
    public void removeCars(){
        for(Map.Entry<String, SmoothMoveMarker> entry : mObjMarkerMap.entrySet()){
            entry.getValue().getMarker().remove();
        }
        mObjMarkerMap.clear();
        mObjLastLatlngMap.clear();
    }

    /**
     * Builds bounds from just the two points and animates the camera over 500 ms so both fit
     * inside the padded area.
     */
    public static void moveTovisibleArea(AMap amap, LatLng makerPosition, LatLng centerPosition, int topPadding, int bottomPadding, int leftPadding, int rightPadding){
        LatLngBounds.Builder b = LatLngBounds.builder();
        b.include(makerPosition);
        b.include(centerPosition);
        amap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(b.build(), topPadding, bottomPadding, leftPadding, rightPadding), 500, null);
    }

    /**
     * Turns off rotate and tilt gestures and the compass, then sets the navigation view's look.
     * The car icon depends on the app mode. Taxi builds set the taxi icon. Special builds set the
     * standard icon only for driver type 2. In every other case no car bitmap is set, and the
     * corner, start and end bitmaps are set to null.
     */
    public static void setNaviOptions(Context context, AMap mAmap, AMapNaviView mAMapNaviView, UserRepository userRepository){
        UiSettings settings = mAmap.getUiSettings();
        settings.setRotateGesturesEnabled(false);
        settings.setTiltGesturesEnabled(false);
        settings.setCompassEnabled(false);
        AMapNaviViewOptions viewOptions = mAMapNaviView.getViewOptions();
        Bitmap bitmap = null;
        if(AppConfig.isTaxi()) {
            viewOptions.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.chuzuche_map_icon_car));
            bitmap = ImageUtil.getTransparentBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.chuzuche_map_icon_car), 0);
        }else if(AppConfig.isSpecial()){
            if(userRepository.getDriverType() == 2) {
                viewOptions.setCarBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car));
                bitmap = ImageUtil.getTransparentBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car), 0);
            }
        }

        viewOptions.setTilt(0);
        viewOptions.setLayoutVisible(false);

        // One bitmap serves the four-corners, start and end images: the one derived from the car
        // icon through ImageUtil.getTransparentBitmap, or null when no branch ran.
        viewOptions.setFourCornersBitmap(bitmap);
        viewOptions.setStartPointBitmap(bitmap);
        viewOptions.setEndPointBitmap(bitmap);

        viewOptions.setAutoDrawRoute(true);                //渲染路线数据
        viewOptions.setLaneInfoShow(true);               //顶部车道信息开关
        viewOptions.setRouteListButtonShow(false);        //路线全览按钮

        viewOptions.setCompassEnabled(false);              //指南针
        viewOptions.setTrafficBarEnabled(false);           //拥堵状态
        viewOptions.setScreenAlwaysBright(true);         //屏幕常亮
        viewOptions.setCameraBubbleShow(false);          //摄像头气泡
        viewOptions.setAutoChangeZoom(false);             //自动按当前角度调整地图大小
        // Fixed zoom level, used together with automatic zoom switched off above.
        viewOptions.setZoom(15);

        // The edited options are handed back to the navigation view only after every setting is
        // made.
        mAMapNaviView.setViewOptions(viewOptions);
    }

    /**
     * Adds a start marker with its own icon and returns it so the caller can move or remove it
     * later.
     */
    public static Marker setOriginMarker(Context context, LatLng originLatLng, AMap aMap){
        return aMap.addMarker(new MarkerOptions().position(originLatLng).title("起点")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.public_pic_qidian))));
    }

    /**
     * Adds an end marker with its own icon and returns it, matching setOriginMarker.
     */
    public static Marker setEndMarker(Context context, LatLng endLatLng, AMap aMap){
        return aMap.addMarker(new MarkerOptions().position(endLatLng).title("终点")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.public_pic_zhongdian))));
    }

    /**
     * Adds a my-location marker with the car icon and keeps it only in the static field; nothing
     * is returned.
     */
    public static void setMyLocationMarker(Context context, LatLng originLatLng, AMap aMap){
        myLocationMarker = aMap.addMarker(new MarkerOptions().position(originLatLng).title("我的位置")
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.map_icon_car))));
    }

    /**
     * Returns the marker from the latest setMyLocationMarker call, or null if none has been made.
     */
    public static  Marker getMyLocationMarker(){
        if(myLocationMarker == null) return null;
        return myLocationMarker;
    }


    /**
     * Spins the view a full turn every 500 ms without end, at constant speed, around the pivot
     * read now in pixels from the view's own edges; a later pivot change is not picked up.
     */
    public static void initAnim(View mImgQuCenter) {
        RotateAnimation anim = new RotateAnimation(0, 360, mImgQuCenter.getPivotX(), mImgQuCenter.getPivotY());
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(500);
        mImgQuCenter.setAnimation(anim);
        anim.setRepeatMode(Animation.RESTART);
        anim.start();
    }


    /**
     * The converters copy latitude and longitude one to one between the search, map and navigation
     * point types; a null argument throws NullPointerException when its fields are read.
     */
    public static LatLng convertToLatLng(LatLonPoint latlonPoint) {
        return new LatLng(latlonPoint.getLatitude(), latlonPoint.getLongitude());
    }

    public static LatLonPoint convertToPoint(LatLng latlon){
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    public static NaviLatLng convertToNavi(LatLng latlon){
        return new NaviLatLng(latlon.latitude, latlon.longitude);
    }


    public static NaviLatLng convertToNavi(LatLonPoint latlon){
        return new NaviLatLng(latlon.getLatitude(), latlon.getLongitude());
    }

    public static LatLng convertNaviToLatLng(NaviLatLng latlon){
        return new LatLng(latlon.getLatitude(), latlon.getLongitude());
    }

    public static LatLonPoint convertNaviToPoint(NaviLatLng latlon){
        return new LatLonPoint(latlon.getLatitude(), latlon.getLongitude());
    }





}
