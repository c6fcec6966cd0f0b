package com.syrelio.driver.module.vo;

import com.amap.api.maps.model.LatLng;

import org.litepal.crud.DataSupport;

import java.io.Serializable;

/**
 * An address with its position. Kept by LitePal as the address history, and passed between screens,
 * so it is Serializable.
 */
public class AddressVO extends DataSupport implements Serializable {

    private String address;
    private String addressDetail;
    private Double lat;
    private Double lng;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    /**
     * Null unless both coordinates are set.
     */
    public LatLng getLatLng() {
        return lat != null && lng != null ? new LatLng(lat, lng) : null;
    }
}
