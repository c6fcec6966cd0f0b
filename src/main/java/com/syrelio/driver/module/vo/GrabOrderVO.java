/*
 * Holds one entry of the grab-order list, copied from a GrabOrderEntity by serializing it to JSON
 * and parsing it back with fastjson. The annotations map wire keys onto differently named fields:
 * originCity and originBuscircle fill startCity and startArea, destCity and destBuscircle fill
 * endCity and endArea, routeFare fills price and deparTime fills time.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syrelio.driver.data.entity.GrabOrderEntity;

import java.io.Serializable;

/**
 * 抢单列表
 */
public class GrabOrderVO implements Serializable{

    /**
     * uuid : xxx
     * routeUuid : cdsadadcas
     * originCity : 北京
     * originBuscircle : 朝阳区
     * destCity : 天津
     * destBuscircle : 塘沽
     * seat : 1   //座位
     * resSeat： 1如果 大于0，显示有位置 =0显示已经满座
     * routeFare : 200.00
     * deparTime : 19700101110000
     * pasNum : 1
     */
    @JSONField(name ="uuid")
    public String uuid;
    @JSONField(name ="routeUuid")
    public String routeUuid;
    @JSONField(name ="originCity")
    public String startCity;
    @JSONField(name ="originBuscircle")
    public String startArea;
    @JSONField(name ="destCity")
    public String endCity;
    @JSONField(name ="destBuscircle")
    public String endArea;
    @JSONField(name ="seat")
    public int seat; //座位
    @JSONField(name ="resSeat")
    public int resSeat; //剩余座位
    @JSONField(name ="routeFare")
    public double price;//价格
    @JSONField(name ="deparTime")
    public long time;//时间
    @JSONField(name ="pasNum")
    public int pasNum;//乘客数量
    /**
     * Not annotated, so it is read from a key named typeTime; if that key is absent, it stays 0.
     */
    public int typeTime; //8:00-12:00,12:00-16:00 ...

    /**
     * Null input returns a blank instance, not null.
     */
    public static GrabOrderVO createFrom(GrabOrderEntity entity) {
        GrabOrderVO vo;
        if (entity == null) {
            vo = new GrabOrderVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, GrabOrderVO.class);
        }
        return vo;
    }
}
