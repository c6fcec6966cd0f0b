package com.amap.api.navi;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;

/**
 * Stand-in for the AMap navigation SDK's AMapNaviView: a plain FrameLayout that keeps an AMap, its
 * view options, navigation mode and camera lock. It draws nothing. A drag unlocks the camera from
 * the car (listener: onNaviMapMode(1)); recoverLockMode locks it again (onNaviMapMode(0)).
 */
public class AMapNaviView extends FrameLayout {

    private final AMap mMap = new AMap(this);
    private AMapNaviViewOptions mOptions = new AMapNaviViewOptions();
    private AMapNaviViewListener mListener;
    private int mNaviMode;
    private boolean mTrafficLine = true;
    private boolean mLocked = true;

    public AMapNaviView(Context context) {
        super(context);
    }

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AMapNaviView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return mMap;
    }

    public AMapNaviViewOptions getViewOptions() {
        return mOptions;
    }

    public void setViewOptions(AMapNaviViewOptions options) {
        mOptions = options;
    }

    public void setAMapNaviViewListener(AMapNaviViewListener listener) {
        mListener = listener;
    }

    /**
     * 0 = heading up, 1 = north up.
     */
    public void setNaviMode(int mode) {
        mNaviMode = mode;
    }

    public int getNaviMode() {
        return mNaviMode;
    }

    public void setTrafficLine(boolean show) {
        mTrafficLine = show;
    }

    public boolean isTrafficLine() {
        return mTrafficLine;
    }

    public boolean isLocked() {
        return mLocked;
    }

    public void recoverLockMode() {
        if (mLocked) return;
        mLocked = true;
        if (mListener != null) mListener.onNaviMapMode(0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && mLocked) {
            mLocked = false;
            if (mListener != null) mListener.onNaviMapMode(1);
        }
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) mListener.onNaviViewLoaded();
            }
        });
    }

    /**
     * Lifecycle calls of the real view; the stand-in keeps no saved state and runs nothing.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        mMap.clear();
        mListener = null;
    }
}
