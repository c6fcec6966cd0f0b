package com.syrelio.driver.event;

/**
 * Map and navigation events, with up to four arguments. Codes in use: 1 to 9 drawing requests to
 * the map (3: route from obj1 to obj2 LatLng, obj3 typeTime, obj4 driver type), 101 to 108
 * navigation requests, 201 to 205 reports from navigation and location (205: an AMapLocation).
 */
public class MapEvent extends BaseEvent {

    public Object obj4;

    public MapEvent(int type) {
        super(type);
    }

    public MapEvent(int type, Object obj1) {
        super(type, obj1);
    }

    public MapEvent(int type, Object obj1, Object obj2) {
        super(type, obj1, obj2);
    }

    public MapEvent(int type, Object obj1, Object obj2, Object obj3) {
        super(type, obj1, obj2, obj3);
    }

    public MapEvent(int type, Object obj1, Object obj2, Object obj3, Object obj4) {
        super(type, obj1, obj2, obj3);
        this.obj4 = obj4;
    }
}
