/*
 * Public fields for one grabbable order: its route, origin and destination, seats, fare, passenger
 * count and departure time.
 */
package com.syrelio.driver.data.entity;

/**
 * 抢单列表项. GrabOrderVO reads these by JSON name.
 */
public class GrabOrderEntity {
    public String uuid;
    public String routeUuid;
    public String originCity;
    public String originBuscircle;
    public String destCity;
    public String destBuscircle;
    public int seat;
    public int resSeat;
    public double routeFare;
    public long deparTime;
    public int pasNum;
    public int typeTime;
}
