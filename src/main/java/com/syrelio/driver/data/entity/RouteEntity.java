/*
 * LitePal-persisted route record holding origin and destination city and buscircle ids, day and
 * night prices, and audit fields. Extending DataSupport gives it LitePal's save and query methods.
 * Every field is public and written directly, with no checks.
 */
package com.syrelio.driver.data.entity;

import org.litepal.crud.DataSupport;

/**
 * 路线
 */
public class RouteEntity extends DataSupport {
    public String originCity;
    public String originBuscircle;
    public String destCity;
    public String destBuscircle;
    public double nightPrice;
    public String nightTime;
    public String updateTime;
    public String updater;
    public long createTime;
    public long dearptime;
    public int dateType;
    public String appid;
    public int originPositionType;
    public int status;
    public double dayPrice;
    public int destPositionType;
    public String originBuscircleUuid;
    public String destBuscircleUuid;
    public String originCityId;
    public String destCityId;
    public String originCityUuid;
    public String uuid;
    public String destCityUuid;
}
