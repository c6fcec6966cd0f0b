package com.syrelio.driver.data.entity;

/**
 * The order shown on the home page.
 */
public class HomePageOrderEntity {
    public String uuid;
    public Long deparTime;
    public String originAddress;
    public String destAddress;
    public String actualPasNum;
    public Double totalFare;
    public Integer typeTrip;
    public Integer typeTime;
    public Integer subStatus;
}
