/*
 * Holds a driver's sign-in result: a signed flag, the driver's name and UUID, and the sign-in
 * point as a RetPos, each exposed through a plain getter and setter pair.
 */
package com.syrelio.driver.module.sign;

public class RetSigned {

    /**
     * The sign-in code in this package treats only 1 as signed in.
     */
    int signed;

    String driverName;
    String driverUUID;

    RetPos pos;

    public RetPos getPos() {
        return pos;
    }

    public void setPos(RetPos pos) {
        this.pos = pos;
    }

    public int getSigned() {
        return signed;
    }

    public void setSigned(int signed) {
        this.signed = signed;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverUUID() {
        return driverUUID;
    }

    public void setDriverUUID(String driverUUID) {
        this.driverUUID = driverUUID;
    }


}
