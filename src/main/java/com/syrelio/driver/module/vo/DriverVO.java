package com.syrelio.driver.module.vo;

/**
 * 派单司机信息, part of an order.
 */
public class DriverVO {
    public String uuid;
    public String name;
    public String mobile;
    public String plateNum;
}
