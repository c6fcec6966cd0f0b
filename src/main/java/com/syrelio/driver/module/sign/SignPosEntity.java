/*
 * Mutable holder for one sign-in point with its id, name, range, distance, coordinates, address
 * and total. SignState keeps one shared instance and overwrites every field but total from
 * signed-in replies.
 */
package com.syrelio.driver.module.sign;

public class SignPosEntity {

    public int posID;
    public String posName;
    public int range;
    public int distance;
    public double lat;
    public double lng;
    public String posAddress;

    public int total;//总单量

    /***
     * 签到信息
     */
    @Override
    public String toString() {
        String ret = "posID:" + posID + ",posName:" + posName
                + ",range:" + range + ",distance:" + distance
                + ",lat:" + lat + ",lng:" + lng
                + ",total：" + total;
        return ret;
    }
}
