package com.syrelio.driver.module.vo;

import java.io.Serializable;

/**
 * 乘客信息. Passed between screens as an Intent extra, so it is Serializable.
 */
public class PassengerVO implements Serializable {
    public String uuid;
    public String name;
    public String mobile;
    public String face;

    /**
     * Last four characters of the phone number; shorter numbers whole, null gives "".
     */
    public String getPassengerPhoneEnd() {
        if (mobile == null) {
            return "";
        }
        return mobile.length() <= 4 ? mobile : mobile.substring(mobile.length() - 4);
    }
}
