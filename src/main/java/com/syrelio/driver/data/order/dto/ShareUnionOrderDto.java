/*
 * Holds one record of times, route text, driver and car details, a state code and a list of
 * ShareOrderDetailDTO entries, as a serializable bean with plain getters and setters. toMap copies
 * every scalar field into a new map keyed by that field's own name. No method checks, defaults or
 * derives a value, so any field may be null and stays exactly as the last setter or direct write
 * left it.
 */
package com.syrelio.driver.data.order.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareUnionOrderDto implements Serializable{

    /**
     * The scalar fields have package access, so code in this package can read or set them without
     * the accessors; no field is initialised, so each starts null.
     */
    Date cancelledTime;

    Date arriveTime;

    Date departTime;

    Date createTime;

    String routeStations;

    String routeName;

    String routeUuid;

    String carColor;

    String carPlate;

    String driverMobile;

    String driverName;

    String driverUuid;

    String unionUuid;

    Integer orderState;

    Integer carSeatNumber;

    String carLevelUuid;

    Integer carLevelType;

    /**
     * This is the only field toMap leaves out; it holds whatever list reference the setter was
     * given, possibly null.
     */
    private List<ShareOrderDetailDTO> orderList;

    public Integer getCarSeatNumber() {
        return carSeatNumber;
    }

    public void setCarSeatNumber(Integer carSeatNumber) {
        this.carSeatNumber = carSeatNumber;
    }

    public Integer getOrderState() {
        return orderState;
    }

    public void setOrderState(Integer orderState) {
        this.orderState = orderState;
    }

    public String getUnionUuid() {
        return unionUuid;
    }

    public void setUnionUuid(String unionUuid) {
        this.unionUuid = unionUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getCarPlate() {
        return carPlate;
    }

    public void setCarPlate(String carPlate) {
        this.carPlate = carPlate;
    }

    public String getCarColor() {
        return carColor;
    }

    public void setCarColor(String carColor) {
        this.carColor = carColor;
    }

    public String getRouteUuid() {
        return routeUuid;
    }

    public void setRouteUuid(String routeUuid) {
        this.routeUuid = routeUuid;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getRouteStations() {
        return routeStations;
    }

    public void setRouteStations(String routeStations) {
        this.routeStations = routeStations;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getDepartTime() {
        return departTime;
    }

    public void setDepartTime(Date departTime) {
        this.departTime = departTime;
    }

    public Date getArriveTime() {
        return arriveTime;
    }

    public void setArriveTime(Date arriveTime) {
        this.arriveTime = arriveTime;
    }

    public Date getCancelledTime() {
        return cancelledTime;
    }

    public void setCancelledTime(Date cancelledTime) {
        this.cancelledTime = cancelledTime;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes entries also changes this
     * object's list.
     */
    public List<ShareOrderDetailDTO> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<ShareOrderDetailDTO> orderList) {
        this.orderList = orderList;
    }

    public Integer getCarLevelType() {
        return carLevelType;
    }

    public void setCarLevelType(Integer carLevelType) {
        this.carLevelType = carLevelType;
    }

    public String getCarLevelUuid() {
        return carLevelUuid;
    }

    public void setCarLevelUuid(String carLevelUuid) {
        this.carLevelUuid = carLevelUuid;
    }


    /**
     * Builds a new HashMap on each call with 17 entries, one per scalar field. A null field
     * becomes a key mapped to null rather than a missing key, since HashMap accepts null values.
     */
    public Map<String, Object> toMap(){
        Map<String, Object> map = new HashMap<>();
        map.put("unionUuid", unionUuid);
        map.put("driverUuid", driverUuid);
        map.put("driverName", driverName);
        map.put("driverMobile", driverMobile);
        map.put("carPlate", carPlate);
        map.put("carColor", carColor);
        map.put("carLevelUuid", carLevelUuid);
        map.put("carLevelType", carLevelType);
        map.put("carSeatNumber", carSeatNumber);
        map.put("routeUuid", routeUuid);
        map.put("routeName", routeName);
        map.put("routeStations", routeStations);
        // The Date values go in as the same objects this bean holds, not as formatted text or
        // millisecond numbers, so a consumer that needs strings must convert them itself.
        map.put("createTime", createTime);
        map.put("departTime", departTime);
        map.put("arriveTime", arriveTime);
        map.put("cancelledTime", cancelledTime);
        map.put("orderState", orderState);

        // Changing the returned map never changes this object, but changing a Date taken from it
        // does, because those instances are shared.
        return map;
    }


}
