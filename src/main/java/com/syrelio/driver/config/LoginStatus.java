package com.syrelio.driver.config;

/**
 * Values of DriverEntity.isFirst.
 */
public class LoginStatus {

    /**
     * First login: the driver still has to verify identity and set a password.
     */
    public static final int IS_FIRST = 1;
}
