/*
 * One row in the order list: its id, departure time, addresses, main and sub status, fare and the
 * new trip and time types, with boxed numbers that can be null.
 */
package com.syrelio.driver.data.entity;

/**
 * 订单列表项. OrderSummaryVO copies it by JSON name.
 */
public class OrderSummaryEntity {
    public String uuid;
    public Long deparTime;
    public String originAddress;
    public String destAddress;
    public Integer mainStatus;
    public Integer subStatus;
    public Double totalFare;
    public Integer typeTripNew;
    public Integer typeTimeNew;
    //预计里程(公里)
    public Integer planTrip;
}
