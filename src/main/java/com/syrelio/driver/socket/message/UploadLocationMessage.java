/*
 * Carries one UPLOAD_LOCATION report: a position fix with heading, speed and height, plus driver,
 * order and business fields, with appid filled from AppConfig.YUEYUE_APPKEY by both constructors.
 * The long constructor fills the fix and the driver's identity, while the order-related fields,
 * accuracy, uploadTime and mileage come only through setters. Boxed fields read null when unset,
 * but primitive fields read 0, so a receiver cannot tell an unset primitive from a real zero.
 */
package com.syrelio.driver.socket.message;

import com.syrelio.driver.common.AppConfig;
import com.syrelio.driver.socket.message.base.Message;
import com.syrelio.driver.socket.message.base.MessageType;

public class UploadLocationMessage extends Message {

    /**
     * Primitive fields start at 0, so an unset driverType, angle, accuracy, speed, elevation,
     * bizStatus or carLevelType is sent as 0.
     */
    private int driverType;
    private String locationUuid;
    private String driverUuid;
    /**
     * Boxed numbers start as null, so an unset distance, lat, lng or orderStatus stays
     * distinguishable from zero.
     */
    private Double distance;
    private Double lat;
    private Double lng;
    private Integer orderStatus;
    private float angle;
    private float accuracy;
    private float speed;
    private double elevation;
    private String areaCode;
    private String appid;

    /**
     * Apart from bizStatus and positionType, the fields from here down have no constructor
     * parameter and are filled only through setters.
     */
    private int bizStatus;
    private String positionType;
    private Long uploadTime;
    private Double mileage;
    private String orderUuid;
    private String passengerUuid;
    private int carLevelType;//车型类别

    public UploadLocationMessage() {
        super.setType(MessageType.UPLOAD_LOCATION);
        appid = AppConfig.YUEYUE_APPKEY;
    }

    /**
     * Argument order differs from field order: driverType comes third, after the two uuids, with
     * distance right after it, so positional callers must follow this order.
     */
    public UploadLocationMessage(
                                 String locationUuid,
                                 String driverUuid,
                                 int driverType, Double distance,
                                 Double lat,
                                 Double lng,
                                 float angle,
                                 float speed,
                                 double elevation,
                                 String areaCode,
                                 int bizStatus,
                                 String positionType) {
        super.setType(MessageType.UPLOAD_LOCATION);
        // Set in both constructors, so appid holds AppConfig.YUEYUE_APPKEY unless setAppid
        // replaces it.
        appid = AppConfig.YUEYUE_APPKEY;
        this.driverType = driverType;
        this.locationUuid = locationUuid;
        this.driverUuid = driverUuid;
        this.distance = distance;
        // The boxed coordinates are stored as passed, so a null lat or lng stays null in the
        // message.
        this.lat = lat;
        this.lng = lng;
        this.angle = angle;
        this.speed = speed;
        this.elevation = elevation;
        this.areaCode = areaCode;
        this.bizStatus = bizStatus;
        this.positionType = positionType;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public int getDriverType() {
        return driverType;
    }

    public void setDriverType(int driverType) {
        this.driverType = driverType;
    }

    public String getLocationUuid() {
        return locationUuid;
    }

    public void setLocationUuid(String locationUuid) {
        this.locationUuid = locationUuid;
    }

    public String getDriverUuid() {
        return driverUuid;
    }

    public void setDriverUuid(String driverUuid) {
        this.driverUuid = driverUuid;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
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

    public int getBizStatus() {
        return bizStatus;
    }

    public void setBizStatus(int bizStatus) {
        this.bizStatus = bizStatus;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    /**
     * accuracy has no constructor parameter; it reads 0 unless setAccuracy was called.
     */
    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public double getElevation() {
        return elevation;
    }

    public void setElevation(double elevation) {
        this.elevation = elevation;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getPositionType() {
        return positionType;
    }

    public void setPositionType(String positionType) {
        this.positionType = positionType;
    }

    /**
     * orderStatus is boxed and has no constructor parameter, so it reads null until setOrderStatus
     * runs.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The class never fills uploadTime itself; callers must set it, otherwise it reads null.
     */
    public Long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(Long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public Double getMileage() {
        return mileage;
    }

    public void setMileage(Double mileage) {
        this.mileage = mileage;
    }

    public String getOrderUuid() {
        return orderUuid;
    }

    public void setOrderUuid(String orderUuid) {
        this.orderUuid = orderUuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    /**
     * carLevelType is a primitive with no constructor parameter, so it reads 0 until
     * setCarLevelType runs.
     */
    public int getCarLevelType() {
        return carLevelType;
    }

    public void setCarLevelType(int carLevelType) {
        this.carLevelType = carLevelType;
    }
}
