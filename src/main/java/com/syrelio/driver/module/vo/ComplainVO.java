/*
 * Holds a complaint tag's name and uuid, built either directly or from a ComplainEntity by a
 * fastjson round trip that matches JSON keys to the field names.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSON;
import com.syrelio.driver.data.entity.ComplainEntity;

/**
 * 投诉描述视图
 */
public class ComplainVO {
    public String tagName;
    public String uuid;

    public ComplainVO() {
    }

    /**
     * Sets only tagName, so uuid stays null.
     */
    public ComplainVO(String tagName) {
        this.tagName = tagName;
    }

    public static ComplainVO createFrom(ComplainEntity entity) {
        ComplainVO vo;
        if (entity == null) {
            vo = new ComplainVO();
        } else {
            String strJson = JSON.toJSONString(entity);
            vo = JSON.parseObject(strJson, ComplainVO.class);
        }
        return vo;
    }
}
