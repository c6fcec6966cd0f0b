package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Part of the AMap stand-in (no counterpart in the SDK): the small list of known places that the
 * stand-in's POI search, reverse geocoding and location addresses are answered from.
 */
public final class HeldPlaces {

    /** A point takes its province, city and district from the nearest place within this many metres. */
    public static final int AREA_RADIUS_M = 50000;

    /** name, address, lat, lng, province, city, district, adcode */
    private static final String[][] PLACES = {
            {"人民公园", "越秀区吉祥路", "23.1300", "113.2640", "广东省", "广州市", "越秀区", "440104"},
            {"北京路步行街", "越秀区北京路", "23.1252", "113.2696", "广东省", "广州市", "越秀区", "440104"},
            {"广州火车站", "越秀区环市西路159号", "23.1492", "113.2577", "广东省", "广州市", "越秀区", "440104"},
            {"陈家祠", "荔湾区中山七路恩龙里34号", "23.1258", "113.2453", "广东省", "广州市", "荔湾区", "440103"},
            {"广州塔", "海珠区阅江西路222号", "23.1066", "113.3245", "广东省", "广州市", "海珠区", "440105"},
            {"天河体育中心", "天河区天河路299号", "23.1375", "113.3245", "广东省", "广州市", "天河区", "440106"},
            {"广州南站", "番禺区石壁街道南站北路", "22.9886", "113.2693", "广东省", "广州市", "番禺区", "440113"},
            {"白云国际机场", "白云区机场路", "23.3924", "113.2988", "广东省", "广州市", "白云区", "440111"},
            {"厦门北站", "集美区后溪镇", "24.6356", "118.0737", "福建省", "厦门市", "集美区", "350211"},
            {"鼓浪屿", "思明区鼓浪屿", "24.4467", "118.0677", "福建省", "厦门市", "思明区", "350203"},
            {"中山路步行街", "思明区中山路", "24.4550", "118.0790", "福建省", "厦门市", "思明区", "350203"},
            {"高崎国际机场", "湖里区高崎南五路", "24.5440", "118.1277", "福建省", "厦门市", "湖里区", "350206"},
            {"天安门", "东城区东长安街", "39.9087", "116.3975", "北京市", "北京市", "东城区", "110101"},
            {"北京南站", "丰台区永外大街车站路12号", "39.8652", "116.3786", "北京市", "北京市", "丰台区", "110106"},
    };

    /**
     * Every held place as a PoiItem (id "P" + index).
     */
    public static List<PoiItem> all() {
        List<PoiItem> list = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            String[] p = PLACES[i];
            PoiItem item = new PoiItem("P" + i, new LatLonPoint(Double.parseDouble(p[2]), Double.parseDouble(p[3])), p[0], p[1]);
            item.setProvinceName(p[4]);
            item.setCityName(p[5]);
            item.setAdName(p[6]);
            item.setAdCode(p[7]);
            list.add(item);
        }
        return list;
    }

    /**
     * The held places ordered by distance from the point, each with its distance set.
     */
    public static List<PoiItem> byDistance(double lat, double lng) {
        final LatLng from = new LatLng(lat, lng);
        List<PoiItem> list = all();
        for (PoiItem item : list) {
            LatLonPoint p = item.getLatLonPoint();
            item.setDistance(Math.round(AMapUtils.calculateLineDistance(from, new LatLng(p.getLatitude(), p.getLongitude()))));
        }
        Collections.sort(list, new Comparator<PoiItem>() {
            @Override
            public int compare(PoiItem a, PoiItem b) {
                return a.getDistance() - b.getDistance();
            }
        });
        return list;
    }

    /**
     * The place's full address, e.g. "广东省广州市越秀区吉祥路" (the city is left out when it is the
     * province, as in "北京市").
     */
    public static String formatAddress(PoiItem p) {
        String city = p.getCityName().equals(p.getProvinceName()) ? "" : p.getCityName();
        return p.getProvinceName() + city + p.getSnippet();
    }
}
