/*
 * Holds a cancel reason's uuid and tagName, copied from a CancelReasonEntity by a fastjson round
 * trip, so the entity's JSON keys must equal these field names; null input yields an empty
 * instance.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.CancelReasonEntity;

/**
 * 取消订单的原因
 */
public class CancelReasonVO {
    public String uuid;  //id
    public String tagName; //原因

    public static CancelReasonVO createFrom(CancelReasonEntity entity) {
        CancelReasonVO vo;
        if (entity == null) {
            vo = new CancelReasonVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, CancelReasonVO.class);
        }
        return vo;
    }
}
