/*
 * Holds cancel description text copied from a CancelDesEntity through a fastjson round trip; with
 * no @JSONField names, the entity's JSON keys must equal description and details.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.CancelDesEntity;

/**
 * 取消订单的描述
 */
public class CancelDesVO {
    public String description;//司机取消描述(投诉的描述)
    public String details; //接口描述(只在取消订单接口传值)

    public static CancelDesVO createFrom(CancelDesEntity entity) {
        CancelDesVO vo;
        if (entity == null) {
            vo = new CancelDesVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, CancelDesVO.class);
        }
        return vo;
    }
}
