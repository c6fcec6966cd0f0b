package com.amap.api.navi.model;

/**
 * Stand-in for the AMap navigation SDK's NaviInfo: what is left of the route being driven.
 */
public class NaviInfo {

    private final int pathRetainDistance;
    private final int pathRetainTime;

    public NaviInfo(int pathRetainDistance, int pathRetainTime) {
        this.pathRetainDistance = pathRetainDistance;
        this.pathRetainTime = pathRetainTime;
    }

    /**
     * Metres left.
     */
    public int getPathRetainDistance() {
        return pathRetainDistance;
    }

    /**
     * Seconds left.
     */
    public int getPathRetainTime() {
        return pathRetainTime;
    }
}
