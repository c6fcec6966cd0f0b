/*
 * Holds a rule's title and content as two public fields with no @JSONField names, so JSON keys
 * named title and content map to them.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.DriverEntity;

/**
 * 规则视图
 */
public class RulesVO {
    public String title; //规则名称
    public String content;//规则内容

    public static MyWalletVO createFrom(DriverEntity entity) {
        MyWalletVO vo;
        if (entity == null) {
            vo = new MyWalletVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, MyWalletVO.class);
        }
        return vo;
    }
}
