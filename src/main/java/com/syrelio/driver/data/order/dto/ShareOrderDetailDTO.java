package com.syrelio.driver.data.order.dto;

import java.io.Serializable;

/**
 * One passenger order inside a shared-ride union: the order, its passenger, where they get off,
 * how many adults ride and the order state (-1 cancelled, 0 waiting, 1 driver at pickup, 2
 * departed, 3 arrived; passengers also use 4 on board and 5 arrived).
 */
public class ShareOrderDetailDTO implements Serializable {

    String uuid;

    String passengerUuid;

    String passengerMobile;

    String destPosName;

    int adultNumber;

    int orderState;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPassengerUuid() {
        return passengerUuid;
    }

    public void setPassengerUuid(String passengerUuid) {
        this.passengerUuid = passengerUuid;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public String getDestPosName() {
        return destPosName;
    }

    public void setDestPosName(String destPosName) {
        this.destPosName = destPosName;
    }

    public int getAdultNumber() {
        return adultNumber;
    }

    public void setAdultNumber(int adultNumber) {
        this.adultNumber = adultNumber;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }
}
