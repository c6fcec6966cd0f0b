/*
 * Holds one passenger of a shared order as ShareOrderState shows it, filled from a passenger order
 * in the server reply. Its status field is overwritten by the boarding, drop-off, pickup, depart
 * and arrive calls there.
 */
package com.syrelio.driver.module.shareorder;

public class UnionOrderPassenger {
    /**
     * Copied from the passenger order's adult number.
     */
    int passengerNumber;
    /**
     * Starts as the passenger order's state code, then takes the codes 2 to 5 that ShareOrderState
     * writes.
     */
    int passengerStatus;
    /**
     * ShareOrderState always sets this to an empty string.
     */
    String headViewImg;
    String passengerMobile;
    String passengerDest;
    /**
     * Matched against shareUuid to find the passenger to update.
     */
    String passenerOrderUuid;
    String passenerUuid;

    public String getHeadViewImg() {
        return headViewImg;
    }

    public void setHeadViewImg(String headViewImg) {
        this.headViewImg = headViewImg;
    }

    public int getPassengerNumber() {
        return passengerNumber;
    }

    public void setPassengerNumber(int passengerNumber) {
        this.passengerNumber = passengerNumber;
    }

    public int getPassengerStatus() {
        return passengerStatus;
    }

    public void setPassengerStatus(int passengerStatus) {
        this.passengerStatus = passengerStatus;
    }

    public String getPassengerMobile() {
        return passengerMobile;
    }

    public void setPassengerMobile(String passengerMobile) {
        this.passengerMobile = passengerMobile;
    }

    public String getPassengerDest() {
        return passengerDest;
    }

    public void setPassengerDest(String passengerDest) {
        this.passengerDest = passengerDest;
    }

    public String getPassenerOrderUuid() {
        return passenerOrderUuid;
    }

    public void setPassenerOrderUuid(String passenerOrderUuid) {
        this.passenerOrderUuid = passenerOrderUuid;
    }

    public String getPassenerUuid() {
        return passenerUuid;
    }

    public void setPassenerUuid(String passenerUuid) {
        this.passenerUuid = passenerUuid;
    }
}
