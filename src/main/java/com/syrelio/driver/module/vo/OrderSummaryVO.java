package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.R;
import com.syrelio.driver.config.TypeTripNew;
import com.syrelio.driver.data.entity.OrderSummaryEntity;

/**
 * 订单列表项视图
 */
public class OrderSummaryVO {

    public String uuid;

    public Long deparTime;

    public String originAddress;

    public String destAddress;

    public Integer mainStatus;

    public Integer subStatus;

    public Double totalFare;

    public Integer typeTripNew;

    public Integer typeTimeNew;

    public Integer planTrip; //预计里程(公里)

    /**
     * The getter spells departTime, while the JSON field is deparTime.
     */
    public long getDepartTime() {
        return TypeUtils.getValue(deparTime);
    }

    public String getOriginAddress() {
        return TypeUtils.getValue(originAddress);
    }

    public String getDestAddress() {
        return TypeUtils.getValue(destAddress);
    }

    /**
     * 0 when unknown.
     */
    public int getPlanTrip() {
        return planTrip == null ? 0 : planTrip;
    }

    /**
     * String resource for the order's type tag, or 0 for a plain real-time trip (and unknown
     * types). Airport and rental trips name their kind; any other booked trip is an appointment.
     */
    public static int tripType(Integer typeTripNew, Integer typeTimeNew) {
        if (typeTripNew == null) {
            return 0;
        }
        if (TypeTripNew.isRent(typeTripNew)) {
            return R.string.tag_rent;
        }
        if (typeTripNew == TypeTripNew.AIRPORT_DROP_OFF) {
            return R.string.tag_airport_drop_off;
        }
        if (typeTripNew == TypeTripNew.AIRPORT_PICKUP) {
            return R.string.tag_airport_pickup;
        }
        if (typeTimeNew != null && typeTimeNew != 1) {
            return R.string.tag_appintment;
        }
        return 0;
    }

    /**
     * A null entity gives an empty item, with every boxed field null.
     */
    public static OrderSummaryVO createFrom(OrderSummaryEntity entity) {
        OrderSummaryVO vo;
        if (entity == null) {
            vo = new OrderSummaryVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, OrderSummaryVO.class);
        }
        return vo;
    }
}
