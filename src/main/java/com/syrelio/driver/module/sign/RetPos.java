/*
 * Carries one sign point as returned by the server inside PosList, with a plain getter and setter
 * for each field. PosListActivity copies posid, posname, poslat, poslng, posaddress, ranges,
 * distance and total into a SignPosEntity for display and navigation.
 */
package com.syrelio.driver.module.sign;

public class RetPos {
    private int signid; // 签到编号
    private int posid;  //签到点ID
    private int queue;
    private String posname; //签到点名称
    /**
     * Latitude and longitude of the point; PosNaviActivity uses them as the route destination and
     * for the range check.
     */
    private double poslat;
    private double poslng;
    private String posaddress;
    /**
     * Sign-in radius; PosNaviActivity allows signing when the straight-line distance in metres is
     * at most this value, so 200 admits a driver 150 m away.
     */
    private int ranges;
    /**
     * Distance as reported by the server; PosListAdapter shows it in metres below 1000 and in
     * whole kilometres from 1000 up.
     */
    private int distance;
    private int servicetype;
    private int drivertype;
    private int status;
    private int priority;
    private int orderstate;
    /**
     * Shown by PosListAdapter as the queue count for the point.
     */
    private int total;
    private int ordered;

    @Override
    public String toString() {
        // Only six identifying and position fields are included, enough for log lines without the
        // queue and order fields.
        String ret = "posID:" + this.posid
                + ",posName:" + this.posname
                + ",range:" + this.ranges
                + ",distance:" + this.distance
                + ",lat:" + this.poslat
                + ",lng:" + this.poslng;
        return ret;
    }

    public int getSignid() {
        return signid;
    }

    public void setSignid(int signid) {
        this.signid = signid;
    }

    public int getPosid() {
        return posid;
    }

    public void setPosid(int posid) {
        this.posid = posid;
    }

    public int getQueue() {
        return queue;
    }

    public void setQueue(int queue) {
        this.queue = queue;
    }

    public String getPosname() {
        return posname;
    }

    public void setPosname(String posname) {
        this.posname = posname;
    }

    public double getPoslat() {
        return poslat;
    }

    public void setPoslat(double poslat) {
        this.poslat = poslat;
    }

    public double getPoslng() {
        return poslng;
    }

    public void setPoslng(double poslng) {
        this.poslng = poslng;
    }

    public String getPosaddress() {
        return posaddress;
    }

    public void setPosaddress(String posaddress) {
        this.posaddress = posaddress;
    }

    public int getRanges() {
        return ranges;
    }

    public void setRanges(int ranges) {
        this.ranges = ranges;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getServicetype() {
        return servicetype;
    }

    public void setServicetype(int servicetype) {
        this.servicetype = servicetype;
    }

    public int getDrivertype() {
        return drivertype;
    }

    public void setDrivertype(int drivertype) {
        this.drivertype = drivertype;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getOrderstate() {
        return orderstate;
    }

    public void setOrderstate(int orderstate) {
        this.orderstate = orderstate;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getOrdered() {
        return ordered;
    }

    public void setOrdered(int ordered) {
        this.ordered = ordered;
    }
}
