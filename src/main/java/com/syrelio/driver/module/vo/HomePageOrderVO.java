/*
 * Holds the order shown on the home page, copied from a HomePageOrderEntity through a fastjson
 * round trip whose keys must match the field names. Its getters pass fields through
 * TypeUtils.getValue so that callers get plain values; getDepartTime reads the deparTime field and
 * returns a primitive long.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.cynemex.utils.TypeUtils;
import com.syrelio.driver.data.entity.HomePageOrderEntity;

public class HomePageOrderVO {

    public String uuid;

    public Long deparTime;

    public String originAddress;

    public String destAddress;

    public String actualPasNum;

    public Double totalFare;

    public Integer typeTrip;

    public Integer typeTime;

    public Integer subStatus;//1 出发 3 应答（进入）

    public long getDepartTime() {
        return TypeUtils.getValue(deparTime);
    }

    public String getOriginAddress() {
        return TypeUtils.getValue(originAddress);
    }

    public String getDestAddress() {
        return TypeUtils.getValue(destAddress);
    }

    public static HomePageOrderVO createFrom(HomePageOrderEntity entity) {
        HomePageOrderVO vo;
        if (entity == null) {
            vo = new HomePageOrderVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, HomePageOrderVO.class);
        }
        return vo;
    }
}
