package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

/**
 * Stand-in for the AMap search SDK's RegeocodeAddress: the description of a point (area names,
 * address, nearby places).
 */
public class RegeocodeAddress {

    private final String formatAddress;
    private final String province;
    private final String city;
    private final String district;
    private final String adCode;
    private final List<PoiItem> pois;

    RegeocodeAddress(String formatAddress, String province, String city, String district, String adCode,
                     List<PoiItem> pois) {
        this.formatAddress = formatAddress;
        this.province = province;
        this.city = city;
        this.district = district;
        this.adCode = adCode;
        this.pois = pois;
    }

    public String getFormatAddress() {
        return formatAddress;
    }

    public String getProvince() {
        return province;
    }

    /**
     * This gives the nearest place's city name even where it repeats the province, as with 北京市,
     * whereas the SDK's reverse geocoding leaves the city empty for such cities.
     */
    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdCode() {
        return adCode;
    }

    /**
     * Nearby places, nearest first; never empty.
     */
    public List<PoiItem> getPois() {
        return pois;
    }
}
