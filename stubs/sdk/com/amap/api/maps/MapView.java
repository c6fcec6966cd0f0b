package com.amap.api.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the AMap SDK's MapView: a plain FrameLayout that keeps an AMap. It draws no map.
 */
public class MapView extends FrameLayout {

    private final AMap mMap = new AMap(this);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AMap getMap() {
        return mMap;
    }

    /**
     * The stand-in keeps no saved map state, so there is nothing to restore.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    /**
     * The stand-in holds nothing to release.
     */
    public void onDestroy() {
    }
}
